/*
 * Declares the about screen's view callbacks: showAbout takes the about text and the app update
 * text together, alongside progress and error display; the presenter side declares nothing.
 */
package com.velvafen.tzb123.business.toolbox.contract;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

/**
 * Description:关于-契约类
 */

public interface AboutHelperContract {
    interface IView extends BaseMvpView {
        void showAbout(String aboutInfos, String appUpdateInfo);

        void showProgress();

        void dismissProgress();

        void showErrorMsg(String errorMsg);
    }

    interface IPresenter {

    }
}
