/*
 * Shows a settings page with toggles saved in MMKV, cache clearing, data sync, and links to help,
 * feedback and article-number screens. onCreateView restores each switch from its stored string
 * ("0" is on, "1" is off) before it attaches the listeners that write changes back. Starting a
 * sync sets mSyncStarted, and only after that does a matching EventBus message bring up a
 * completion dialog. showVip stores the unread-feedback flag, which both shows or hides the red
 * dot and decides which feedback screen a tap opens.
 */
package com.velvafen.tzb123.business.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseFragment;
import com.velvafen.tzb123.business.home.contract.ToolboxContract;
import com.velvafen.tzb123.business.home.presenter.ToolboxPresenter;
import com.velvafen.tzb123.business.mine.feedback.ui.FeedListActivity;
import com.velvafen.tzb123.business.mine.feedback.ui.FeedbackActivity;
import com.velvafen.tzb123.business.mine.information.model.InformationVo;
import com.velvafen.tzb123.business.mine.ui.AboutHelperActivity;
import com.velvafen.tzb123.business.other.articleno.ui.ArticleNoActivity;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.service.SaveDataToDbService;
import com.velvafen.tzb123.util.CacheDataManager;
import com.tencent.mmkv.MMKV;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenter(ToolboxPresenter.class)
public class ToolboxFragment extends BaseFragment<ToolboxContract.IView, ToolboxPresenter> implements ToolboxContract.IView {


