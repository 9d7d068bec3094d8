/*
 * Hosts the scan screen by filling the whole window with a ScanNumberFragment, so results leave
 * through that fragment and not through this activity.
 */
package com.velvafen.tzb123.business.toolbox.ui;

import androidx.lifecycle.Lifecycle;

import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.toolbox.contract.ScanNumberContract;
import com.velvafen.tzb123.business.toolbox.presenter.ScanNumberPresenter;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * 扫描单号：整屏放 ScanNumberFragment（条码模式；extra "scan_phone" 为 true 时手机号模式），它把结果发到 LiveDataBus "scan_code" 后关闭本页
 */
@CreatePresenter(ScanNumberPresenter.class)
public class ExpressQueryActivity extends BaseActivity<ScanNumberContract.IView, ScanNumberPresenter> implements ScanNumberContract.IView {

    @Override
    protected void initContentView() {
        // Without the extra the flag defaults to false and barcode mode is used; replacing into
        // android.R.id.content needs no layout of its own.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, ScanNumberFragment.newInstance(getIntent().getBooleanExtra("scan_phone", false))).commit();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions converted with this end at ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
