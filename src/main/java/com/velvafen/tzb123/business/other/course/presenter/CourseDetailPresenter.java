package com.velvafen.tzb123.business.other.course.presenter;

import com.velvafen.tzb123.business.other.course.contract.CourseDetailContract;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;

/**
 * The course pages are static, so their presenter adds nothing to the base.
 */
public class CourseDetailPresenter extends BaseMvpPresenter<CourseDetailContract.IView> implements CourseDetailContract.IPresenter {
}
