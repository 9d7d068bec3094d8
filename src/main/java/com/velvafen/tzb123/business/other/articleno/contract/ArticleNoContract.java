/*
 * Declares the view and presenter roles for the serial number settings screen: the presenter loads
 * the stored parts and hands them to showArticleNo.
 */
package com.velvafen.tzb123.business.other.articleno.contract;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

/**
 * 流水号设置
 */
public interface ArticleNoContract {

    interface IView extends BaseMvpView {
        void showProgress();

        void dismissProgress();

        void showErrorMsg(String errorMsg);

        void showArticleNo(String first, String second, int third);
    }

    interface IPresenter {

        void getArticleNo();
    }

}
