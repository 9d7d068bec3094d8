/*
 * Contract between the real-name screen and its presenter. The presenter takes a name and number
 * pair or an image file path. The view receives the loaded user information, a save result keyed
 * by an int, an upload confirmation, error text, and calls to show or hide progress.
 */
package com.velvafen.tzb123.business.mine.realname.contract;

import com.velvafen.tzb123.business.mine.information.model.InformationResponseVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface RealNameContract {
    interface IView extends BaseMvpView {
        /**
         * The presenter calls this after a successful add request and passes 1.
         */
        void returnsList(int dex);
        void showInformation(InformationResponseVo informationResponseVo);
        void showImageUploadSuccess();
        void showErrorMsg(String msg);
        void showProgress();
        void dismissProgress();
    }

    interface IPresenter {
        void add(String name, String code);
        void uploadImage(String filePath);
    }

}
