/*
 * Fills the about screen with the contact phone and WeChat account from server JSON, the installed
 * version name, the distribution channel and whether a newer version exists. The presenter
 * delivers this data through showAbout, which also sets mHasNewVersion and mSettingVo for
 * versionClick to read. A version click opens a download dialog, and its confirm button starts the
 * download through DownloadAppUtils. The Aria registration in onCreate sends download progress,
 * failure and completion back through running, onError and taskComplete. Those methods update the
 * dialog and finally install the APK.
 */
package com.velvafen.tzb123.business.mine.ui;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.alibaba.fastjson.JSON;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.base.BaseToast;
import com.velvafen.tzb123.business.login.termsservice.ui.TermsServieActivity;
import com.velvafen.tzb123.business.login.termsservice.ui.UserAgreementActivity;
import com.velvafen.tzb123.business.toolbox.contract.AboutHelperContract;
import com.velvafen.tzb123.business.toolbox.model.AboutUsVo;
import com.velvafen.tzb123.business.SettingVo;
import com.velvafen.tzb123.business.mine.presenter.AboutHelperPresenter;
import com.velvafen.tzb123.common.dialog.DownloadAppDialogFragment;
import com.velvafen.tzb123.common.util.tool.ApkInfoUtil;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.util.updateapp.DownloadAppUtils;
import com.meituan.android.walle.WalleChannelReader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uber.autodispose.AutoDisposeConverter;

@CreatePresenter(AboutHelperPresenter.class)
public class AboutHelperActivity extends BaseActivity<AboutHelperContract.IView, AboutHelperPresenter> implements AboutHelperContract.IView {

