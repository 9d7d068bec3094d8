/*
 * Shows the about-and-help screen: contact numbers, installed version, distribution channel and an
 * app-update entry. onCreate sets the feedback badge from the launching intent and registers with
 * Aria, so download events reach running, onError and taskComplete through the generated proxy.
 * The presenter calls showAbout with two JSON strings. showAbout fills the contact views and sets
 * mHasNewVersion, which versionClick reads to open the update dialog that starts the download.
 * View fields are assigned by the ButterKnife binding that initContentView triggers.
 */
package com.velvafen.tzb123.business.toolbox.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.walle.WalleChannelReader;

import butterknife.ButterKnife;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.base.BaseToast;
import com.velvafen.tzb123.business.SettingVo;
import com.velvafen.tzb123.business.feedback.ui.FeedbackActivity;
import com.velvafen.tzb123.business.home.ui.HomeActivity;
import com.velvafen.tzb123.business.notice.ui.UsingStrategyActivity;
import com.velvafen.tzb123.business.termsservice.ui.TermsServieActivity;
import com.velvafen.tzb123.business.toolbox.contract.AboutHelperContract;
import com.velvafen.tzb123.business.toolbox.model.AboutUsVo;
import com.velvafen.tzb123.business.toolbox.presenter.AboutHelperPresenter;
import com.velvafen.tzb123.common.dialog.DownloadAppDialogFragment;
import com.velvafen.tzb123.common.util.tool.ApkInfoUtil;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.util.updateapp.DownloadAppUtils;

import com.alibaba.fastjson.JSON;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uber.autodispose.AutoDisposeConverter;

