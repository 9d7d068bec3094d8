/*
 * Loads, deletes and opens sub-accounts for the list screen. Network calls share one observer
 * factory keyed by type. Type 1 fetches the list without a progress indicator and parses the JSON
 * into SonAccountResponseVo. Type 2 deletes with progress shown and, on success, calls
 * findSonAccount again. Editing sends no request; it packs the account into a Bundle for the
 * detail page.
 */
package com.velvafen.tzb123.business.sonaccount.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.velvafen.tzb123.business.sonaccount.contract.SonAccountContract;
import com.velvafen.tzb123.business.sonaccount.model.SonAccountResponseVo;
import com.velvafen.tzb123.business.sonaccount.model.SonAccountVo;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.SubUserApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

public class SonAccountPresenter extends BaseMvpPresenter<SonAccountContract.IView> implements SonAccountContract.IPresenter{

    @Override
    public void onCreate(Intent intent, BaseMvpView view) {
        super.onCreate(intent, view);
    }

    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }

    /**
     * 获取子账号列表
     */
    @Override
    public void findSonAccount() {
        OnSuccessAndFaultSub observer = getNoticeTemplateListObserver(1);
        RxSubscribeManager.getInstance().rxAdd(observer);
        SubUserApiSubscribe.getSubUserList(observer);
    }

    /**
     * 删除子账号
     */
    @Override
    public void delSonAccount(SonAccountVo sonAccountVo) {
        OnSuccessAndFaultSub observer = getNoticeTemplateListObserver(2);
        RxSubscribeManager.getInstance().rxAdd(observer);
        // sonAccountVo must be non-null because its id is read here. For example, a delete runs as
        // type 2: progress shows, and on success a fresh type-1 fetch replaces the list.
        SubUserApiSubscribe.delSubUser(sonAccountVo.getId(),observer);
    }

    /**
     * 修改子账号
     */
    @Override
    public void updateSonAccount(SonAccountVo sonAccountVo) {
        Bundle bundle = new Bundle();
        // The account is stored in Serializable form under the key SonAccountVo, so the detail
        // page must read it back with that key.
        bundle.putSerializable("SonAccountVo", sonAccountVo);
        getMvpView().showDetailPage(bundle);
    }

    private OnSuccessAndFaultSub getNoticeTemplateListObserver(final int type) {
        return new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {
            @Override
            public void onStart() {
                // Only deletions toggle progress, so the list fetch, including the refresh right
                // after a delete, runs without a spinner.
                if (type == 2) {
                    getMvpView().showProgress();
                }
            }

            @Override
            public void onComplete() {
                if (type == 2) {
                    getMvpView().dismissProgress();
                }
            }
        }, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                if (type == 1) {
                    SonAccountResponseVo carrierStore = GsonUtil.fromJson(result, SonAccountResponseVo.class);
                    // If parsing yields null, the view is left unchanged; the list passed on may
                    // itself be null when data_list is absent.
                    if (carrierStore != null) {
                        getMvpView().showDataList(carrierStore.getDataList());
                    }
                } else {
                    findSonAccount();
                }
            }

            @Override
            public void onFault(int code, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }
        });
    }
}
