package com.velvafen.tzb123.business.realname.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.information.model.InformationResponseVo;
import com.velvafen.tzb123.business.realname.contract.RealNameContract;
import com.velvafen.tzb123.business.realname.presenter.RealNamePresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragmentBase;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.util.IDCardValidate;

import java.io.File;
import java.lang.reflect.Proxy;

@CreatePresenter(RealNamePresenter.class)
public class RealNameActivity extends BaseActivity<RealNameContract.IView, RealNamePresenter>
        implements RealNameContract.IView, j.a.a.b.a_2.a_3, j.a.a.e.a_2 {

    public EditText nameContent;
    public EditText codeContent;
    public ImageView pjxcImg;
    public TextView mTvState;
    public ImageView sfzImg;
    public ImageView scsfzImg;
    public TextView sfck;
    public ImageView ckImg;
    public LinearLayout sczlLayout;
    public ImageView mTtoolBar;
    public LoadingDialogFragmentBase mLoadingDialogFragment;
    public j.a.a.b.a_2 takePhoto;
    private j.a.a.b.b_2 takePhotoImpl;
    public j.a.a.d.b_2 invokeParam;
    /**
     * At most one of sfz, scsfz and xczp is true after a picker choice. It decides which ImageView
     * previews the returned photo.
     */
    public boolean sfz = false;
    public boolean scsfz = false;
    public boolean xczp = false;
    /**
     * When isShow is true, the next sfckClick shows ckImg; when false, it hides ckImg.
     */
    public boolean isShow = false;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_real_name);
        ButterKnife.bind(this);

    }

    public j.a.a.b.a_2 getTakePhoto() {

        // The proxy is built only once per activity instance. Later calls reuse it.
        if (takePhoto == null) {
            j.a.a.e.c_2 handler = new j.a.a.e.c_2(this);

            j.a.a.b.b_2 impl = new j.a.a.b.b_2(this, this);
            handler.b = impl;
            takePhotoImpl = impl;
            takePhoto = (j.a.a.b.a_2) Proxy.newProxyInstance(
                    j.a.a.b.b_2.class.getClassLoader(),
                    j.a.a.b.b_2.class.getInterfaces(),
                    handler);
        }
        // 压缩配置
        j.a.a.d.c_2 compressBuilder = new j.a.a.d.c_2(null);
        // The compression settings are rebuilt and reassigned on every call, not only on first
        // creation. 100 * 1024 = 102,400.
        compressBuilder.c = 800;
        compressBuilder.d = 800;
        compressBuilder.b = 100 * 1024;
        j.a.a.c.a_2 compressConfig = new j.a.a.c.a_2(compressBuilder);
        compressConfig.f = true;
        takePhotoImpl.g = compressConfig;
        takePhotoImpl.k = false;
        return takePhoto;
    }

    private j.a.a.b.b_2 getTakePhotoImpl() {
        getTakePhoto();
        return takePhotoImpl;
    }

    /**
     * The result goes to the photo helper first, then to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhotoImpl().a(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Six entries keep the photo helper's state across recreation. onCreate hands the saved Bundle
     * back to the helper.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        j.a.a.b.b_2 impl = getTakePhotoImpl();
        outState.putSerializable("cropOptions", impl.e);
        outState.putSerializable("takePhotoOptions", impl.f);
        outState.putBoolean("showCompressDialog", impl.k);
        outState.putParcelable("outPutUri", impl.c);
        outState.putParcelable("tempUri", impl.d);
        outState.putSerializable("compressConfig", impl.g);
        super.onSaveInstanceState(outState);
    }

    /**
     * The photo helper is created here, before super.onCreate. The click handlers below use the
     * takePhotoImpl field directly and rely on it already being set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getTakePhotoImpl().a(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Checks run in order: empty name, then empty ID, then an invalid ID. Only the emptiness
        // checks trim the text. The validator and add both receive the untrimmed text.
        findViewById(R.id.tv_the_save).setOnClickListener(v -> {
            System.out.println(nameContent.getText().toString().trim().length());
            if (nameContent.getText().toString().trim().length() == 0) {
                showErrorMsg("请输入姓名");
            } else if (codeContent.getText().toString().trim().length() == 0) {
                showErrorMsg("请输入身份证号");
            } else if (!IDCardValidate.validateEffective(codeContent.getText().toString())) {
                showErrorMsg("请输入正确的身份证号");
            } else {
                getMvpPresenter().add(nameContent.getText().toString(), codeContent.getText().toString());
            }

        });
    }

    /**
     * A null result, missing file or empty path is reported as an error and nothing is uploaded.
     * Otherwise the upload starts before the preview is loaded.
     */
    @Override
    public void takeSuccess(j.a.a.d.j_2 photoResult) {
        if (null == photoResult || null == photoResult.b || TextUtils.isEmpty(photoResult.b.c)) {
            showErrorMsg("照片获取失败");
            return;
        }
        String path = photoResult.b.c;
        getMvpPresenter().uploadImage(path);
        // runOnUiThread runs the block at once if already on the UI thread, otherwise it posts it.
        // If no flag is set, the upload still happens but nothing is previewed.
        runOnUiThread(() -> {
            if (sfz) {
                e.f.a.k_2 manager = e.f.a.b_2.a(this);
                File file = new File(path);
                e.f.a.j_2 request = manager.c();
                request.G = file;
                request.M = true;
                request.a(sfzImg);
            }
            if (scsfz) {
                e.f.a.k_2 manager = e.f.a.b_2.a(this);
                File file = new File(path);
                e.f.a.j_2 request = manager.c();
                request.G = file;
                request.M = true;
                request.a(scsfzImg);
            }
            if (xczp) {
                e.f.a.k_2 manager = e.f.a.b_2.a(this);
                File file = new File(path);
                e.f.a.j_2 request = manager.c();
                request.G = file;
                request.M = true;
                request.a(pjxcImg);
            }
        });

    }

    @Override
    public void takeFail(j.a.a.d.j_2 photoResult, String msg) {
        showErrorMsg(msg);
    }

    /**
     * Cancelling leaves the target flags as they were.
     */
    @Override
    public void takeCancel() {

    }


    /**
     * Only a WAIT result stores invokeParam for later. Other results keep the previously stored
     * value.
     */
    @Override
    public j.a.a.e.b_2.b_3 invoke(j.a.a.d.b_2 invokeParam) {
        j.a.a.e.b_2.b_3 dispatchVerifyPermission = j.a.a.e.b_2.a(new j.a.a.d.e_2(this), invokeParam.a);
        if (j.a.a.e.b_2.b_3.WAIT.equals(dispatchVerifyPermission)) {
            this.invokeParam = invokeParam;
        }
        return dispatchVerifyPermission;
    }

    /**
     * Opened from pjxcImg. Either picker choice targets pjxcImg for the preview.
     */
    public void onViewClicked() {
        // The name comes from the current time in milliseconds, e.g. 12345 gives <external
        // storage>/temp/12345.jpg.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        // The mkdirs result is not checked.
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();

        // Only the camera choice uses this Uri. The album choice ignores it.
        final Uri imageUri = Uri.fromFile(file);

        final SelectGetPictureTypeDialogFragment dialog = SelectGetPictureTypeDialogFragment.newInstance();
        // The listener is attached after show. This works because a choice can only come from a
        // later user tap.
        dialog.showAllowingStateLoss(getSupportFragmentManager(), "select_dialog");
        dialog.setSelectListener(new SelectGetPictureTypeDialogFragment.SelectListener() {
            @Override
            public void onSelectedMakePhoto() {
                takePhotoImpl.a(imageUri);
                sfz = false;
                scsfz = false;
                xczp = true;
            }

            @Override
            public void onSelectedAlbum() {
                takePhotoImpl.a();
                sfz = false;
                scsfz = false;
                xczp = true;
            }
        });
    }

    /**
     * Same flow as onViewClicked, but the preview goes to sfzImg.
     */
    public void sfzImgonViewClicked() {
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();

        final Uri imageUri = Uri.fromFile(file);

        final SelectGetPictureTypeDialogFragment dialog = SelectGetPictureTypeDialogFragment.newInstance();
        dialog.showAllowingStateLoss(getSupportFragmentManager(), "select_dialog");
        dialog.setSelectListener(new SelectGetPictureTypeDialogFragment.SelectListener() {
            @Override
            public void onSelectedMakePhoto() {
                takePhotoImpl.a(imageUri);
                sfz = true;
                scsfz = false;
                xczp = false;
            }

            @Override
            public void onSelectedAlbum() {
                takePhotoImpl.a();
                sfz = true;
                scsfz = false;
                xczp = false;
            }
        });
    }

    /**
     * Same flow as onViewClicked, but the preview goes to scsfzImg.
     */
    public void scsfzImgonViewClicked() {
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();

        final Uri imageUri = Uri.fromFile(file);

        final SelectGetPictureTypeDialogFragment dialog = SelectGetPictureTypeDialogFragment.newInstance();
        dialog.showAllowingStateLoss(getSupportFragmentManager(), "select_dialog");
        dialog.setSelectListener(new SelectGetPictureTypeDialogFragment.SelectListener() {
            @Override
            public void onSelectedMakePhoto() {
                takePhotoImpl.a(imageUri);
                sfz = false;
                scsfz = true;
                xczp = false;
            }

            @Override
            public void onSelectedAlbum() {
                takePhotoImpl.a();
                sfz = false;
                scsfz = true;
                xczp = false;
            }
        });
    }

    /**
     * Each tap flips ckImg between visible and gone, and keeps isShow as the opposite of the state
     * just applied.
     */
    public void sfckClick() {
        if(isShow){
            ckImg.setVisibility(View.VISIBLE);
            isShow = false;

        }else{
            ckImg.setVisibility(View.GONE);
            isShow = true;
        }

    }

    /**
     * Always hides ckImg and sets isShow so the next sfckClick shows it again.
     */
    public void sczlLayoutClick() {
        ckImg.setVisibility(View.GONE);
        isShow = true;
    }

    /**
     * Disposal is tied to this activity's ON_DESTROY event.
     */
    @Override
    public <T> e.o.a.b_2<T> bindAutoDispose() {
        b.n.e_2.a_2 event = b.n.e_2.a_2.ON_DESTROY;
        b.n.e_2 lifecycle = getLifecycle();
        e.o.a.i.b.a_2.a_3 boundary = new e.o.a.i.b.a_2.a_3(event);
        return e.n.b.a.g.b_2.a(new e.o.a.i.b.a_2(lifecycle, boundary));
    }

    /**
     * The dialog is shown and then finish is called at once, for either type.
     */
    @Override
    public void returnsList(int type) {
        if (type == 1) {
            showSuccessAlertDialog("保存成功");
        } else {
            showSuccessAlertDialog("修改成功");
        }
        finish();
    }

    /**
     * Nothing changes if information or its inner object is null. A status of "1" means verified:
     * the inputs are locked and the upload section is hidden.
     */
    @Override
    public void showInformation(InformationResponseVo information) {
        if (null != information && null != information.getInformationVo()) {
            nameContent.setText(information.getInformationVo().getUserRealName());
            codeContent.setText(information.getInformationVo().getUserRealCard());
            if ("1".equals(information.getInformationVo().getUserRealStatus())) {
                mTvState.setText("已认证");
                sczlLayout.setVisibility(View.GONE);
                nameContent.setEnabled(false);
                codeContent.setEnabled(false);
            } else {
                mTvState.setText("未认证");
                sczlLayout.setVisibility(View.VISIBLE);
                nameContent.setEnabled(true);
                codeContent.setEnabled(true);

            }
        }
    }

    @Override
    public void showImageUploadSuccess() {
        showSuccessAlertDialog("图片上传成功");
    }

    @Override
    public void showErrorMsg(String msg) {
        showErrorAlertDialog(msg);
    }

    @Override
    public void showProgress() {
        // Each call replaces the field, so dismissProgress can only reach the most recently
        // created dialog.
        mLoadingDialogFragment = LoadingDialogFragmentBase.newInstance();
        if (null != mLoadingDialogFragment && mLoadingDialogFragment.isAdded()) {
            b.l.a.r ft = getSupportFragmentManager().a();
            ft.c(mLoadingDialogFragment);
            ft.b();
        } else
            mLoadingDialogFragment.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Does nothing if no dialog was created or it is not currently showing.
     */
    @Override
    public void dismissProgress() {
        if (null != mLoadingDialogFragment && mLoadingDialogFragment.getDialog() != null && mLoadingDialogFragment
                .getDialog().isShowing())
            mLoadingDialogFragment.dismiss();
    }

    /**
     * Only down and up change the background. Other actions, such as cancel, leave it as it is.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mTtoolBar.setBackgroundResource(R.color.fanhuibg);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            mTtoolBar.setBackgroundResource(R.color.transparent);
        }
        // Returning false lets the view handle the event as well, so the click still reaches
        // toobarBack.
        return false;
    }

    public void toobarBack(View v) {
        onBackPressed();
    }
}
