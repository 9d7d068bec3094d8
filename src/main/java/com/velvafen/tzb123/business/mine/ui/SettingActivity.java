/*
 * Settings screen that binds its views with ButterKnife and persists one switch in the default
 * MMKV store. The switch state is stored under the key KEY_SCAN_PALY, with "0" meaning checked and
 * "1" meaning unchecked. A single click handler closes the screen, opens DataSynActivity or
 * ArticleNoActivity, or clears the app cache after a confirmation dialog. The back button also
 * gets a pressed-state background from the touch handler.
 */
package com.velvafen.tzb123.business.mine.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.toolbox.contract.SettingContract;
import com.velvafen.tzb123.business.mine.presenter.SettingPresenter;
import com.velvafen.tzb123.business.other.articleno.ui.ArticleNoActivity;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.util.CacheDataManager;
import com.tencent.mmkv.MMKV;
import com.uber.autodispose.AutoDisposeConverter;

@CreatePresenter(SettingPresenter.class)
public class SettingActivity extends BaseActivity<SettingContract.IView, SettingPresenter> implements SettingContract.IView {
    @BindView(R.id.toobarback)
    ImageView toobarback;
    @BindView(R.id.switch1)
    Switch switch1;
    @BindView(R.id.more)
    TextView more;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_setting);
        // switch1 and the other fields are null until this bind call, and onCreate reads switch1
        // after super.onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null result means nothing has been stored yet, and the switch then keeps whatever
        // state the layout gives it.
        String play = MMKV.defaultMMKV().decodeString("KEY_SCAN_PALY");
        if (play != null) {
            // Any stored value other than "0" unchecks the switch, so "1" and unexpected strings
            // both show as off.
            if (play.equals("0")) {
                switch1.setChecked(true);
            } else {
                switch1.setChecked(false);
            }
        }
        // The listener is attached after the initial setChecked, so restoring the saved state does
        // not write it back to MMKV.
        switch1.setOnCheckedChangeListener((compoundButton, isOpen) -> {
            if (isOpen) {
                MMKV.defaultMMKV().encode("KEY_SCAN_PALY", "0");
            } else {
                MMKV.defaultMMKV().encode("KEY_SCAN_PALY", "1");
            }
        });
    }

    /**
     * One handler serves five ids and dispatches on the clicked view's id.
     */
    @OnClick({R.id.toobarback, R.id.syndata, R.id.cache, R.id.more, R.id.articleNo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toobarback:
                finish();
                break;
            case R.id.syndata:
                navigatorTo(DataSynActivity.class);
                break;
            case R.id.cache:
                //清除缓存
                showDelConfirmDialog(()-> {
                    boolean cache = CacheDataManager.clearAllCache(SettingActivity.this);
                    // The success alert appears only when clearAllCache reports true; a false
                    // result shows nothing.
                    if (cache) {
                        showSuccessAlertDialog("缓存已清除");
                    }
                },"确定要清除缓存吗");
                break;
            case R.id.more:
                break;
            case R.id.articleNo:
                navigatorTo(ArticleNoActivity.class);
                break;
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }

    @OnTouch(R.id.toobarback)
    public boolean onTouch(View view, MotionEvent event) {
        // The highlight is set on ACTION_DOWN and removed on ACTION_UP, and other actions leave
        // the background as it is.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }
        // Returning false leaves the event unconsumed, so the click listener still receives it and
        // finish runs.
        return false;
    }
}