    @BindView(R.id.img_red)
    ImageView imgRed;
    /**
     * Set to true only by showAbout, when the server version is higher than the installed one.
     * versionClick uses it to choose between the update dialog and a toast.
     */
    private boolean mHasNewVersion;
    @BindView(R.id.versionCode)
    TextView versionCode;
    @BindView(R.id.version_content)
    TextView versionContent;
    @BindView(R.id.web)
    TextView web;
    /**
     * Stays null until showAbout receives non-empty upgrade JSON. versionClick reads it only when
     * mHasNewVersion is true, and that flag is set only after this field was found non-null.
     */
    private SettingVo mSettingVo;
    @BindView(R.id.phone_content)
    TextView tel;
    @BindView(R.id.wechat_content)
    TextView weChat;
    @BindView(R.id.chanal)
    TextView chAnal;
    @BindView(R.id.yinsi)
    TextView yinSi;
    @BindView(R.id.toobarback)
    ImageView tooBarBack;
    /**
     * Kept so that a second click opens no duplicate while the dialog is visible, and so that the
     * download callbacks can update it.
     */
    private DownloadAppDialogFragment mDownloadAppDialogFragment;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_abouthelper);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with Aria, so download events for it reach running, onError and
        // taskComplete.
        Aria.download(this).register();
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        showErrorAlertDialog(errorMsg);
    }

    @Override
    public void showAbout(String aboutUs, String upgradeJson) {
        // A null or empty aboutUs leaves the phone and WeChat texts as the layout set them.
        if (null != aboutUs && !"".equals(aboutUs)) {
            AboutUsVo aboutUsVo = JSON.parseObject(aboutUs, AboutUsVo.class);
            tel.setText(aboutUsVo.getTel());
            weChat.setText(aboutUsVo.getWeixin());
        }
        String versionName = ApkInfoUtil.getVersionName(this);
        versionCode.setText(versionName);
        // "web" is the default channel that is shown when the installed APK carries no channel
        // information.
        String channel = WalleChannelReader.getChannel(getApplicationContext(), "web");
        chAnal.setText(channel);
        // Empty upgradeJson leaves versionContent, the red dot and mHasNewVersion unchanged, so a
        // later version click only shows the toast.
        if (!TextUtils.isEmpty(upgradeJson)) {
            mSettingVo = JSON.parseObject(upgradeJson, SettingVo.class);
            if (null != mSettingVo) {
                // Versions are compared part by part as numbers. The app counts as outdated only
                // when the server version is higher than the installed name, so an equal or lower
                // version means up to date.
                if (compareVersions(mSettingVo.getAndroidVersion(), versionName) > 0) {
                    mHasNewVersion = true;
                    imgRed.setVisibility(View.VISIBLE);
                    versionContent.setText("发现新版本");
                } else {
                    versionContent.setText("已是最新版");
                }
            }
        }
    }

    @OnClick(R.id.toobarback)
    public void tooBarBack(View view) {
        finish();
    }

    @OnTouch(R.id.toobarback)
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            tooBarBack.setBackgroundResource(R.color.fanhuibg);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            tooBarBack.setBackgroundResource(R.color.transparent);
        }
        // Returning false does not consume the touch, so the click listener still fires and
        // finish() runs.
        return false;
    }

    @OnClick(R.id.wechat)
    public void weChatClick() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, weChat.getText());
        clipboard.setPrimaryClip(clip);
        if (clipboard.hasPrimaryClip()) {
            CharSequence text = clipboard.getPrimaryClip().getItemAt(0).getText();
        }
        showErrorAlertDialog("快递通知宝公众号复制成功，请到微信中搜索添加");
    }

    @OnClick(R.id.web)
    public void webClick() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse("https://www.notifyapp.example/");
        intent.setData(content_url);
        startActivity(intent);
    }

    @OnClick(R.id.version)
    public void versionClick() {
        if (mHasNewVersion) {//提示更新版本、版本内容
            //弹出更新窗口(下载)
            if (null != mDownloadAppDialogFragment && mDownloadAppDialogFragment.isVisible()) {
                return;
            }

            mDownloadAppDialogFragment = DownloadAppDialogFragment.newInstance(mSettingVo.getAndroidVersion(),
                    mSettingVo.getAndroidContent(), mSettingVo.getAndroidMust() == 1);
            mDownloadAppDialogFragment.showAllowingStateLoss(getSupportFragmentManager(), "update");
            // The download starts only when the user confirms in the dialog, which is then set to
            // state 1. Progress arrives later through running.
            mDownloadAppDialogFragment.setDownloadListener(() -> {
                DownloadAppUtils.download(this, mSettingVo.getAndroidUrl(), mSettingVo.getAndroidVersion());
                mDownloadAppDialogFragment.setState(1);
            });

        } else {//提示当前是最新版本
            BaseToast.getToast().showMessage(this, "当前已是最新版本");
        }
    }

    @OnClick(R.id.phone_content)
    public void phoneClick() {

        RxPermissions rxPermissions = new RxPermissions(this);

        // RxPermissions shows the system prompt only if CALL_PHONE is not yet granted, then emits
        // one boolean result.
        rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
            if (!granted) {
                // When permission is denied, this offers to open this app's system details page,
                // where the permission can be granted. The cancel action does nothing.
                showZDYDialog("提示", "未授权拨打电话权限，通话功能无法使用", () -> {
                    Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", getPackageName(), null));
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(localIntent);
                }, () -> {
                }, "去设置", "取消");
            } else {
                // ACTION_DIAL opens the dialer with the number currently shown in tel filled in;
                // it does not place the call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel.getText().toString()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.yinsi)
    public void yinSiClick() {
        navigatorTo(TermsServieActivity.class);
    }

    @OnClick(R.id.xieyi)
    public void xieyiClick() {
        navigatorTo(UserAgreementActivity.class);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    /**
     * Compares dotted versions segment by segment and counts missing segments as 0. For example,
     * "1.10" against "1.9" compares 10 with 9 and returns 1, while "2.0" against "2" pads the
     * second to 0 and returns 0.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long x = i < pa.length ? versionPart(pa[i]) : 0;
            long y = i < pb.length ? versionPart(pb[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static long versionPart(String part) {
        // Keeps only the leading digits and drops everything from the first non-digit onward, so
        // "3beta" becomes "3" and "rc1" becomes "".
        String digits = part.trim().replaceAll("\\D.*", "");
        // A segment that does not start with a digit counts as 0.
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }

    protected void running(DownloadTask task) {
        int p = task.getPercent();   //任务进度百分比
        if (null != mDownloadAppDialogFragment) {
            // Progress is dropped if this activity never opened a download dialog.
            mDownloadAppDialogFragment.showProgress(p);
        }
    }

    protected void onError(DownloadTask task) {
        if (null != mDownloadAppDialogFragment) {
            mDownloadAppDialogFragment.showDownloadError();
        }
    }

    protected void taskComplete(DownloadTask task) {
        //在这里处理任务完成的状态
        if (null != mDownloadAppDialogFragment) {
            // The dialog is closed before the installer starts. installApk runs even when no
            // dialog exists.
            mDownloadAppDialogFragment.dismissAllowingStateLoss();
        }
        DownloadAppUtils.installApk(this);
    }

}
