/*
 * Shows the terms layout and wires its toolbar back button, with TermsServicePresenter named in
 * the annotation as its presenter. A click on the back button closes the activity, while a
 * separate touch listener switches its background between a pressed color and transparent.
 */
package com.velvafen.tzb123.business.termsservice.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.termsservice.contract.TermsServiceContract;
import com.velvafen.tzb123.business.termsservice.presenter.TermsServicePresenter;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Description: 服务条款界面
 */
@CreatePresenter(TermsServicePresenter.class)
public class TermsServieActivity extends BaseActivity<TermsServiceContract.IView,TermsServicePresenter> implements TermsServiceContract.IView {
  // dispose subscriptions bound to this view when the activity is destroyed
  @Override
  public <T> AutoDisposeConverter<T> bindAutoDispose() {
    // Each call builds a new converter from this activity's lifecycle, and it only affects streams
    // it is applied to.
    return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this,
        Lifecycle.Event.ON_DESTROY));
  }

  @Override
  public void initContentView() {
    setContentView(R.layout.activity_terms_service);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // If the layout has no view with id toobarback, findViewById returns null and setting the
    // listeners throws a NullPointerException.
    final ImageView backButton = findViewById(R.id.toobarback);
    backButton.setOnClickListener(v -> finish());
    backButton.setOnTouchListener((v, event) -> {
      // highlight the back button while it is pressed
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        backButton.setBackgroundResource(R.color.fanhuibg);
      } else if (event.getAction() == MotionEvent.ACTION_UP) {
        backButton.setBackgroundResource(R.color.transparent);
      }
      // Returning false leaves the touch unconsumed, so the view's normal click handling still
      // runs and the click listener calls finish().
      return false;
    });
  }




}
