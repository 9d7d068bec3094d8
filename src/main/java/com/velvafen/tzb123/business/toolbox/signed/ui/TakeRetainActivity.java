/*
 * Keeps the waybill field and checkbox as fields because their values are read only when the
 * camera result arrives, not when the capture starts. The photo, waybill and checkbox state are
 * handed over through MMKV rather than the intent, so the upload screen reads them back by key.
 */
package com.velvafen.tzb123.business.toolbox.signed.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.toolbox.signed.contract.TakeRetainContract;
import com.velvafen.tzb123.business.toolbox.signed.presenter.TakeRetainPresenter;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.tencent.mmkv.MMKV;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.ByteArrayOutputStream;

/**
 * 拍照留存：拍照后把照片（Base64）、运单号和“同时签收”勾选存入 MMKV，交给 TakeRetainUploadActivity 上传
 * （重拍回到本页）；“底单记录”打开按日期查询的 TakeRetainListActivty
 */
@CreatePresenter(TakeRetainPresenter.class)
public class TakeRetainActivity extends BaseActivity<TakeRetainContract.IView, TakeRetainPresenter> implements TakeRetainContract.IView {
    /**
     * Request code that lets onActivityResult ignore results from any other launched activity.
     */
    private static final int REQUEST_CAPTURE = 1;
    private EditText mEdWaybill;
    private CheckBox mCheckBox;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_take_retaince);
        mEdWaybill = findViewById(R.id.ed_waybill);
        mCheckBox = findViewById(R.id.checkBox);
        findViewById(R.id.toobarback).setOnClickListener(v -> finish());
        // The capture intent carries no EXTRA_OUTPUT, so the camera returns only a small thumbnail
        // bitmap in the result extras.
        findViewById(R.id.btn).setOnClickListener(v -> startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE));
        findViewById(R.id.record).setOnClickListener(v -> navigatorTo(TakeRetainListActivty.class));
    }

    /**
     * Without EXTRA_OUTPUT the camera returns the photo as the "data" bitmap. TakeRetainUploadActivity
     * Base64-decodes "key_take_retain_upload_path", so the JPEG bytes are stored Base64-encoded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, a different request or a missing intent leaves MMKV untouched and
        // keeps this page open.
        if (requestCode != REQUEST_CAPTURE || resultCode != RESULT_OK || data == null) return;
        // Quality 100 asks for the highest JPEG quality. Base64.DEFAULT then inserts line breaks
        // into the text, which Base64 decoding with DEFAULT accepts.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 100, out);
        MMKV.defaultMMKV().encode("key_take_retain_upload_path", Base64.encodeToString(out.toByteArray(), Base64.DEFAULT));
        // The waybill text is read at this moment, so whatever was typed before the capture,
        // possibly nothing, is saved.
        MMKV.defaultMMKV().encode("key_take_retain_upload_danhao", mEdWaybill.getText().toString());
        // The checkbox state goes under its own key next to the photo and waybill, and the upload
        // screen must read all three back by the same names.
        MMKV.defaultMMKV().encode("gou", mCheckBox.isChecked());
        navigatorTo(TakeRetainUploadActivity.class);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
