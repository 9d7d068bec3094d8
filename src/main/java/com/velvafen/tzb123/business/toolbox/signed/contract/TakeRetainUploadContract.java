/*
 * Contract for uploading a Base64 picture with two accompanying strings, reporting progress and a
 * success or error message.
 */
package com.velvafen.tzb123.business.toolbox.signed.contract;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface TakeRetainUploadContract {
    interface IView extends BaseMvpView {
        void showProgress();

        void dismissProgress();

        void showErrorMsg(String msg);

        void showSuccessMsg(String msg);
    }

    interface IPresenter {
        void uploadPhoto(String pictureBase64, String waybillnoBody, String qian);
    }
}
