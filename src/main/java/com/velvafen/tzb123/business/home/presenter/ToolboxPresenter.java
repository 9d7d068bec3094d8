/*
 * Refreshes the toolbox screen's user profile on every resume. onResume creates a subscriber,
 * registers it with RxSubscribeManager and starts getUserInfo. On success the body is parsed with
 * Gson and the InformationVo inside goes to the view's showVip. Unlike the home and notice
 * presenters, it caches nothing to MMKV.
 */
package com.velvafen.tzb123.business.home.presenter;

import com.velvafen.tzb123.business.home.contract.ToolboxContract;
import com.velvafen.tzb123.business.mine.information.model.InformationResponseVo;
import com.velvafen.tzb123.business.mine.information.model.InformationVo;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.source.apiservice.UserApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

public class ToolboxPresenter extends BaseMvpPresenter<ToolboxContract.IView> implements ToolboxContract.IPresenter{

    @Override
    public void onResume() {
        super.onResume();
        OnSuccessAndFaultSub onSuccessAndFaultSub = getUserInfoObserver();
        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub);
        UserApiSubscribe.getUserInfo(onSuccessAndFaultSub);
    }

    private OnSuccessAndFaultSub getUserInfoObserver() {
        return new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String msg) {
                // If parsing returns null or there is no profile, the callback ends silently, so
                // showVip never receives null.
                InformationResponseVo informationResponseVo = GsonUtil.fromJson(msg, InformationResponseVo.class);
                if (null != informationResponseVo) {
                    InformationVo informationVo = informationResponseVo.getInformationVo();
                    if (null != informationVo) {
                        getMvpView().showVip(informationVo);
                    }
                }
            }

            @Override
            public void onFault(int code, String errorMsg) {
            }
        });
    }
}
