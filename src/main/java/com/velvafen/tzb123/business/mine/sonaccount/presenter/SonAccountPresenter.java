/*
 * Loads and deletes sub-accounts for the list screen and opens the detail page. The state number
 * decides how a subscriber acts. State 1 loads the list without a progress indicator and passes
 * the parsed list to the view. State 2 shows progress while deleting and reloads the list on
 * success. For example, a delete shows progress; success then calls findSonAccount, whose state-1
 * subscriber parses the JSON and calls showDataList.
 */
package com.velvafen.tzb123.business.mine.sonaccount.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.velvafen.tzb123.business.mine.sonaccount.contract.SonAccountContract;
import com.velvafen.tzb123.business.mine.sonaccount.model.SonAccountResponseVo;
import com.velvafen.tzb123.business.mine.sonaccount.model.SonAccountVo;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.SubUserApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

public class SonAccountPresenter extends BaseMvpPresenter<SonAccountContract.IView> implements SonAccountContract.IPresenter {

    @Override
    public void onCreate(Intent intent, BaseMvpView iView) {
        super.onCreate(intent, iView);
    }


    /**
     * State 1 is the list load and state 2 is the delete. Only state 2 shows or hides progress.
     */
    private OnSuccessAndFaultSub getNoticeTemplateListObserver(int state) {
        return new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {
            @Override
            public void onStart() {
                if (state == 2) {
                    getMvpView().showProgress();
                }
            }

            @Override
            public void onComplete() {
                if (state == 2) {
                    getMvpView().dismissProgress();
                }
            }

        }, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                if (state == 1) {
                    // If parsing gives null, nothing is shown and no error is reported.
                    SonAccountResponseVo vo = GsonUtil.fromJson(result, SonAccountResponseVo.class);
                    //子账号信息列表数据
                    if (vo != null) {
                        // getDataList can be null when "data_list" is missing, so the view must
                        // accept null.
                        getMvpView().showDataList(vo.getDataList());
                    }
                } else {
                    // After a successful delete, the list is fetched again instead of removing the
                    // item locally.
                    findSonAccount();
                }
            }

            @Override
            public void onFault(int errorType, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }


    @Override
    public void delSonAccount(SonAccountVo sonAccountVo) {
        OnSuccessAndFaultSub subscriber = getNoticeTemplateListObserver(2);
        //对该请求进行管理
        RxSubscribeManager.getInstance().rxAdd(subscriber);
        // sonAccountVo must not be null; unlike the edit presenter, this method has no null check
        // before getId.
        SubUserApiSubscribe.delSubUser(sonAccountVo.getId(), subscriber);
    }

    @Override
    public void updateSonAccount(SonAccountVo sonAccountVo) {
        Bundle bundle = new Bundle();
        // The key "SonAccountVo" must match the key the detail screen reads. It is stored as a
        // Serializable, even though the class is also Parcelable.
        bundle.putSerializable("SonAccountVo", sonAccountVo);
        getMvpView().showDetailPage(bundle);
    }

    @Override
    public void findSonAccount() {
        // State 1 loads the list quietly. It is called at screen start-up and again after each
        // successful delete.
        OnSuccessAndFaultSub subscriber = getNoticeTemplateListObserver(1);
        //对该请求进行管理
        RxSubscribeManager.getInstance().rxAdd(subscriber);
        SubUserApiSubscribe.getSubUserList(subscriber);
    }
}
