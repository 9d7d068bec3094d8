/*
 * Fetches the current user's profile when the home screen is created, caches it as JSON in MMKV
 * under user_info, and tells the view whether to show an unread-feedback point. onCreate builds a
 * response subscriber, registers it with RxSubscribeManager and then starts the getUserInfo
 * request with it. The subscriber's onSuccess parses the body with Gson and drives the view. On
 * destroy, the stored pageIndex is reset to 0 and the view's bindAutoDispose is called.
 */
package com.velvafen.tzb123.business.home.presenter;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.velvafen.tzb123.business.home.contract.HomeContract;
import com.velvafen.tzb123.business.mine.information.model.InformationResponseVo;
import com.velvafen.tzb123.business.mine.information.model.InformationVo;
import com.velvafen.tzb123.util.RxSubscribeManager;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.UserApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.tencent.mmkv.MMKV;

public class HomePresenter extends BaseMvpPresenter<HomeContract.IView> implements HomeContract.IPresenter {

    @Override
    public void onCreate(Intent intent, BaseMvpView baseMvpView) {
        super.onCreate(intent, baseMvpView);
        OnSuccessAndFaultSub onSuccessAndFaultSub = getUserInfoObserver();
        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub);
        UserApiSubscribe.getUserInfo(onSuccessAndFaultSub);
    }

    private OnSuccessAndFaultSub getUserInfoObserver() {
        return new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String msg) {
                // If parsing returns null or the response has no profile object, the callback ends
                // with no view update and nothing cached.
                InformationResponseVo informationResponseVo = GsonUtil.fromJson(msg, InformationResponseVo.class);
                if (null != informationResponseVo) {
                    InformationVo informationVo = informationResponseVo.getInformationVo();
                    if (null != informationVo) {
                        MMKV.defaultMMKV().encode("user_info", JSON.toJSONString(informationVo));

                        // Only the exact string "0" hides the point; null, empty or any other
                        // count such as "3" shows it.
                        if ("0".equals(informationVo.getUserFeedbackUnread())) {
                            getMvpView().showPoint(false);
                        } else {
                            getMvpView().showPoint(true);
                        }
                    }
                }
            }

            @Override
            public void onFault(int code, String errorMsg) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the saved page index to 0, so the next reader of pageIndex sees 0 rather than the
        // last value.
        MMKV.defaultMMKV().encode("pageIndex", 0);
        mView.bindAutoDispose();
    }
}
