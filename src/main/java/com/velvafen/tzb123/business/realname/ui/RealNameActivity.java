/*
 * Hosts the real-name form: a name field, an ID number field, three image slots that each open a
 * capture-or-gallery dialog, and a save button. Views are bound by ButterKnife in initContentView,
 * the presenter loads existing data into the form, and save validates locally before calling add.
 * Photos come back from the TakePhoto helper through onActivityResult to takeSuccess. takeSuccess
 * uploads the compressed file and previews it in the slot chosen by whichever of sfz, scsfz and
 * xczp the last dialog choice set. The activity also implements the view callbacks for progress,
 * errors and results.
 */
package com.velvafen.tzb123.business.realname.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.information.model.InformationResponseVo;
import com.velvafen.tzb123.business.realname.contract.RealNameContract;
import com.velvafen.tzb123.business.realname.presenter.RealNamePresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragmentBase;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.util.IDCardValidate;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

@CreatePresenter(RealNamePresenter.class)
public class RealNameActivity extends BaseActivity<RealNameContract.IView, RealNamePresenter>
        implements RealNameContract.IView, TakePhoto.TakeResultListener, InvokeListener {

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
    public TakePhoto takePhoto;
    private TakePhotoImpl takePhotoImpl;
    public InvokeParam invokeParam;
    /**
     * sfz, scsfz and xczp record which image slot the pending photo belongs to; each dialog choice
     * sets exactly one of them true, and takeSuccess reads them.
     */
    public boolean sfz = false;
    public boolean scsfz = false;
    public boolean xczp = false;
    /**
     * Tracks the sfck toggle: true means the next sfck click shows ckImg, false means it hides it.
     */
    public boolean isShow = false;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_real_name);
        ButterKnife.bind(this);

    }

    /**
     * Creates the TakePhotoImpl and its proxy only once, but rebuilds and reapplies the
     * compression settings on every call, including each call through getTakePhotoImpl.
     */
    public TakePhoto getTakePhoto() {

        if (takePhoto == null) {
            // The handler is built from this activity as the InvokeListener, and bind returns the
            // TakePhoto proxy; takePhotoImpl keeps the unwrapped object, which the dialog handlers
            // call directly.
            TakePhotoInvocationHandler handler = TakePhotoInvocationHandler.of(this);

            TakePhotoImpl impl = new TakePhotoImpl(this, this);
            takePhotoImpl = impl;
            takePhoto = (TakePhoto) handler.bind(impl);
        }
        // 压缩配置
        LubanOptions.Builder compressBuilder = new LubanOptions.Builder();
        // Luban limits the result to 800 by 800 pixels and 100 * 1024 = 102400 bytes.
        compressBuilder.setMaxHeight(800);
        compressBuilder.setMaxWidth(800);
        compressBuilder.setMaxSize(100 * 1024);
        CompressConfig compressConfig = CompressConfig.ofLuban(compressBuilder.create());
        compressConfig.enableReserveRaw(true);
        takePhotoImpl.onEnableCompress(compressConfig, false);
        return takePhoto;
    }

    private TakePhotoImpl getTakePhotoImpl() {
        getTakePhoto();
        return takePhotoImpl;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the camera or gallery result to the helper, which was created with this activity
        // as its result listener.
        getTakePhotoImpl().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets the helper save its own state into the bundle before the activity's state is saved.
        TakePhotoImpl impl = getTakePhotoImpl();
        impl.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * The photo helper is created here, before super.onCreate. The click handlers below use the
     * takePhotoImpl field directly and rely on it already being set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getTakePhotoImpl().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Checks run in order: empty trimmed name, empty trimmed ID, then IDCardValidate on the
        // untrimmed ID; add is called only when all pass, with both values untrimmed.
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

    @Override
    public void takeSuccess(TResult photoResult) {
        // A missing result or image, or an empty compressed path, ends here with an error and no
        // upload.
        if (null == photoResult || null == photoResult.getImage() || TextUtils.isEmpty(photoResult.getImage().getCompressPath())) {
            showErrorMsg("照片获取失败");
            return;
        }
        String path = photoResult.getImage().getCompressPath();
        // The upload starts before the preview is loaded, and both use the compressed file.
        getMvpPresenter().uploadImage(path);
        // After a dialog choice only one flag is true, so one slot gets the preview; if no choice
        // was ever made, all are false and nothing is previewed, though the upload still runs.
        runOnUiThread(() -> {
            if (sfz) {
                RequestManager manager = Glide.with(this);
                File file = new File(path);
                RequestBuilder<Drawable> request = manager.load(file);
                request.into(sfzImg);
            }
            if (scsfz) {
                RequestManager manager = Glide.with(this);
                File file = new File(path);
                RequestBuilder<Drawable> request = manager.load(file);
                request.into(scsfzImg);
            }
            if (xczp) {
                RequestManager manager = Glide.with(this);
                File file = new File(path);
                RequestBuilder<Drawable> request = manager.load(file);
                request.into(pjxcImg);
            }
        });

    }

    @Override
    public void takeFail(TResult photoResult, String msg) {
        showErrorMsg(msg);
    }

    @Override
    public void takeCancel() {

    }


    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permission that the requested TakePhoto method needs; on WAIT the call is
        // kept in invokeParam, and the result type is returned to the caller either way.
        PermissionManager.TPermissionType dispatchVerifyPermission = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(dispatchVerifyPermission)) {
            this.invokeParam = invokeParam;
        }
        return dispatchVerifyPermission;
    }

    public void onViewClicked() {
        // Each capture target is named by the current time in milliseconds, so 12345 gives
        // temp/12345.jpg under external storage; the temp directory is created if it is absent.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();

        final Uri imageUri = Uri.fromFile(file);

        final SelectGetPictureTypeDialogFragment dialog = SelectGetPictureTypeDialogFragment.newInstance();
        dialog.showAllowingStateLoss(getSupportFragmentManager(), "select_dialog");
        dialog.setSelectListener(new SelectGetPictureTypeDialogFragment.SelectListener() {
            @Override
            public void onSelectedMakePhoto() {
                // The flags are set right after the capture or gallery request starts, and the
                // picture only returns later through onActivityResult, so takeSuccess sees the new
                // values.
                takePhotoImpl.onPickFromCapture(imageUri);
                sfz = false;
                scsfz = false;
                xczp = true;
            }

            @Override
            public void onSelectedAlbum() {
                takePhotoImpl.onPickFromGallery();
                sfz = false;
                scsfz = false;
                xczp = true;
            }
        });
    }

    /**
     * Same flow as onViewClicked, but marks the pending photo for sfzImg.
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
                takePhotoImpl.onPickFromCapture(imageUri);
                sfz = true;
                scsfz = false;
                xczp = false;
            }

            @Override
            public void onSelectedAlbum() {
                takePhotoImpl.onPickFromGallery();
                sfz = true;
                scsfz = false;
                xczp = false;
            }
        });
    }

    /**
     * Same flow as onViewClicked, but marks the pending photo for scsfzImg.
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
                takePhotoImpl.onPickFromCapture(imageUri);
                sfz = false;
                scsfz = true;
                xczp = false;
            }

            @Override
            public void onSelectedAlbum() {
                takePhotoImpl.onPickFromGallery();
                sfz = false;
                scsfz = true;
                xczp = false;
            }
        });
    }

    /**
     * Alternates ckImg between visible and gone; isShow starts false, so the first click hides it.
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
     * Hides ckImg and sets isShow, so the next sfck click shows it again.
     */
    public void sczlLayoutClick() {
        ckImg.setVisibility(View.GONE);
        isShow = true;
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed when the activity reaches ON_DESTROY.
        Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
        Lifecycle lifecycle = getLifecycle();
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, event));
    }

    @Override
    public void returnsList(int type) {
        // RealNamePresenter passes only 1, so the save message is the one shown; the activity then
        // finishes right after the dialog is requested.
        if (type == 1) {
            showSuccessAlertDialog("保存成功");
        } else {
            showSuccessAlertDialog("修改成功");
        }
        finish();
    }

    @Override
    public void showInformation(InformationResponseVo information) {
        if (null != information && null != information.getInformationVo()) {
            nameContent.setText(information.getInformationVo().getUserRealName());
            codeContent.setText(information.getInformationVo().getUserRealCard());
            // Status "1" means verified, so the fields are locked and the upload section is
            // hidden; any other value, including null, leaves both fields editable and the section
            // visible.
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
        // Each call replaces the field with a new instance, so dismissProgress only reaches the
        // most recently created dialog.
        mLoadingDialogFragment = LoadingDialogFragmentBase.newInstance();
        if (null != mLoadingDialogFragment && mLoadingDialogFragment.isAdded()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(mLoadingDialogFragment);
            ft.commitAllowingStateLoss();
        } else
            mLoadingDialogFragment.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void dismissProgress() {
        // Does nothing when no dialog has been created yet or when it is not currently showing.
        if (null != mLoadingDialogFragment && mLoadingDialogFragment.getDialog() != null && mLoadingDialogFragment
                .getDialog().isShowing())
            mLoadingDialogFragment.dismiss();
    }

    /**
     * Darkens the back button while pressed and clears it on release; returning false leaves the
     * event unconsumed, so the click listener still fires.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mTtoolBar.setBackgroundResource(R.color.fanhuibg);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            mTtoolBar.setBackgroundResource(R.color.transparent);
        }
        return false;
    }

    /**
     * Bound to the toobarback view's click by RealNameActivity_ViewBinding.
     */
    public void toobarBack(View v) {
        onBackPressed();
    }
}
