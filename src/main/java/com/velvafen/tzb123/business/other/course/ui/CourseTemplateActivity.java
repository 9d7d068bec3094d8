/*
 * Shows the activity_course_template layout and closes when its toolbar back image is tapped.
 * initContentView sets the layout, then binds the annotated fields and handlers through
 * ButterKnife. Touches on the back image go to onTouch, which tints the image while it is held.
 * Because onTouch returns false, the gesture continues to onViewClicked, which ends the activity
 * with finish.
 */
package com.velvafen.tzb123.business.other.course.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.other.course.contract.CourseDetailContract;
import com.velvafen.tzb123.business.other.course.presenter.CourseDetailPresenter;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.uber.autodispose.AutoDisposeConverter;

@CreatePresenter(CourseDetailPresenter.class)
public class CourseTemplateActivity  extends BaseActivity<CourseDetailContract.IView, CourseDetailPresenter>
		implements CourseDetailContract.IView {
	@BindView(R.id.toobarback)
	ImageView toobarback;
	@BindView(R.id.viewtitle)
	TextView viewtitle;
	@BindView(R.id.tool_bar)
	RelativeLayout toolBar;
	@Override
	protected void initContentView() {
		// The layout must exist before binding, since binding looks up every annotated id and
		// throws when one cannot be found.
		setContentView(R.layout.activity_course_template);
		ButterKnife.bind(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}



	@Override
	public void showProgress() {

	}

	@Override
	public void dismissProgress() {

	}

	@Override
	public void showErrorMsg(String errorMsg) {
		showErrorAlertDialog(errorMsg);
	}



	/**
	 * ACTION_DOWN applies the pressed colour and ACTION_UP clears it to transparent; any other
	 * action keeps the current background.
	 */
	@OnTouch(R.id.toobarback)
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction()== MotionEvent.ACTION_DOWN){
			toobarback.setBackgroundResource(R.color.fanhuibg);
		}else if(event.getAction()== MotionEvent.ACTION_UP){
			toobarback.setBackgroundResource(R.color.transparent);
		}

		// Returning false leaves the event unconsumed, so the view's click handling still calls
		// onViewClicked.
		return false;
	}

	@OnClick(R.id.toobarback)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.toobarback:
				finish();
				break;
		}
	}

	@Override
	public <T> AutoDisposeConverter<T> bindAutoDispose() {
		return null;
	}
}
