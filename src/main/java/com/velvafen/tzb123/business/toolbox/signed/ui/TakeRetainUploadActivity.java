/*
 * Shows a photo and a number taken from MMKV and uploads them through the presenter. onCreate
 * reads the Base64 image under key_take_retain_upload_path and the number under
 * key_take_retain_upload_danhao, and sets isQian from the boolean "gou". uploadClick sends the
 * re-encoded image, danhao and isQian to uploadPhoto. The presenter then calls showSuccessMsg or
 * showErrorMsg, each of which shows a toast, writes KEY_ISPAIZHAO and finishes. Remake and back
 * clear the stored keys without uploading.
 */
package com.velvafen.tzb123.business.toolbox.signed.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.base.BaseToast;
import com.velvafen.tzb123.business.toolbox.signed.contract.TakeRetainUploadContract;
import com.velvafen.tzb123.business.toolbox.signed.presenter.TakeRetainUploadPresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.view.Base64Object;
import com.tencent.mmkv.MMKV;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.ByteArrayInputStream;

@CreatePresenter(value = TakeRetainUploadPresenter.class)
public class TakeRetainUploadActivity extends BaseActivity<TakeRetainUploadContract.IView, TakeRetainUploadPresenter> implements TakeRetainUploadContract.IView {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.toobarback)
    ImageView toobarback;
    @BindView(R.id.remake)
    Button remake;
    @BindView(R.id.danhao)
    TextView danhaoView;
    @BindView(R.id.upload)
    Button upload;
    /**
     * Stays "0" unless MMKV "gou" is true at onCreate, then "1"; it is not re-read before upload.
     */
    String isQian="0";
    LoadingDialogFragment mLoadingDialogFragment;
    /**
     * Empty string when MMKV has no number stored, and sent to uploadPhoto as is.
     */
    String danhao;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_take_retaince_upload);
        ButterKnife.bind(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String imgPath= MMKV.defaultMMKV().decodeString("key_take_retain_upload_path","");
        danhao=MMKV.defaultMMKV().decodeString("key_take_retain_upload_danhao","");
        // An empty value means nothing was stored, so the label keeps its layout text.
        if(!"".equals(danhao)){
            danhaoView.setText("运单号："+danhao);
        }
        if(!"".equals(imgPath)){
            // Base64.decode throws IllegalArgumentException on malformed input; if the bytes are
            // not an image, decodeStream returns null and the ImageView shows nothing.
            byte[] decodebyteArray = Base64.decode(imgPath, Base64.DEFAULT);
            ByteArrayInputStream arrayInputStream = new ByteArrayInputStream(decodebyteArray);
            Bitmap bmpout = BitmapFactory.decodeStream(arrayInputStream);
            img.setImageBitmap(bmpout);
        }
        if(MMKV.defaultMMKV().decodeBool("gou",false)){
            isQian="1";
        }
    }

    @Override
    public void showProgress() {
        // Any earlier dialog is dismissed first so repeated calls do not stack dialogs.
        if (mLoadingDialogFragment != null) {
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
        mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        if (mLoadingDialogFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mLoadingDialogFragment).commitAllowingStateLoss();
        } else {
            mLoadingDialogFragment.show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void dismissProgress() {
        // Dismisses only a dialog that exists and is showing, so calling this with no progress
        // shown does nothing.
        if(mLoadingDialogFragment!=null&& mLoadingDialogFragment.getDialog()!=null && mLoadingDialogFragment.getDialog().isShowing()){
            mLoadingDialogFragment.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        BaseToast.getToast().showMessage(this, errorMsg);
        // Clearing the number and KEY_ISPAIZHAO means the next screen does not see a stale number
        // or a success mark.
        MMKV.defaultMMKV().encode("key_take_retain_upload_danhao","");
        MMKV.defaultMMKV().encode("KEY_ISPAIZHAO","");
        finish();

    }

    @Override
    public void showSuccessMsg(String msg) {
        BaseToast.getToast().showMessage(this, msg);
        // Success writes "1" here, while the error and remake paths write an empty string.
        MMKV.defaultMMKV().encode("KEY_ISPAIZHAO","1");
        finish();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @OnClick(R.id.upload)
    public void uploadClick(View view){
        // The cast assumes the ImageView holds a BitmapDrawable; the bitmap is re-encoded and
        // prefixed to form a data URI string.
        String photo = "data:image/jpg;base64," + Base64Object.bitmapToBase641(((BitmapDrawable)img.getDrawable()).getBitmap());
        getMvpPresenter().uploadPhoto(photo,danhao,isQian);
    }

    @OnClick({R.id.remake,R.id.toobarback})
    public void remakeClick(View view){
        // Shared by remake and back, so both also clear mLastInputtedBarcode before closing.
        MMKV.defaultMMKV().encode("key_take_retain_upload_danhao","");
        MMKV.defaultMMKV().encode("KEY_ISPAIZHAO","");
        MMKV.defaultMMKV().encode("mLastInputtedBarcode","");
        finish();
    }
}
