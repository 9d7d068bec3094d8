/*
 * Hosts OutputStockFragment as the whole screen and acts as the presenter's view only to pass each
 * callback straight to that fragment. The fragment is created with the activity and placed over
 * android.R.id.content, so no layout file is set here.
 */
package com.velvafen.tzb123.business.toolbox.signed.ui;

import androidx.lifecycle.Lifecycle;

import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.toolbox.model.ExpressInfo4OutputVo;
import com.velvafen.tzb123.business.toolbox.signed.contract.OutputStockContract;
import com.velvafen.tzb123.business.toolbox.signed.presenter.OutputStockPresenter;
import com.velvafen.tzb123.business.toolbox.ui.OutputStockFragment;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

/**
 * 出库（扫描签收）：整屏放扫描出库的 OutputStockFragment，视图回调都交给它
 */
@CreatePresenter(OutputStockPresenter.class)
public class OutputStockActivity extends BaseActivity<OutputStockContract.IView, OutputStockPresenter> implements OutputStockContract.IView {

    /**
     * Created once per activity instance, and every forwarding method below reaches this same
     * object.
     */
    private final OutputStockFragment mFragment = OutputStockFragment.newInstance();

    @Override
    protected void initContentView() {
        // replace swaps out anything already in the content container. commit is asynchronous, so
        // the fragment's views do not exist yet when this method returns.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, mFragment).commit();
    }

    @Override
    public void onOutputSuccess(List<ExpressInfo4OutputVo> dataList) {
        mFragment.onOutputSuccess(dataList);
    }

    @Override
    public void onOutputFail(List<ExpressInfo4OutputVo> dataList) {
        mFragment.onOutputFail(dataList);
    }

    @Override
    public void showError(String msg) {
        mFragment.showError(msg);
    }

    @Override
    public void playVoice() {
        mFragment.playVoice();
    }

    /**
     * Disposal follows the activity's ON_DESTROY, not the fragment's lifecycle.
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
