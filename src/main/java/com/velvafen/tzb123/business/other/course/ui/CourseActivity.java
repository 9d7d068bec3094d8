/*
 * Shows the tutorial menu and opens one of four course screens for whichever entry is tapped.
 * There is nothing to load, so the progress callbacks do nothing and only errors surface, as an
 * alert dialog.
 */
package com.velvafen.tzb123.business.other.course.ui;

import androidx.lifecycle.Lifecycle;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.other.course.contract.CourseDetailContract;
import com.velvafen.tzb123.business.other.course.presenter.CourseDetailPresenter;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * 使用教程：通知、模板、预存、资费四个教程页的入口
 */
@CreatePresenter(CourseDetailPresenter.class)
public class CourseActivity extends BaseActivity<CourseDetailContract.IView, CourseDetailPresenter> implements CourseDetailContract.IView {

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_course);
        findViewById(R.id.toobarback).setOnClickListener(v -> finish());
        findViewById(R.id.notice1).setOnClickListener(v -> navigatorTo(CourseNoticeActivity.class));
        findViewById(R.id.template1).setOnClickListener(v -> navigatorTo(CourseTemplateActivity.class));
        findViewById(R.id.ycun1).setOnClickListener(v -> navigatorTo(CourseYCunActivity.class));
        findViewById(R.id.zifei1).setOnClickListener(v -> navigatorTo(CourseZiFeiActivity.class));
    }

    /**
     * Left empty because this page starts no loading work that would need a progress indicator.
     */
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
     * Streams bound with this converter are disposed when the activity reaches ON_DESTROY.
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
