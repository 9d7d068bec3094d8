/*
 * Pairs the sub-account add/edit screen with its presenter, which sends an add or update and
 * reports back through progress, errors and returnsList.
 */
package com.velvafen.tzb123.business.sonaccount.contract;

import com.velvafen.tzb123.business.sonaccount.model.SonAccountVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

/**
 * 新增子账号管理
 */
public interface SonAccountEditContract {
    interface IPresenter {

        void add(SonAccountVo sonAccountVo);
        void update(SonAccountVo sonAccountVo);
    }

    interface IView extends BaseMvpView {
        void showProgress();
        void dismissProgress();
        void showErrorMsg(String msg);
        void returnsList(int type);

    }
}
