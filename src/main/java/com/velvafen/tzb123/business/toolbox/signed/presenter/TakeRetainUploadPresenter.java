/*
 * Uploads a Base64 picture together with a waybill string and a third value, then reports the
 * outcome to the view. A fresh subscriber is built for each upload and registered with
 * RxSubscribeManager before the request. It shows progress on start and hides it on completion. It
 * maps the parsed status to a fixed success or failure message, while faults show the error text
 * that the network layer supplies.
 */
package com.velvafen.tzb123.business.toolbox.signed.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.toolbox.signed.contract.TakeRetainUploadContract;
import com.velvafen.tzb123.business.toolbox.signed.model.TakerUploadResultVo;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.StockApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

public class TakeRetainUploadPresenter extends BaseMvpPresenter<TakeRetainUploadContract.IView> implements TakeRetainUploadContract.IPresenter {

    @Override
    public void onCreate(Intent intent, BaseMvpView iView) {
        super.onCreate(intent, iView);
    }

    private OnSuccessAndFaultSub getNoticeTemplateListObserver(){
        return new OnSuccessAndFaultSub(
                new OnStartAndCompleteListener() {
                    @Override
                    public void onStart() {
                        getMvpView().showProgress();
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().dismissProgress();
                    }
                },
                new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        TakerUploadResultVo takerUploadVo = GsonUtil.fromJson(result, TakerUploadResultVo.class);
                        // A null parse result produces no message at all.
                        if (takerUploadVo != null) {
                            // Status is compared as the string "0"; that value gives the fixed
                            // failure message, and any other value is treated as success.
                            if (takerUploadVo.getStatus().equals("0")) {
                                getMvpView().showErrorMsg("上传失败，请检查网络");
                            } else {
                                getMvpView().showSuccessMsg("上传成功");
                            }
                        }
                    }
                    @Override
                    public void onFault(int errorCode, String errorMsg) {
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
    public void uploadPhoto(String pictureBase64, String waybillnoBody, String qian) {
        // Each call gets its own subscriber, so repeated uploads run independently, each with its
        // own progress callbacks.
        OnSuccessAndFaultSub successAndFaultSub = getNoticeTemplateListObserver();
        RxSubscribeManager.getInstance().rxAdd(successAndFaultSub);
        StockApiSubscribe.upload(pictureBase64, waybillnoBody, qian, successAndFaultSub);
    }

}
