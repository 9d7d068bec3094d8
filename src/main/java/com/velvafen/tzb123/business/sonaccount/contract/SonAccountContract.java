/*
 * Pairs the sub-account list screen with its presenter: the view asks for loading, deletion or
 * editing, and the presenter answers by pushing the list, progress, error text, or a Bundle for
 * the detail page.
 */
package com.velvafen.tzb123.business.sonaccount.contract;

import android.os.Bundle;

import com.velvafen.tzb123.business.sonaccount.model.SonAccountVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

import java.util.List;

/**
 * 子账号管理列表
 */
public interface SonAccountContract {

    interface IPresenter {
        void findSonAccount();
        void delSonAccount(SonAccountVo sonAccountVo);
        void updateSonAccount(SonAccountVo sonAccountVo);
    }

    interface IView extends BaseMvpView {
        void showDataList(List<SonAccountVo> accountList);
        void showProgress();
        void dismissProgress();
        void showErrorMsg(String msg);
        void deleteData(SonAccountVo sonAccountVo);
        void showDetailPage(Bundle bundle);
    }
}
