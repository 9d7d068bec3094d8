/*
 * The lifecycle drives the scan loop: onCreateView starts the recognizer's initialization on a new
 * thread and calls initView, onResume opens the camera and asks for one frame, and every
 * recognizer callback asks for the next through nextFrame until onPause releases the camera.
 * Because each frame request is one-shot, only one frame is being recognized at a time. The
 * recognizer and the beep player last from onCreateView to onDestroyView.
 */
package com.velvafen.tzb123.base;

import android.app.Activity;
import android.app.Application;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.intsig.exp.sdk.ExpScannerCardUtil;
import com.intsig.exp.sdk.IRecogStatusListener;
import com.intsig.exp.sdk.ISCardScanActivity;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.util.BeepPlayUtil;
import com.velvafen.tzb123.util.PhoneUtil;
import com.velvafen.tzb123.util.SoundPoolHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.IOException;

/**
 * Base for the camera scan pages. While the page is resumed the back camera feeds one frame at a
 * time to the OCR recognizer; a text read twice in a row counts as scanned and goes to
 * onPhoneScanSuccess when it is a phone number, otherwise to onCodeScanSuccess.
 */
public abstract class BaseScanCodeFragment<V extends BaseMvpView, P extends BaseMvpPresenter<V>> extends BaseFragment<V, P>
        implements Camera.PreviewCallback, IRecogStatusListener {

    private final ExpScannerCardUtil mScanner = new ExpScannerCardUtil();
    /**
     * Null while paused, or when the phone has no back camera.
     */
    private Camera mCamera;
    private SoundPoolHelper mSoundPoolHelper;
    /**
     * The last text the recognizer returned; a scan counts when the next one repeats it.
     */
    private String mLastResult;

    protected abstract int getLayoutId();

    protected abstract void initView(Activity activity, View view);

    protected abstract void onCodeScanSuccess(String code);

    protected abstract void onScanError(String errorMsg);

    protected void onPhoneScanSuccess(String phoneNumber) {
    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container) {
        // Sets the base class's mContentView, which onCreateView later passes to initView and
        // returns.
        mContentView = inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mSoundPoolHelper = BeepPlayUtil.buildSound(getActivity());
        // 识别引擎授权初始化, off the main thread
        Application application = getActivity().getApplication();
        new Thread(() -> mScanner.initRecognizer(application, "YOUR_EXP_SCANNER_APP_KEY")).start();
        initView(getActivity(), mContentView);
        return mContentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Camera.open() opens the first back-facing camera and returns null when there is
            // none, which leaves scanning off.
            mCamera = Camera.open();
            if (mCamera != null) {
                // Frames are read without an on-screen preview.
                mCamera.setPreviewTexture(new SurfaceTexture(0));
                mCamera.startPreview();
                // Only the next frame is delivered; nextFrame re-arms the callback after each
                // recognition.
                mCamera.setOneShotPreviewCallback(this);
            }
        } catch (IOException | RuntimeException e) {
            releaseCamera();
            onScanError("摄像头异常,请返回重新打开！");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Once the camera is released, a recognizer callback still pending finds mCamera null and
        // asks for no further frames.
        releaseCamera();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mScanner.releaseRecognizer();
        mSoundPoolHelper.release();
    }

    private void releaseCamera() {
        if (mCamera != null) {
            Camera camera = mCamera;
            // The field is cleared before the callback is removed and the camera released, so
            // nextFrame sees null from here on.
            mCamera = null;
            camera.setOneShotPreviewCallback(null);
            camera.release();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Hands over the raw preview bytes together with the preview size read from the camera;
        // this fragment is the listener, so the result comes back through onRecognizeExp or
        // onRecognizeError.
        mScanner.recognizeScreenExp(data, size.height, size.width, size.width, size.height,
                size.height, size.width, 0, 0, this);
    }

    @Override
    public void onRecognizeExp(String result, int type) {
        // A scan counts only when two results in a row match: reads A, A report A, and A, B, B
        // report B. Three equal reads in a row report twice, because mLastResult stays the same.
        if (result.equals(mLastResult)) {
            // onPhoneScanSuccess does nothing unless a subclass overrides it, so phone numbers are
            // then ignored.
            if (PhoneUtil.isPhone(result)) {
                onPhoneScanSuccess(result);
            } else {
                onCodeScanSuccess(result);
            }
        }
        mLastResult = result;
        nextFrame();
    }

    @Override
    public void onRecognizeError(int errorCode) {
        // An error leaves mLastResult alone, so A, error, A still counts as a match.
        nextFrame();
    }

    /**
     * Asks for the next frame, unless the camera was released meanwhile.
     */
    private void nextFrame() {
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    /**
     * 打开补光灯; does nothing without an open camera.
     */
    protected void turnLightOn() {
        ISCardScanActivity.turnLightOn(mCamera);
    }

    protected void turnLightOff() {
        ISCardScanActivity.turnLightOff(mCamera);
    }

    /**
     * Lists the newest (last) item at the top.
     */
    protected void initRecyclerViewReverse(RecyclerView recyclerView) {
        // A reversed layout together with stacking from the end keeps a short list against the
        // top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * The success beep.
     */
    public void playVoice() {
        BeepPlayUtil.playSound(mSoundPoolHelper, "song0");
    }

    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed when the fragment reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
