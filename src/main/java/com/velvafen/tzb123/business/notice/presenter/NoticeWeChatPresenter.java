/*
 * Requests a notice WeChat QR code from the server when the presenter is created, and requests it
 * again on refresh. The only difference is the isRefrush flag passed to WeChatApiSubscribe. The
 * reply is parsed into a NoticeWeChatResponseVo, and its data is handed to the view, with a
 * progress dialog shown for the length of the request.
 */
package com.velvafen.tzb123.business.notice.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.notice.contract.NoticeWeChatContract;
import com.velvafen.tzb123.business.notice.model.NoticeWeChatResponseVo;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.WeChatApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

public class NoticeWeChatPresenter extends BaseMvpPresenter<NoticeWeChatContract.IView> implements NoticeWeChatContract.IPresenter {

    @Override
    public void onCreate(Intent intent, BaseMvpView iView) {
        super.onCreate(intent, iView);
        // The first request is made as soon as the view is attached, with isRefrush false. refresh
        // sends true.
        getQrCode(false);
    }


    private OnSuccessAndFaultSub getNoticeWeChatListObserver() {
        return new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {
            @Override
            public void onStart() {
                getMvpView().showProgress();
            }

            @Override
            public void onComplete() {
                getMvpView().dismissProgress();
            }
        }, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // Writes the raw response to standard output before parsing it.
                System.out.println(result);
                NoticeWeChatResponseVo responseVo = GsonUtil.fromJson(result, NoticeWeChatResponseVo.class);
                if (responseVo != null) {
                    getMvpView().showData(responseVo.getNoticeWeChatVo());
                }
            }

            // Faults give the view no message, so the user only sees the progress dialog close.
            @Override
            public void onFault(int errorNo, String errorMsg) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mView.bindAutoDispose();
    }

    private void getQrCode(boolean isRefrush) {
        // 生成通知微信二维码
        OnSuccessAndFaultSub sub = getNoticeWeChatListObserver();
        // The observer is registered with the manager before the request starts.
        RxSubscribeManager.getInstance().rxAdd(sub);
        WeChatApiSubscribe.getWeChatQrcode(isRefrush, sub);
    }

    @Override
    public void refresh() {
        getQrCode(true);
    }
}
