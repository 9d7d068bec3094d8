/*
 * Defines the view and presenter roles for uploading one photo with a barcode: the presenter takes
 * the upload request, and the view reports the result through its progress, success and error
 * callbacks.
 */
package com.velvafen.tzb123.business.takeretain.contract;

import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface TakeRetainContract {
    interface IView extends BaseMvpView {

        /**
         * 显示错误信息
         * @param msg
         */
        void showErrorMsg(String msg);
        
        /**
         * 显示成功信息
         * @param msg
         */
        void showSuccessMsg(String msg);

        /**
         * 显示进度
         */
        void showProgress();

        /**
         * 隐藏进度
         */
        void dismissProgress();
    }

    /**
     * TakeRetainPresenter implements this: uploadPhoto sends the path and barcode in one request
     * and answers through IView.
     */
    interface IPresenter {
        /**
         * 上传图片
         * @param path
         */
        void uploadPhoto(String path,String barcode);
    }
}
