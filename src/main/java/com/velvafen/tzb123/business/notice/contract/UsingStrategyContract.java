/*
 * Contract between the usage-guide screen and its presenter. The presenter side declares no
 * methods; the view side shows progress, errors, the guide list and a detail page.
 */
package com.velvafen.tzb123.business.notice.contract;

import android.os.Bundle;

import com.velvafen.tzb123.business.notice.model.UsingStrategyVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

import java.util.List;

/**
 * 功能：使用攻略view&presenter—base————合同
 */
public interface UsingStrategyContract {

    interface IPresenter {

    }

    interface IView extends BaseMvpView {

        void showDetailPage(Bundle args);

        void showProgress();

        void dismissProgress();

        void showErrorMsg(String errorMsg);

        void showDataList(List<UsingStrategyVo> usingStrategyVoList);
    }


}