    /**
     * Checked state is persisted under KEY_SCAN_PALY as "0" for checked and "1" for unchecked.
     */
    @BindView(R.id.switchPaly)
    Switch switchPaly;
    @BindView(R.id.about)
    TextView about;
    @BindView(R.id.yjfk)
    TextView yjfk;
    @BindView(R.id.point)
    ImageView point;
    @BindView(R.id.yjfks)
    RelativeLayout yjfks;
    @BindView(R.id.switchEnableArtNo)
    Switch switchEnableArtNo;
    @BindView(R.id.switchPrintArtNo)
    Switch switchPrintArtNo;
    @BindView(R.id.settingArtNoLayout)
    LinearLayout settingArtNoLayout;
    @BindView(R.id.printArtNoLayout)
    LinearLayout printArtNoLayout;
    /**
     * Holds the ButterKnife binding so onDestroyView can release it; unbinding it twice throws.
     */
    Unbinder unbinder;


    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated without attaching it to the container, because it is returned from
        // onCreateView and the fragment framework adds it to the container.
        mContentView = inflater.inflate(R.layout.fragment_toolbox, container, false);
        unbinder = ButterKnife.bind(this, mContentView);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The switches and layouts used below are bound by ButterKnife.bind in initContentView, so
        // that bind must already have run before these lines.
        super.onCreateView(inflater, container, savedInstanceState);
        // Registration is paired with the unregister in onDestroyView, so each created view has
        // exactly one registration.
        EventBus.getDefault().register(this);
        String kepaly = MMKV.defaultMMKV().decodeString("KEY_SCAN_PALY");
        // When the key has never been written, decodeString gives null and the switch keeps the
        // checked state from the layout.
        if (kepaly != null) {
            if (kepaly.equals("0")) {
                switchPaly.setChecked(true);
            } else {
                switchPaly.setChecked(false);
            }
        }
        // The listener is attached only after the restore above, so setting the saved state does
        // not write the same value back.
        switchPaly.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                MMKV.defaultMMKV().encode("KEY_SCAN_PALY", "0");
            } else {
                MMKV.defaultMMKV().encode("KEY_SCAN_PALY", "1");
            }
        });

        String key = MMKV.defaultMMKV().decodeString("KEY_ENABLE_ARTNO");
        if (key != null) {
            // With article numbers enabled ("0"), both option rows are shown and the print switch
            // starts checked. The print key read next can still override that print switch.
            if (key.equals("0")) {
                settingArtNoLayout.setVisibility(View.VISIBLE);
                switchEnableArtNo.setChecked(true);
                printArtNoLayout.setVisibility(View.VISIBLE);
                switchPrintArtNo.setChecked(true);
            } else {
                settingArtNoLayout.setVisibility(View.GONE);
                switchEnableArtNo.setChecked(false);
                printArtNoLayout.setVisibility(View.GONE);
                switchPrintArtNo.setChecked(false);
            }
        }
        // Here the default is an empty string rather than null, so the null check never fails.
        // When the key is absent the value is not "0", and the print switch ends up unchecked even
        // if article numbers are enabled.
        String printKey = MMKV.defaultMMKV().decodeString("KEY_ENABLE_ARTNO_PRINT", "");
        if (printKey != null) {
            if (printKey.equals("0")) {
                switchPrintArtNo.setChecked(true);
            } else {
                switchPrintArtNo.setChecked(false);
            }
        }

        switchEnableArtNo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                MMKV.defaultMMKV().encode("KEY_ENABLE_ARTNO", "0");
                settingArtNoLayout.setVisibility(View.VISIBLE);
                printArtNoLayout.setVisibility(View.VISIBLE);
            } else {
                printArtNoLayout.setVisibility(View.GONE);
                settingArtNoLayout.setVisibility(View.GONE);
                // Unchecking the print switch fires its own listener below, which stores "1" for
                // the print key. The line after that stores "1" again, so the saved print state is
                // off either way.
                switchPrintArtNo.setChecked(false);
                MMKV.defaultMMKV().encode("KEY_ENABLE_ARTNO_PRINT", "1");
                MMKV.defaultMMKV().encode("KEY_ENABLE_ARTNO", "1");

            }
        });

        switchPrintArtNo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                MMKV.defaultMMKV().encode("KEY_ENABLE_ARTNO_PRINT", "0");
            } else {
                MMKV.defaultMMKV().encode("KEY_ENABLE_ARTNO_PRINT", "1");
            }
        });


        return mContentView;
    }

    /**
     * Starts false, so sync-complete messages are ignored until this fragment has requested a
     * sync. Nothing here clears it again.
     */
    boolean mSyncStarted = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusReceiver(String templatesyn) {
        if(mSyncStarted){
            // Only this exact message string shows the dialog. Every other String event posted on
            // the bus is ignored, and it runs on the main thread because the dialog needs it.
            if ("联系人插入数据库成功".equals(templatesyn)) {
                showSuccessAlertDialog("数据同步完成！");
            }
        }

    }

    @OnClick({R.id.cache, R.id.about, R.id.syndata, R.id.yjfks, R.id.articleNo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cache:

                // Clearing happens only after the user confirms. The success dialog appears only
                // when clearAllCache returns true; on false, nothing is shown.
                showDelConfirmDialog(() -> {
                    boolean realData = CacheDataManager.clearAllCache(getActivity());
                    if (realData) {
                        showSuccessAlertDialog("缓存已清除");
                    }
                }, "确定要清除缓存吗");
                break;
            case R.id.syndata:
                Intent intent = new Intent(getActivity(), SaveDataToDbService.class);
                // The service reads LOAD_BASE_DATA to choose what to load. Setting mSyncStarted
                // after the service starts lets its completion message be shown.
                intent.putExtra("LOAD_BASE_DATA", -1);
                getActivity().startService(intent);
                mSyncStarted = true;
                break;
            case R.id.about:
                navigatorTo(AboutHelperActivity.class);
                break;
            case R.id.articleNo:
                navigatorTo(ArticleNoActivity.class);
                break;
            case R.id.yjfks:
                // Before showVip has stored a value, the field is not "0", so a tap opens the
                // feedback list instead of the new-feedback form.
                if ("0".equals(userfeedbackunread)) {
                    navigatorTo(FeedbackActivity.class);
                } else {
                    navigatorTo(FeedListActivity.class);
                }
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView registers again when the pager re-creates the view.
        EventBus.getDefault().unregister(this);
        // This clears the bound view fields, so no view field may be used after this point.
        unbinder.unbind();
    }


    /**
     * Set only by showVip; "0" hides the red dot and sends feedback taps to FeedbackActivity.
     */
    private String userfeedbackunread = "";

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Any stream that uses this converter is disposed when the fragment reaches ON_DESTROY,
        // not when its view is destroyed.
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showVip(InformationVo informationVo) {
        // A null result leaves both the stored flag and the dot's visibility unchanged.
        if (informationVo != null) {
            userfeedbackunread = informationVo.getUserFeedbackUnread();
            if ("0".equals(userfeedbackunread)) {
                point.setVisibility(View.GONE);
            } else {
                point.setVisibility(View.VISIBLE);
            }
        }
    }

}