@CreatePresenter(AboutHelperPresenter.class)
@SuppressLint("CheckResult")
public class AboutHelperActivity extends BaseActivity<AboutHelperContract.IView,AboutHelperPresenter> implements AboutHelperContract.IView{
    public DownloadAppDialogFragment mDownloadAppDialogFragment;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_abouthelper);
        ButterKnife.bind(this);
    }

    /**
     * Parsed server settings. This is non-null whenever mHasNewVersion is true, because both are
     * set together inside the null check in showAbout.
     */
    public SettingVo mSettingVo;
    public boolean mHasNewVersion;
    public ImageView imgRed;
    public TextView versionCode;
    public TextView versionContent;
    public TextView web;
    public TextView tel;
    public TextView complaint;
    public TextView wechat;
    public TextView chanal;
     /*反馈*/
    public RelativeLayout feedback;
    /*使用协议*/
    public TextView yinsi;
    public ImageView toobarback;
    public ImageView imgredd;
    public TextView help;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      final String  versionName = ApkInfoUtil.getVersionName(this);
                   Bundle extras = getIntent().getExtras();
        // The badge is only touched when extras exist; otherwise it keeps the visibility the
        // layout gives it. This relies on imgredd already being bound, or setVisibility would
        // throw.
        if(extras!=null){
        // Only the exact string "0" hides the badge; any other value, including a missing key
        // (null), shows it.
        if("0".equals( extras.getString("feedbackunread"))){
            imgredd.setVisibility(View.GONE);

        }else{
            imgredd.setVisibility(View.VISIBLE);
        }}
         // Registering this activity lets Aria deliver download events through the
         // DownloadListenerProxy, which calls running, onError and taskComplete below.
         Aria.download(this).register();
    }

    public void webClick(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse("");
        intent.setData(content_url);
        startActivity(intent);

    }
    /**
     * Asks for CALL_PHONE at runtime. If it is denied, an alert is shown; if it is granted, the
     * dialer opens with the text currently in tel, which showAbout filled from the about-us JSON.
     */
    public void phoneClick(){
       new RxPermissions(this).request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
               if (!granted) {
                   showErrorAlertDialog("未授权拨打电话权限，通话功能无法使用");
               } else {
                   Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("" + tel.getText().toString()));
                   intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                   startActivity(intent);
               }

       });

    }
    /**
     * Same flow as phoneClick, but it dials the number shown in the complaint view.
     */
    public void complaintClick(){
        new RxPermissions(this).request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                if (!granted) {
                    showErrorAlertDialog("未授权拨打电话权限，通话功能无法使用");
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("" + complaint.getText().toString()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

        });

    }

    public void feedbackClick(){
        navigatorTo(FeedbackActivity.class);
    }

    public  void helpClick(){
        navigatorTo(UsingStrategyActivity.class);
    }

    public  void yinsiClick(){
        navigatorTo(TermsServieActivity.class);
    }
    /**
     * mHasNewVersion is only set by showAbout, so before the presenter answers every tap shows the
     * "already latest" toast.
     */
    public void versionClick(){
        if(mHasNewVersion){
            // Returning early while the dialog is visible keeps repeated taps from stacking
            // several update dialogs.
            if(mDownloadAppDialogFragment!=null&&mDownloadAppDialogFragment.isVisible()){
                return;
            }
            // The third argument is true only when getAndroidMust() is exactly 1; any other value
            // gives a non-forced dialog.
            mDownloadAppDialogFragment = DownloadAppDialogFragment.newInstance(mSettingVo.getAndroidVersion(),
                    mSettingVo.getAndroidContent(),
                    mSettingVo.getAndroidMust() == 1);
            // The state-loss variant avoids an exception if the activity has already saved its
            // state when the tap is handled.
            mDownloadAppDialogFragment.showAllowingStateLoss(getSupportFragmentManager(),"update");
            // When the dialog asks to download, the APK download starts and the dialog switches to
            // state 1. Progress then arrives through running, and the end through onError or
            // taskComplete.
            mDownloadAppDialogFragment.setDownloadListener(() -> {
                    DownloadAppUtils.download(AboutHelperActivity.this,mSettingVo.getAndroidUrl(),
                            mSettingVo.getAndroidVersion());
                    mDownloadAppDialogFragment.setState(1);
            });
        }else {


            BaseToast.getToast().showMessage(this, "当前已是最新版本");
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }

    @Override
    public void showErrorMsg(String msg) {
        showErrorAlertDialog(msg);
    }

    /**
     * The toolbar back icon shows the pressed colour on ACTION_DOWN and returns to transparent on
     * ACTION_UP. Returning false leaves the event unconsumed, so the click listener that calls
     * toobarBack still fires.
     */
    public boolean onTouch(View view,MotionEvent event){
        if(event.getAction()==event.ACTION_DOWN){
            toobarback.setBackgroundResource(R.color.fanhuibg);
        }else if(event.getAction()==event.ACTION_UP){
            toobarback.setBackgroundResource(R.color.transparent);

        }
        return false;
    }

    public void toobarBack(View view){
        onBackPressed();
    }

    /**
     * The first parameter carries the about-us JSON, parsed into AboutUsVo. If it is null or
     * empty, the contact views are left unchanged.
     */
    @Override
    public void showAbout(String todayMoney,String setting) {
        if(todayMoney!=null&&!"".equals(todayMoney)){
            AboutUsVo vo = JSON.parseObject(todayMoney,AboutUsVo.class);
            tel.setText(vo.getTel());
            complaint.setText(vo.getComplaint());
            wechat.setText(vo.getWeixin());
        }
        String versionName= ApkInfoUtil.getVersionName(this);
        versionCode.setText(versionName);
        // Reads the channel written into the APK by Walle, with "web" as the fallback when none is
        // present.
        final String   channel= WalleChannelReader.getChannel(getApplicationContext(),"web");
        chanal.setText(channel);
        // An empty or null settings string leaves mSettingVo and mHasNewVersion untouched.
        if( !TextUtils.isEmpty(setting)){
            mSettingVo = JSON.parseObject(setting, SettingVo.class);
            if(mSettingVo!=null){
                // A positive result from compareVersion(server version, installed version) marks
                // an update. mHasNewVersion is only ever set to true here, never reset.
                if(HomeActivity.compareVersion(mSettingVo.getAndroidVersion(), versionName)>0){
                    mHasNewVersion=true;
                    imgRed.setVisibility(View.VISIBLE);
                    versionContent.setText("");
                }else{

                    versionContent.setText("");
                }
            }
        }
    }

    /**
     * Called by the proxy on each running event. The null check covers downloads that arrive when
     * no update dialog was created.
     */
    public void running(DownloadTask task){

        int p = task.getPercent();
        if(mDownloadAppDialogFragment!=null){
            mDownloadAppDialogFragment.showProgress(p);
        }

    }
    public void onError(DownloadTask task){
        if(mDownloadAppDialogFragment!=null){
            mDownloadAppDialogFragment.showDownloadError();
        }

    }
    /**
     * The dialog is dismissed before installApk is called, so it does not stay over the installer.
     */
    public void taskComplete(DownloadTask task){
        if(mDownloadAppDialogFragment!=null){
            mDownloadAppDialogFragment.dismissAllowingStateLoss();
        }
        DownloadAppUtils.installApk(this);
    }
}
