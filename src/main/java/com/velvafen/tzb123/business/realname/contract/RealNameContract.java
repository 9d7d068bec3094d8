/*
 * Declares the screen contract for real-name verification: the presenter takes a name and ID
 * number to submit, or a local image path to upload, and answers through the view's progress,
 * error, success and information callbacks.
 */
package com.velvafen.tzb123.business.realname.contract;

import com.velvafen.tzb123.business.information.model.InformationResponseVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface RealNameContract {

    interface IView extends BaseMvpView {
        void showErrorMsg(String msg);
        void showProgress();
        void dismissProgress();
        void returnsList(int type);
        void showImageUploadSuccess();

        /**
         * 获取信息回调
         */
        void showInformation(InformationResponseVo information);
    }

    interface IPresenter {
        void add(String name, String idcard);
        /**
         * 上传文件
         */
        void uploadImage(String fPath);

    }
}
