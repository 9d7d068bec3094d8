/*
 * Runs the settings screen: a version label, links to other screens, a data sync trigger and an
 * in-app update flow. onCreate reads cached update info from MMKV and sets mHasNewVersion. A tap
 * on the version row then either opens DownloadAppDialogFragment or shows a toast saying there is
 * no update. Confirming in the dialog starts a download through DownloadAppUtils. Aria then
 * reports progress, failure and completion to the three annotated methods, which update the same
 * dialog and finally start installation.
 */
package com.velvafen.tzb123.business.setting.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.talviria.app.library.mvp.annotation.CreatePresenter;
import com.talviria.app.library.util.ApkInfoUtil;
import com.talviria.app.library.util.GsonUtil;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.aboutUs.ui.AboutUsActivity;
import com.velvafen.tzb123.business.feedback.ui.FeedbackActivity;
import com.velvafen.tzb123.business.setting.contract.SettingsContract;
import com.velvafen.tzb123.business.setting.model.SettingVO;
import com.velvafen.tzb123.business.setting.presenter.SettingsPresenter;
import com.velvafen.tzb123.business.termsService.ui.TermsServieActivity;
import com.velvafen.tzb123.common.dialog.DownloadAppDialogFragment;
import com.velvafen.tzb123.service.SaveDataToDBService;
import com.velvafen.tzb123.util.updateapp.DownloadAppUtils;
import com.velvafen.tzb123.view.TToolbar;
import com.tencent.mmkv.MMKV;

@CreatePresenter(SettingsPresenter.class)
public class SettingsActivity extends BaseActivity<SettingsContract.IView, SettingsPresenter> implements SettingsContract.IView {


    @BindView(R.id.tv_bill)
    TextView mTvBill;
    Unbinder unbinder;
    @BindView(R.id.version_content)
    TextView versionContent;
    @BindView(R.id.tool_setting)
    TToolbar mTToolbar;
    @BindView(R.id.img_red)
    ImageView mImageRed;
    private SettingVO mSettingVO;
    private boolean mHasNewVersion;
    private DownloadAppDialogFragment mDownloadAppDialogFragment;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_settings);
        // Binding right after setContentView fills the @BindView fields and wires onViewClicked;
        // the returned Unbinder is kept in unbinder.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar's left button closes the screen.
        mTToolbar.setOnLeftClickListener(this::finish);
        String versionName = ApkInfoUtil.getVersionName(this);
        versionContent.setText("v" + versionName);
        // APP_UPDATE_INFO holds SettingVO JSON. When it is missing or empty, mHasNewVersion stays
        // false and mImageRed is left as the layout set it.
        String appUpdateInfo = MMKV.defaultMMKV().decodeString("APP_UPDATE_INFO");
        if (!TextUtils.isEmpty(appUpdateInfo)) {
            mSettingVO = GsonUtil.fromJson(appUpdateInfo, SettingVO.class);
            // Any string mismatch counts as a new version. For example, a stored "2.1.0" against
            // an installed "2.0.3" sets the flag and shows the red dot.
            if (mSettingVO != null && !mSettingVO.getAndroid_version().equals(versionName)) {
                mHasNewVersion = true;
                mImageRed.setVisibility(View.VISIBLE);
            }
        }
        // Registering makes Aria deliver this activity's download events to running, onError and
        // taskComplete.
        Aria.download(this).register();
    }

    @OnClick({R.id.tv_bill, R.id.tv_base_info, R.id.tv_name_verify, R.id.version, R.id.tv_syn_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bill:
                navigatorTo(TermsServieActivity.class);
                break;
            case R.id.tv_name_verify:
                navigatorTo(FeedbackActivity.class);
                break;
            case R.id.tv_base_info:
                navigatorTo(AboutUsActivity.class);
                break;
            case R.id.tv_syn_data:
                Intent intent = new Intent(this, SaveDataToDBService.class);
                // The service starts with LOAD_BASE_DATA set to 0. The "syncing data" toast shows
                // at once and does not wait for the sync to finish.
                intent.putExtra("LOAD_BASE_DATA", 0);
                startService(intent);
                Toast.makeText(this, "正在同步数据", Toast.LENGTH_SHORT).show();
                break;
            case R.id.version:
                if (mHasNewVersion) {
                    // A second tap while the dialog is visible does nothing, so two update dialogs
                    // cannot stack.
                    if (mDownloadAppDialogFragment != null && mDownloadAppDialogFragment.isVisible()) {
                        return;
                    }
                    // The third argument is true only when getAndroid_must() returns exactly 1;
                    // any other value gives false.
                    mDownloadAppDialogFragment = DownloadAppDialogFragment.newInstance(
                            mSettingVO.getAndroid_version(), mSettingVO.getAndroid_content(), mSettingVO.getAndroid_must() == 1);
                    mDownloadAppDialogFragment.showAllowingStateLoss(getSupportFragmentManager(), "update");
                    // On confirm, the download uses the cached URL and version, and the dialog is
                    // switched to state 1.
                    mDownloadAppDialogFragment.setDownloadListener(() -> {
                        DownloadAppUtils.download(this, mSettingVO.getAndroid_url(), mSettingVO.getAndroid_version());
                        mDownloadAppDialogFragment.setState(1);
                    });
                } else {
                    // The toast says the app is already the latest version.
                    Toast.makeText(this, "当前已是最新版本！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Download.onTaskRunning
    protected void running(DownloadTask task) {
        // getPercent gives the progress that the dialog's progress display shows.
        int p = task.getPercent();
        // The null check covers events that arrive before the version row has ever created the
        // dialog.
        if (mDownloadAppDialogFragment != null) {
            mDownloadAppDialogFragment.showProgress(p);
        }
    }

    @Download.onTaskFail
    protected void onError(DownloadTask task) {
        if (mDownloadAppDialogFragment != null) {
            mDownloadAppDialogFragment.showDownloadError();
        }
    }

    @Download.onTaskComplete
    protected void taskComplete(DownloadTask task) {
        if (mDownloadAppDialogFragment != null) {
            // The dialog is dismissed before installApk runs. Installation is started even when
            // there is no dialog.
            mDownloadAppDialogFragment.dismissAllowingStateLoss();
        }
        DownloadAppUtils.installApk(this);
    }

}
