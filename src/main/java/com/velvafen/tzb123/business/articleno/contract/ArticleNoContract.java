/*
 * Pairs the two roles of the item-number screen: the presenter loads the saved parts, and the view
 * shows them and has progress and error hooks.
 */
package com.velvafen.tzb123.business.articleno.contract;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface ArticleNoContract {
    public interface IPresenter {
        /**
         * Implementations end by passing the three parts to IView.showArticleNo.
         */
        void getArticleNo ();
    }

    public interface IView extends BaseMvpView {
        /**
         * 显示进度框
         */
        void showProgress();

        /**
         * 取消进度框
         */
        void dismissProgress();

        /**
         * 显示报错
         * @param errorMsg
         */
        void showErrorMsg(String errorMsg);

        /**
         * 展示数据
         */
        void showArticleNo(String first,String second, int third);
    }
}
