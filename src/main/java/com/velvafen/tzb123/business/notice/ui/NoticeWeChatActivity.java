/*
 * Shows a WeChat notice-binding screen: the presenter hands a NoticeWeChatVo to showData, which
 * fills the user counts and expiry text and, on a background thread, writes a QR image of the
 * item's URL with a logo bitmap to a file, then loads it into wxImage on the UI thread. The save
 * and share buttons each request storage permission, hide the refresh icon and draw the view with
 * id image into a bitmap. That bitmap is then either stored in the gallery or passed to a share
 * chooser. The refresh icon asks the presenter to reload, and bindAutoDispose ties streams to
 * ON_DESTROY.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.base.BaseToast;
import com.velvafen.tzb123.business.notice.contract.NoticeWeChatContract;
import com.velvafen.tzb123.business.notice.model.NoticeWeChatVo;
import com.velvafen.tzb123.business.notice.presenter.NoticeWeChatPresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.common.util.tool.DensityUtil;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.util.ImgUtils;
import com.velvafen.tzb123.util.QrCodeUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.File;
import java.text.SimpleDateFormat;

import io.reactivex.functions.Consumer;

@CreatePresenter(NoticeWeChatPresenter.class)
public class NoticeWeChatActivity extends BaseActivity<NoticeWeChatContract.IView,NoticeWeChatPresenter> implements NoticeWeChatContract.IView {

    @BindView(R.id.toobarback)
    ImageView mTtoolBar;
    @BindView(R.id.wxImage)
    ImageView wxImage;
    @BindView(R.id.user_count)
    TextView userCount;
    @BindView(R.id.user_bind_count)
    TextView userBindCount;
    @BindView(R.id.expire)
    TextView expire;
    @BindView(R.id.tv_refresh)
    ImageView mTvRefresh;
    /**
     * Holds the loading dialog currently on screen, if any; showProgress replaces it and
     * dismissProgress closes it.
     */
    LoadingDialogFragment mLoadingDialogFragment;


    /**
     * Does nothing; the layout is set in onCreate instead.
     */
    @Override
    protected void initContentView() {
        return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_we_chat);
        // Binding must follow setContentView, because the bindings search the window's decor view
        // for the required ids.
        ButterKnife.bind(this);
        //保存图片
        findViewById(R.id.save_picture).setOnClickListener(view -> saveImage());
        //分享图片
        findViewById(R.id.share_img).setOnClickListener(view -> shareImg());
    }


    @OnClick(R.id.toobarback)
    public void toobarBack(View view) {
        finish();
    }

    /**
     * Darkens the back button's background while it is pressed and clears it on release. Returning
     * false leaves the event unconsumed, so the click listener still receives it and toobarBack
     * runs.
     */
    @OnTouch(R.id.toobarback)
    public boolean onTouch(View v, MotionEvent event) {
        //设置ToolBar的按钮的颜色等属性
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mTtoolBar.setBackgroundResource(R.color.fanhuibg);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            mTtoolBar.setBackgroundResource(R.color.transparent);
        }
        return false;
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        showErrorAlertDialog(errorMsg);
    }

    @Override
    public void showData(NoticeWeChatVo noticeWeChatVo) {

        userCount.setText(noticeWeChatVo.getUserCount());
        userBindCount.setText(noticeWeChatVo.getUserBindCount());
        // Type "1" means no end date. For any other type, getExpire is read as a count of seconds
        // and multiplied by 1000, because SimpleDateFormat formats milliseconds. A non-numeric
        // expire string throws NumberFormatException here.
        if("1".equals(noticeWeChatVo.getType())){//1：长期有效
            expire.setText("有效期至：长期有效");
        }else{
            expire.setText("有效期至："+new SimpleDateFormat("yyyy-MM-dd").format(Long.parseLong(noticeWeChatVo.getExpire())*1000));
        }

        // QR creation and the file write run off the main thread. Only the final decode and
        // setImageBitmap go through runOnUiThread, because views may be touched only on the UI
        // thread.
        new Thread(() -> {
            // The millisecond timestamp in the name gives each call its own file.
            String qrCodeFilePath = getFileRoot(NoticeWeChatActivity.this) +
                    File.separator + "qr_" + System.currentTimeMillis() + ".jpg";
            Bitmap logoBitmap = getBitmap(this,R.drawable.wxtz_logo);
            //创建二维码
            boolean success = QrCodeUtil.createQrImage(noticeWeChatVo.getUrl().trim(), DensityUtil.dip2px(NoticeWeChatActivity.this, 250),
                    DensityUtil.dip2px(NoticeWeChatActivity.this, 250), logoBitmap, qrCodeFilePath);

            // If creation fails, wxImage keeps whatever it showed before.
            if (success) {
                runOnUiThread(() -> {
                    //图片显示
                    Bitmap qrCodeBitmap = BitmapFactory.decodeFile(qrCodeFilePath);
                    wxImage.setImageBitmap(qrCodeBitmap);
                });
            }

        }).start();
    }

    /***************************************************************************
     * 创建View图像
     */
    public Bitmap createViewBitmap(View view) {
        // The bitmap is 100 pixels taller than the view. After the white erase, the view is drawn
        // from the top, which leaves a white strip below the captured content. The view must
        // already be laid out, since a width of zero makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight() + 100, Bitmap.Config.ARGB_8888);
        //设置背景颜色为白色
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    private static Bitmap getBitmap(Context context, int vectorDrawableId) {
        Bitmap bitmap;
        // Above API level 21 the drawable is drawn onto a canvas at its intrinsic size, which also
        // handles vector drawables that decodeResource cannot turn into a bitmap. On older levels
        // the resource is decoded directly.
        if (Build.VERSION.SDK_INT > 21) {
            //vectorDrawable转为bitmap方法
            Drawable vectorDrawable = context.getDrawable(vectorDrawableId);
            bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                    vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);
        } else {
            //png,jpg,svg转为bitmap方法
            bitmap = BitmapFactory.decodeResource(context.getResources(), vectorDrawableId);
        }
        return bitmap;
    }

    /**
     * Uses the app-specific external files directory when external storage is mounted and that
     * directory is available. Otherwise it falls back to internal files storage.
     */
    private String getFileRoot(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                return external.getAbsolutePath();
            }
        }
        return context.getFilesDir().getAbsolutePath();
    }

    @Override
    public void showProgress() {
        // The previous dialog is dismissed with state loss allowed, so this can be called after
        // onSaveInstanceState without throwing.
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
        // Dismisses only when a dialog exists and is showing, so calling this without an earlier
        // showProgress does nothing.
        if (mLoadingDialogFragment != null && mLoadingDialogFragment.getDialog() != null && mLoadingDialogFragment.getDialog().isShowing()) {
            mLoadingDialogFragment.dismiss();
        }
    }

    /**
     * 分享图片
     */
    private void shareImg() {
        // The refresh icon is hidden so it does not show in the shared image; both permission
        // outcomes below make it visible again.
        mTvRefresh.setVisibility(View.INVISIBLE);
        RxPermissions rxPermissions;
        rxPermissions = new RxPermissions(NoticeWeChatActivity.this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {

            @Override
            public void accept(@NonNull Boolean granted) {
                // When permission is denied, the dialog's first action opens this app's system
                // settings page so the permission can be granted there; the second action does
                // nothing.
                if (!granted) {
                    runOnUiThread(() -> mTvRefresh.setVisibility(View.VISIBLE));
                    showZDYDialog("提示", "未授权，二维码无法分享！",
                            () -> {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                        .setData(Uri.fromParts("package", getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            },
                            () -> {

                            }, "去设置", "取消");
                } else {

                    // The capture happens before the icon is shown again, which keeps the icon out
                    // of the bitmap.
                    Bitmap mBitmap = createViewBitmap(findViewById(R.id.image));
                    runOnUiThread(() -> mTvRefresh.setVisibility(View.VISIBLE));
                    // insertImage returns the new media item's URI as a string, or null when the
                    // image could not be stored; in that case sharing is skipped without a
                    // message.
                    String insertedPath = MediaStore.Images.Media.insertImage(getContentResolver(), mBitmap, null, null);
                    if (insertedPath == null) {
                        return;
                    }
                    Uri path = Uri.parse(insertedPath);
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, path);
                    startActivity(Intent.createChooser(shareIntent, "分享"));

                }
            }
        });


    }

    /***********************************************************
     * 保存二维码
     */
    private void saveImage() {
        // As in shareImg, the refresh icon is hidden so the captured bitmap leaves it out.
        mTvRefresh.setVisibility(View.INVISIBLE);
        RxPermissions rxPermissions;
        rxPermissions = new RxPermissions(NoticeWeChatActivity.this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {

            @Override
            public void accept(@NonNull Boolean granted) {
                if (!granted) {
                    showZDYDialog("提示", "未授权，二维码无法保存！",
                            () -> {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                        .setData(Uri.fromParts("package", getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            },
                            () -> {

                            }, "去设置", "取消");
                } else {
                    // Capture and save are wrapped in runOnUiThread so the view is drawn on the UI
                    // thread, whatever thread delivers the permission result.
                    // Activity.runOnUiThread runs the action at once when it is already on that
                    // thread.
                    runOnUiThread(() -> {
                        Bitmap mBitmap = createViewBitmap(findViewById(R.id.image));
                        runOnUiThread(() -> mTvRefresh.setVisibility(View.VISIBLE));
                        //保存至相册
                        if (ImgUtils.saveImageToGallery(getApplicationContext(), mBitmap)) {
                            runOnUiThread(() -> BaseToast.getToast().showMessage(getApplicationContext(), "保存图片成功"));
                        } else {
                            runOnUiThread(() -> BaseToast.getToast().showMessage(getApplicationContext(), "保存图片失败,请稍后重试"));
                        }
                    });


                }
            }
        });

    }

    /**
     * Passes the reload to the presenter; this activity does no fetching itself.
     */
    @OnClick(R.id.tv_refresh)
    public void onViewClicked() {
        getMvpPresenter().refresh();
    }

    /**
     * Streams converted with this converter are disposed when the activity reaches ON_DESTROY, so
     * late results are not delivered to a destroyed screen.
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
