/*
 * Settings screen with a switch whose state is read from MMKV under KEY_SCAN_PALY, plus entries
 * that go back, open other screens or clear the cache. onCreate sets the switch from the stored
 * value before attaching its listener. On each change the listener passes "0" or "1" under that
 * key to the b call. Clicks arrive through SettingActivity_ViewBinding at onViewClicked.
 */
package com.velvafen.tzb123.business.toolbox.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.articleno.ui.ArticleNoActivity;
import com.velvafen.tzb123.business.toolbox.contract.SettingContract;
import com.velvafen.tzb123.business.toolbox.presenter.SettingPresenter;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.util.CacheDataManager;
import com.velvafen.tzb123.util.wrapper.DialogDefineClickListenerWrapper;
import com.tencent.mmkv.MMKV;

import com.uber.autodispose.AutoDisposeConverter;

@CreatePresenter(SettingPresenter.class)
public class SettingActivity extends BaseActivity<SettingContract.IView, SettingPresenter> implements SettingContract.IView {

    public ImageView toobarback;
    public Switch switch1;
    public TextView more;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored "0" checks the switch and any other value unchecks it. A missing value leaves
        // the switch as the layout set it.
        String bike = MMKV.defaultMMKV().decodeString("KEY_SCAN_PALY");
        if(bike != null) {
            if (bike.equals("0")) {
                switch1.setChecked(true);
            } else {
                switch1.setChecked(false);
            }
        }
        // The listener is attached after the initial setChecked, so that first update does not
        // trigger a write.
        switch1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checked passes "0" and unchecked passes "1", the same mapping onCreate reads back.
            if (isChecked) {
                //开启
                MMKV.defaultMMKV().b("KEY_SCAN_PALY", "0");

            } else {
                //关闭
                MMKV.defaultMMKV().b("KEY_SCAN_PALY", "1");
            }
        });


    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }

    /**
     * Highlights the back icon on press and clears it on release. Returning false lets the click
     * through.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }
        return false;
    }

    public void onViewClicked(View view) {
        // syndata, cache and articleNo have no field in this class. They are matched by id only,
        // because the binding attaches clicks to them directly.
        switch (view.getId()) {
            case R.id.toobarback:
                onBackPressed();
                break;
            //更多-退出
            case R.id.more:
                navigatorTo(MoreActivity.class);
                break;
            //数据同步
            case R.id.syndata:
                navigatorTo(DataSynActivity.class);
                break;
            // onDefineClick runs only when the user confirms. The success alert appears only if
            // clearAllCache returns true; a false result shows nothing.
            case R.id.cache:
                //清除缓存
                showDelConfirmDialog(new DialogDefineClickListenerWrapper() {

                    @Override
                    public void onDefineClick() {
                        if (CacheDataManager.clearAllCache(SettingActivity.this)) {
                            showSuccessAlertDialog("缓存已清除");
                        }
                    }
                }, "确定要清除缓存吗");
                break;
            case R.id.articleNo:
                navigatorTo(ArticleNoActivity.class);
                break;
        }
    }
}
