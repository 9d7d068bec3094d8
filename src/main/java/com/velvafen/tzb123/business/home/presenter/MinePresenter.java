/*
 * Drives the account screen. Each time it resumes, it requests app setup data, whose about,
 * upgrade and alert strings are cached in MMKV, and the user profile, which goes to the view
 * through showVip. Both logout methods use a subscriber that, on success, clears every MMKV key
 * and calls logoutSuccess, and on failure passes the error text to showErrorMsg. Setup and profile
 * subscribers are registered with RxSubscribeManager before their requests start, while logout
 * subscribers go straight to the request. onStop removes observers on the user_info LiveDataBus
 * channel and calls bindAutoDispose.
 */
package com.velvafen.tzb123.business.home.presenter;

import androidx.lifecycle.Observer;

import com.velvafen.tzb123.business.home.contract.MineContract;
import com.velvafen.tzb123.business.mine.information.model.InformationResponseVo;
import com.velvafen.tzb123.business.mine.information.model.InformationVo;
import com.velvafen.tzb123.common.util.observa.LiveDataBus;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.source.apiservice.UserApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;
import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;

public class MinePresenter extends BaseMvpPresenter<MineContract.IView> implements MineContract.IPresenter {
    /**
     * Observer passed to removeObservers on the user_info LiveDataBus channel in onStop.
     */
    private Observer<InformationVo> mInformationVoObservable;

    @Override
    public void onResume() {
        // Both requests are reissued on every resume, so returning to the screen refreshes the
        // cached setup strings and the shown profile.
        super.onResume();
        OnSuccessAndFaultSub onSuccessAndFaultSub = getSetup();
        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub);
        UserApiSubscribe.getSetup(onSuccessAndFaultSub);

        OnSuccessAndFaultSub onSuccessAndFaultSub1 = getUserInfoObserver();
        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub1);
        UserApiSubscribe.getUserInfo(onSuccessAndFaultSub1);
    }


    private OnSuccessAndFaultSub getOutObserver() {
        return new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String msg) {
                // clearAll wipes every key in the default MMKV instance, including user_info and
                // the setup strings, before the view is told that logout finished.
                MMKV.defaultMMKV().clearAll();
                getMvpView().logoutSuccess();
            }

            @Override
            public void onFault(int code, String errorMsg) {
                // Only the error text reaches the view; the numeric code is dropped.
                getMvpView().showErrorMsg(errorMsg);
            }
        });
    }


    @Override
    public void loginOut() {
        // Logout without a password calls logOut; the overload taking a password calls logoutDel
        // instead, with the same result handling.
        UserApiSubscribe.logOut(getOutObserver());
    }

    private OnSuccessAndFaultSub getUserInfoObserver() {
        return new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String msg) {
                InformationResponseVo responseVo = GsonUtil.fromJson(msg, InformationResponseVo.class);
                // A missing response or profile skips showVip, so the view keeps whatever it last
                // showed.
                if (null != responseVo) {
                    InformationVo informationVo = responseVo.getInformationVo();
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

    private OnSuccessAndFaultSub getSetup() {
        return new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String msg) {
                try {
                    // getString throws JSONException if about, upgrade or alert is missing, and
                    // the catch below handles it. Because all three reads come before any write, a
                    // single missing key means none of the four values is stored.
                    JSONObject jsonObject = new JSONObject(msg);
                    String about = jsonObject.getString("about");
                    String upgrade = jsonObject.getString("upgrade");
                    String alert = jsonObject.getString("alert");
                    MMKV.defaultMMKV().encode("ABOUT_INFO", about);
                    MMKV.defaultMMKV().encode("APP_UPDATE_INFO", upgrade);
                    MMKV.defaultMMKV().encode("APP_UPDATE_ALERT", alert);
                    // The about text is stored twice, under ABOUT_INFO and KEY_ABOUT_INFOS, so
                    // readers of either key see the same value.
                    MMKV.defaultMMKV().encode("KEY_ABOUT_INFOS", about);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
            }
        });
    }

    @Override
    public void loginOut(String pwd) {
        // Sends the password with the logoutDel request; success and failure run through the same
        // subscriber as loginOut().
        UserApiSubscribe.logoutDel(getOutObserver(), pwd);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes this presenter's observer from the user_info channel when the screen stops.
        LiveDataBus.get().with("user_info", InformationVo.class).removeObservers(mInformationVoObservable);
        mView.bindAutoDispose();
    }

}
