/*
 * Sends a photo upload for a barcode and turns the server's reply into feedback on the view.
 * uploadPhoto builds a fresh subscriber with getNoticeTemplateListObserver, registers it with
 * RxSubscribeManager and hands it to StockApiSubscribe.upload. The subscriber's start and complete
 * hooks show and hide progress. Its fault and success hooks turn the outcome into an error or
 * success message. Every callback reaches the view through getMvpView.
 */
package com.velvafen.tzb123.business.takeretain.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.takeretain.contract.TakeRetainContract;
import com.velvafen.tzb123.business.takeretain.model.TakerUploadResultVo;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.StockApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

public class TakeRetainPresenter extends BaseMvpPresenter<TakeRetainContract.IView> implements TakeRetainContract.IPresenter {

    @Override
    public void onCreate(Intent intent, BaseMvpView mvpView) {
        super.onCreate(intent, mvpView);
    }

    /**
     * CallBack监听
     *
     * @return
     */
    private  OnSuccessAndFaultSub getNoticeTemplateListObserver() {
       return new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {
            @Override
            public void onComplete() {
                getMvpView().dismissProgress();
            }

            @Override
            public void onStart() {
                 getMvpView().showProgress();
            }
        }, new OnSuccessAndFaultListener() {
            @Override
            public void onFault(int errorCode, String errorMsg) {
                // Faults pass only the message text to the view, and the error code is ignored.
                getMvpView().showErrorMsg(errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                // The reply is parsed from JSON into TakerUploadResultVo. If parsing yields null,
                // neither message is shown.
                TakerUploadResultVo retainRecordVo= GsonUtil.fromJson(result, TakerUploadResultVo.class);
                if (retainRecordVo != null) {
                    // Only a status of exactly "0" counts as a failed upload. Any other status
                    // string, for example "1", is reported as success.
                    if(retainRecordVo.getStatus().equals("0")){
                        getMvpView().showErrorMsg("上传失败，请检查网络");
                    }else{
                        getMvpView().showSuccessMsg("上传成功");
                    }
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // After the base stop handling, this calls the view's bindAutoDispose. The converter it
        // returns is not kept.
        mView.bindAutoDispose();
    }

    /**
     * Each call gets its own subscriber, so two uploads report separately. The subscriber is
     * registered with RxSubscribeManager before StockApiSubscribe.upload starts the request with
     * it.
     */
    @Override
    public void uploadPhoto(String path,String barcode) {
        //监听器
        OnSuccessAndFaultSub OnSuccessAndFaultSub = getNoticeTemplateListObserver();
        //绑定监听器到rx管理器
        RxSubscribeManager.getInstance().rxAdd(OnSuccessAndFaultSub);
        //网络请求对象
        StockApiSubscribe.upload(path,barcode, OnSuccessAndFaultSub);

    }
}
