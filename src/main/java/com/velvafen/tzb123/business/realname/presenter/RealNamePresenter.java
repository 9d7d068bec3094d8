/*
 * Drives the real-name screen by fetching the user's profile on creation, submitting a name and ID
 * number, and uploading a local image as a base64 data URI. Each request gets an
 * OnSuccessAndFaultSub observer that is registered with RxSubscribeManager and then passed to a
 * UserApiSubscribe call, and that observer's callbacks are the only path back to the view. Profile
 * loading and ID submission wrap the request in showProgress and dismissProgress, while the upload
 * reports only success or failure.
 */
package com.velvafen.tzb123.business.realname.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.velvafen.tzb123.business.information.model.InformationResponseVo;
import com.velvafen.tzb123.business.realname.contract.RealNameContract;
import com.velvafen.tzb123.common.util.LogUtil;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.UserApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

import java.io.ByteArrayOutputStream;

public class RealNamePresenter extends BaseMvpPresenter<RealNameContract.IView> implements RealNameContract.IPresenter {

    @Override
    public void add(String name, String idcard) {

        // Type 1 flows through getObserver to returnsList, where the activity shows its
        // save-success message and closes.
        OnSuccessAndFaultSub observer = getObserver(1);
        RxSubscribeManager.getInstance().rxAdd(observer);
        UserApiSubscribe.verifyIdCard(name, idcard, observer);
    }

    @Override
    public void onCreate(Intent intent, BaseMvpView mvpView) {
        super.onCreate(intent, mvpView);
        // Loads the profile as soon as the presenter is created, so showInformation can prefill
        // the form and lock or unlock it.
        OnSuccessAndFaultSub observer = getNoticeQueryListObserver();
        RxSubscribeManager.getInstance().rxAdd(observer);
        UserApiSubscribe.getUserInfo(observer);
    }

    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }

    /**
     * 上传
     */
    @Override
    public void uploadImage(String fPath) {
        // The extension is the text after the last dot, so "/a/b.jpg" gives "jpg"; with no dot,
        // lastIndexOf gives -1 and the whole path is used.
        String mineType = fPath.substring(fPath.lastIndexOf(".") + 1);

        String base64 = fileToBase64(fPath);
        if (base64 == null) {
            getMvpView().showErrorMsg("图片读取失败");
            return;
        }
        // The prefix carries the file's extension as the image subtype, while fileToBase64 always
        // produces PNG bytes.
        String str = "data:image/" + mineType + ";base64," + base64;

        // This observer has no start and complete listener, so an upload shows no progress dialog.
        OnSuccessAndFaultSub observer = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onFault(int errCode, String errMsg) {
                LogUtil.e("上传图片：" +errCode+"  ,  "+ errMsg);
                getMvpView().showErrorMsg(errMsg);
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("上传图片：" + result);
                getMvpView().showImageUploadSuccess();
            }
        });
        RxSubscribeManager.getInstance().rxAdd(observer);
        UserApiSubscribe.uploadFile(mineType, str, observer);
    }


    /**
     *  把文件转换成base64编码
     */
    private String fileToBase64(String url) {
        // 读取指定图片的bitmap
        Bitmap bmp = BitmapFactory.decodeFile(url);
        if (bmp == null) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The decoded bitmap is re-encoded as PNG whatever the source format; PNG is lossless, so
        // the quality value 100 has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] bytes = byteArrayOutputStream.toByteArray();
        // Base64.DEFAULT wraps the output with line breaks, and the encoded bytes become a String
        // in the platform's default charset.
        bytes = Base64.encode(bytes, Base64.DEFAULT);
        return new String(bytes);
    }

    /**
     * Builds an observer that shows progress while the request runs and passes type unchanged to
     * returnsList on success; errors go to showErrorMsg with the server message.
     */
    private OnSuccessAndFaultSub getObserver(final int type) {

        OnSuccessAndFaultSub observer = new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {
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
            public void onFault(int errCode, String errMsg) {
                getMvpView().showErrorMsg(errMsg);
            }

            @Override
            public void onSuccess(String result) {
                getMvpView().returnsList(type);
            }
        });
        return observer;
    }

    /**
     * 创建订阅者
     */
    private OnSuccessAndFaultSub getNoticeQueryListObserver() {
        OnSuccessAndFaultSub observer = new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {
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
            public void onFault(int errCode, String errMsg) {
                getMvpView().showErrorMsg(errMsg);
            }

            @Override
            public void onSuccess(String result) {
                // If the parse yields null, the view is not called and the form stays as it was.
                InformationResponseVo informationResponseVo = GsonUtil.fromJson(result, InformationResponseVo.class);
                if (null != informationResponseVo) {
                    getMvpView().showInformation(informationResponseVo);
                }
            }
        });
        return observer;
    }

}
