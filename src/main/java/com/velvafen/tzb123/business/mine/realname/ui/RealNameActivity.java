/*
 * Screen where the user enters a real name and ID number and attaches photos. The presenter loads
 * existing user data on creation, and showInformation fills the fields, locking them and hiding
 * the photo area when the status is "1". The save button validates the input locally before
 * calling the presenter's add. Three click handlers each open a source picker that sets one of the
 * sfz, scsfz and xczp flags and clears the other two; takeSuccess later reads those flags to
 * choose where the picture is displayed while the presenter uploads it. TakePhoto receives the
 * activity's onCreate, onSaveInstanceState and onActivityResult calls through the overrides below.
 */
package com.velvafen.tzb123.business.mine.realname.ui;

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

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.bumptech.glide.Glide;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.mine.information.model.InformationResponseVo;
import com.velvafen.tzb123.business.mine.realname.contract.RealNameContract;
import com.velvafen.tzb123.business.mine.realname.presenter.RealNamePresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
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
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

@CreatePresenter(RealNamePresenter.class)
public class RealNameActivity extends BaseActivity<RealNameContract.IView, RealNamePresenter> implements RealNameContract.IView, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.toobarback)
    ImageView mTtoolBar;
    @BindView(R.id.search_time)
    TextView mTvState;//状态
    @BindView(R.id.name_content)
    EditText nameContent;//姓名
    @BindView(R.id.code_content)
    EditText codeContent;//身份证号

    @BindView(R.id.sczlLayout)
    LinearLayout sczlLayout;//上传照片 layout

    @BindView(R.id.sfzImg)
    ImageView sfzImg;//身份证照片
    @BindView(R.id.scsfzImg)
    ImageView scsfzImg;//手持身份证照片
    @BindView(R.id.pjxcImg)
    ImageView pjxcImg;//拍摄的现场拍照图片

    @BindView(R.id.ckImg)
    ImageView ckImg;//查看图片按钮

    @BindView(R.id.sfck)
    TextView sfck;//是否查看图片按钮

    /**
     * Created by getTakePhoto. The picker listeners use this field directly, so it relies on
     * onCreate having called getTakePhoto first.
     */
    private TakePhoto takePhoto;

    /**
     * The picker listeners set one of these three flags and clear the other two. All three start
     * false, and takeSuccess reads them to choose the target image view.
     */
    private boolean sfz = false;//身份证图片
    private boolean scsfz = false;  ///手持身份证照片
    private boolean xczp = false;  ///现场照片


    /**
     * The loading dialog currently on screen. showProgress replaces it and dismissProgress closes
     * it.
     */
    LoadingDialogFragment mLoadingDialogFragment;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_real_name);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Called before super.onCreate, so the TakePhoto instance exists and has received any
        // saved state before the rest of creation runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Checks run in this order: empty name, empty ID number, then IDCardValidate on the
        // untrimmed text. The first failure shows its message and stops. Only when all three pass
        // is add called, and it receives the untrimmed values.
        findViewById(R.id.tv_the_save).setOnClickListener(v -> {
            System.out.println(nameContent.getText().toString().trim().length());
            if (nameContent.getText().toString().trim().length() == 0) {
                showErrorMsg("请输入姓名");
                return;
            }
            if (codeContent.getText().toString().trim().length() == 0) {
                showErrorMsg("请输入身份证号");
                return;
            }
            if (!IDCardValidate.validateEffective(codeContent.getText().toString())) {
                showErrorMsg("请输入正确的身份证号");
                return;
            }

            getMvpPresenter().add(nameContent.getText().toString(),codeContent.getText().toString());
        });

    }

    @Override
    public void showInformation(InformationResponseVo informationResponseVo) {
        // A null response, or one without an information object, leaves the screen unchanged.
        if(informationResponseVo!=null&&informationResponseVo.getInformationVo()!=null){
            nameContent.setText(informationResponseVo.getInformationVo().getUserRealName());
            codeContent.setText(informationResponseVo.getInformationVo().getUserRealCard());
            // Only the exact string "1" counts as verified. Any other value, including null, shows
            // "未认证", re-enables editing and shows the photo area.
            if("1".equals(informationResponseVo.getInformationVo().getUserRealStatus())){
                mTvState.setText("已认证");
                sczlLayout.setVisibility(View.GONE);
                nameContent.setEnabled(false);
                codeContent.setEnabled(false);
            }else {
                mTvState.setText("未认证");
                sczlLayout.setVisibility(View.VISIBLE);
                nameContent.setEnabled(true);
                codeContent.setEnabled(true);
            }
        }

    }

    @Override
    public void showErrorMsg(String msg) {
        showErrorAlertDialog(msg);
    }

    @Override
    public void showProgress() {
        // Any earlier dialog is closed before a new one is created, so back-to-back requests such
        // as the info load and a save leave one dialog showing.
        if (mLoadingDialogFragment != null) {
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
        mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        if (mLoadingDialogFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mLoadingDialogFragment).commitAllowingStateLoss();
        } else {
            mLoadingDialogFragment.show(getSupportFragmentManager(), "dialog");
        }    }

    @Override
    public void dismissProgress() {
        // Does nothing when there is no dialog or when it has already been closed.
        if (mLoadingDialogFragment != null && mLoadingDialogFragment.getDialog() != null
                && mLoadingDialogFragment.getDialog().isShowing()) {
            mLoadingDialogFragment.dismiss();
        }
    }

    @Override
    public void returnsList(int dex) {
        // The presenter's add passes 1, which shows the save message. Any other value shows the
        // modify message, and the screen finishes in both cases.
        if(dex ==1){
            showSuccessAlertDialog("保存成功");
        }else {
            showSuccessAlertDialog("修改成功");
        }
        finish();
    }

    @Override
    public void showImageUploadSuccess() {
        showSuccessAlertDialog("图片上传成功");
    }

    @OnClick(R.id.sczlLayout)
    public void sczlLayoutClick(){
        // Hides the preview button and sets isShow, so the next sfck click shows it again.
        ckImg.setVisibility(View.GONE);
        isShow=true;
    }

    @OnClick(R.id.toobarback)
    public void toobarBack(View v) {
        finish();
    }

    @OnTouch(R.id.toobarback)
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mTtoolBar.setBackgroundResource(R.color.fanhuibg);
                break;
            }

            case MotionEvent.ACTION_UP: {
                mTtoolBar.setBackgroundResource(R.color.transparent);
                break;
            }
            default:
                break;
        }
        // Returning false lets the click handler on the same view still get the event, so back
        // navigation works alongside the pressed-colour feedback set above.
        return false;
    }

    /**
     * Toggle state for ckImg. When true, the next sfck click shows the button.
     */
    private boolean isShow=false;


    @OnClick(R.id.sfck)
    public void sfckClick(){
        // Each click flips ckImg, so the button goes visible, then hidden, then visible again.
        if(isShow){
            ckImg.setVisibility(View.VISIBLE);
            isShow=false;
        }else {
            ckImg.setVisibility(View.GONE);
            isShow=true;
        }
    }

    @OnClick(2131296864)
    public void onViewClicked() {
        // Picker for the xczp image. The camera target is a new jpg under temp on external
        // storage, named by the current millisecond, and its parent directory is created if it is
        // missing.
        File file=new File(Environment.getExternalStorageDirectory(), "/temp/"+System.currentTimeMillis()+".jpg");
        if(!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        // The Uri is built before the picker opens and captured by the listener, so the camera
        // writes to this file. The gallery choice does not use it.
        Uri imageUri = Uri.fromFile(file);
        SelectGetPictureTypeDialogFragment fragment = SelectGetPictureTypeDialogFragment.newInstance();
        fragment.showAllowingStateLoss(getSupportFragmentManager(), "select_dialog");
        fragment.setSelectListener(new SelectGetPictureTypeDialogFragment.SelectListener() {
            @Override
            public void onSelectedMakePhoto() {
                // The flags only have to be set before takeSuccess runs, and that callback comes
                // after the picker returns through onActivityResult.
                takePhoto.onPickFromCapture(imageUri);
                sfz = false;
                scsfz = false ;
                xczp=true;
            }

            @Override
            public void onSelectedAlbum() {
                takePhoto.onPickFromGallery();
                sfz = false;
                scsfz = false ;
                xczp=true;
            }
        });
    }
    @OnClick(R.id.sfzImg)
    public void sfzImgonViewClicked() {
        // Same flow as the xczp picker, but marks sfz as the display target.
        File file=new File(Environment.getExternalStorageDirectory(), "/temp/"+System.currentTimeMillis()+".jpg");
        if(!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        SelectGetPictureTypeDialogFragment fragment = SelectGetPictureTypeDialogFragment.newInstance();
        fragment.showAllowingStateLoss(getSupportFragmentManager(), "select_dialog");
        fragment.setSelectListener(new SelectGetPictureTypeDialogFragment.SelectListener() {
            @Override
            public void onSelectedMakePhoto() {
                takePhoto.onPickFromCapture(imageUri);
                sfz = true;
                scsfz = false ;
                xczp=false;
            }

            @Override
            public void onSelectedAlbum() {
                takePhoto.onPickFromGallery();
                sfz = true;
                scsfz = false ;
                xczp=false;
            }
        });
    }

    @OnClick({R.id.scsfzImg})
    public void scsfzImgonViewClicked() {
        // Same flow as the other picker handlers, but marks scsfz as the display target.
        File file=new File(Environment.getExternalStorageDirectory(), "/temp/"+System.currentTimeMillis()+".jpg");
        if(!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        SelectGetPictureTypeDialogFragment fragment = SelectGetPictureTypeDialogFragment.newInstance();
        fragment.showAllowingStateLoss(getSupportFragmentManager(), "select_dialog");
        fragment.setSelectListener(new SelectGetPictureTypeDialogFragment.SelectListener() {
            @Override
            public void onSelectedMakePhoto() {
                takePhoto.onPickFromCapture(imageUri);
                sfz = false;
                scsfz = true ;
                xczp=false;
            }

            @Override
            public void onSelectedAlbum() {
                takePhoto.onPickFromGallery();
                sfz = false;
                scsfz = true ;
                xczp=false;
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto store its own state in the bundle, which onCreate passes back to it.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Forwarded first so TakePhoto can turn camera and gallery results into takeSuccess,
        // takeFail or takeCancel calls.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uses the compressed copy's path. If the result, the image or the path is missing,
        // control falls through to the failure message at the end.
        if (result != null) {
            TImage textd = result.getImage();
            if (textd != null) {
                 String filePath=textd.getCompressPath();
                if(!TextUtils.isEmpty(filePath)){
                    // The upload and the preview start from the same path, and the preview target
                    // depends on which flag the last picker choice set.
                    getMvpPresenter().uploadImage(filePath);
                    runOnUiThread(() -> {
                        if (sfz) {
                            Glide.with(this).load(new File(filePath)).into(sfzImg);
                        }
                        if(scsfz){
                            Glide.with(this).load(new File(filePath)).into(scsfzImg);
                        }
                        if(xczp){
                            Glide.with(this).load(new File(filePath)).into(pjxcImg);
                        }
                    });
                    // Returning here skips the failure message below.
                    return;
                }
            }
        }
        showErrorMsg("照片获取失败");

    }

    @Override
    public void takeFail(TResult result, String msg) {
        showErrorMsg(msg);
    }

    /**
     * A cancelled pick changes nothing on screen, and the flags keep the last choice.
     */
    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Returns the permission state that PermissionManager reports for the method TakePhoto is
        // about to run.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
        }
        return type;
    }

    public TakePhoto getTakePhoto() {
        // Built once and wrapped by TakePhotoInvocationHandler, so picker calls go through invoke
        // above for permission checks.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }

        // The compression config is rebuilt and applied on every call, not only the first. Luban
        // limits output to 800 by 800 pixels and 100 * 1024 = 102400 bytes. enableReserveRaw keeps
        // the original file next to the compressed copy whose path takeSuccess reads, and false
        // turns off TakePhoto's compression dialog.
        CompressConfig compressConfig = CompressConfig.ofLuban(new LubanOptions.Builder()
                .setMaxHeight(800).setMaxWidth(800).setMaxSize(100 * 1024).create());
        compressConfig.enableReserveRaw(true);
        takePhoto.onEnableCompress(compressConfig, false);
        return takePhoto;
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions that use this converter are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

}
