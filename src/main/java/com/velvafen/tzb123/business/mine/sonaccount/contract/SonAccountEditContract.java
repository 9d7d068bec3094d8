/*
 * Defines the MVP contract for adding or editing one sub-account. The presenter sends the request,
 * and IView shows progress and errors, then goes back to the list when the request succeeds.
 */
package com.velvafen.tzb123.business.mine.sonaccount.contract;

import com.velvafen.tzb123.business.mine.sonaccount.model.SonAccountVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface SonAccountEditContract {


    /**
     * view 接口，
     * 处理逻辑在activity fragment实现
     */
    interface IView extends BaseMvpView {
        void showProgress();


        void dismissProgress();

        /**
         * 错误提示信息
         *
         * @param msg
         */
        void showErrorMsg(String msg);

        /**
         * state is 1 after a successful add and 2 after a successful update, so the view can tell
         * which operation finished.
         */
        void returnsList(int state);
    }

    /**
     * presenter 接口，
     * 处理逻辑在presenter实现
     */
    interface IPresenter {

        void update(SonAccountVo sonAccountVo);

        void add(SonAccountVo sonAccountVo);
    }
}
