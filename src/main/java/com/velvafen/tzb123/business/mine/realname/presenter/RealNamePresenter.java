/*
 * Handles the network work for the real-name screen. On creation it fetches the user's
 * information, add sends a name and number for checking, and uploadImage turns an image file into
 * a base64 data URI and uploads it. Each request gets its own OnSuccessAndFaultSub, registered
 * with RxSubscribeManager before the UserApiSubscribe call, and results reach the view through
 * getMvpView. The info and add requests drive the view's progress indicator. The upload subscriber
 * is built without a start and complete listener, so it does not.
 */
package com.velvafen.tzb123.business.mine.realname.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.velvafen.tzb123.business.mine.information.model.InformationResponseVo;
import com.velvafen.tzb123.business.mine.realname.contract.RealNameContract;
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
    public void onCreate(Intent intent, BaseMvpView view) {
        super.onCreate(intent, view);
        OnSuccessAndFaultSub onSuccessAndFaultSub = getNoticeQueryListObserver();
        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub);
        UserApiSubscribe.getUserInfo(onSuccessAndFaultSub);
    }
    /**
     * Subscriber for the add request. dex is captured and handed back to the view's returnsList on
     * success, and the reply body is not parsed.
     */
    private OnSuccessAndFaultSub getObserver(int  dex) {
        OnSuccessAndFaultSub subscribe = new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {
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
                getMvpView().returnsList(dex);

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }
        });
        return subscribe;
    }
    /**
     * Subscriber for the user-info request made in onCreate. It parses the JSON into
     * InformationResponseVo and shows it, skips a null parse result, and shows the server's
     * message on a fault.
     */
    private OnSuccessAndFaultSub getNoticeQueryListObserver() {
        OnSuccessAndFaultSub subscribe = new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {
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
                InformationResponseVo informationResponseVo = GsonUtil.fromJson(result, InformationResponseVo.class);
                if (informationResponseVo != null) {
                    getMvpView().showInformation(informationResponseVo);
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }
        });
        return subscribe;
    }
    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }
    @Override
    public void add(String name,String code) {
        // Passing 1 makes the view show its save-success message and then close.
        OnSuccessAndFaultSub observer = getObserver(1);
        RxSubscribeManager.getInstance().rxAdd(observer);
        UserApiSubscribe.verifyIdCard(name,code,observer);
    }
    @Override
    public void uploadImage(String filePath) {
        // The suffix is everything after the last dot, so "/sdcard/a/pic.jpg" gives "jpg". With no
        // dot, lastIndexOf returns -1 and the whole path becomes the suffix.
        String suffix=filePath.substring(filePath.lastIndexOf(".")+1);
        String base64 = fileToBase64(filePath);
        // A null result means the file could not be decoded as an image, so the user sees an error
        // and nothing is sent.
        if (base64 == null) {
            getMvpView().showErrorMsg("图片无法读取");
            return;
        }
        // Produces a string of the form data:image/jpg;base64,…. The type label comes from the
        // file suffix, while the payload is the PNG encoding made by fileToBase64.
        String strBase64="data:image/"+suffix+";base64,"+base64;
        // Because there is no start or complete listener, the upload shows no progress dialog.
        // Both outcomes are also written to the log.
        OnSuccessAndFaultSub observer = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("上传图片：" + result);
                getMvpView().showImageUploadSuccess();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                LogUtil.e("上传图片：" + errorCode + "  ,  " + errorMsg);
                getMvpView().showErrorMsg(errorMsg);
            }
        });
        RxSubscribeManager.getInstance().rxAdd(observer);
        UserApiSubscribe.uploadFile(suffix,strBase64, observer);
    }
    /**
     * description: 将图片文件转成base64
     */
    private  String fileToBase64(String filePath) {
        // BitmapFactory.decodeFile returns null when the path is missing or is not a decodable
        // image, and the caller relies on that null.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);//filePath 是路径
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //参数1:图片格式 ，参数2:图片质量，此处为不压缩, 参数3:输出流
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // Base64.DEFAULT wraps the output with line breaks every 76 characters, so the encoded
        // text spans several lines.
        byte[] bytes = Base64.encode(baos.toByteArray(), Base64.DEFAULT);
        // Base64 output is ASCII only, so decoding it with the default charset keeps it unchanged.
        return new String(bytes);
    }
}
