/*
 * Base Activity that hands its Android lifecycle to a presenter proxy built for the concrete
 * subclass. Each callback runs the framework step, logs it, then forwards to the proxy. onCreate
 * builds the layout before this Activity is attached as the presenter's view. Presenter state is
 * saved and restored as one nested Bundle under a fixed key.
 */
package com.talviria.app.library.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.talviria.app.library.mvp.factory.PresenterMvpFactoryImpl;
import com.talviria.app.library.mvp.proxy.PresenterProxy;
import com.talviria.app.library.mvp.proxy.PresenterProxyImpl;
import com.talviria.app.library.util.LogUtil;

/**
 * <p>Base Activity</p>
 * <br>
 * @param <V> View
 * @param <P> Presenter
 */
public abstract class BaseMvpActivity<V extends BaseMvpView, P extends BaseMvpPresenter<V>>
    extends AppCompatActivity implements PresenterProxy<V, P>
{
    private static final String PRESENTER_SAVE_KEY = "presenter_save_key";

    /**
     * Created at construction, before onCreate, from the runtime class of the concrete subclass
     * rather than this base class.
     */
    private PresenterProxyImpl<V, P> mProxy = new PresenterProxyImpl<>(PresenterMvpFactoryImpl.<V, P>createFactory(this.getClass()));

    public P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        showLog("onCreate");
        // The layout is set up before the proxy creates and attaches the presenter, so the content
        // view already exists when the presenter first sees this Activity.
        initContentView();
        // The cast requires the subclass to implement BaseMvpView; otherwise it throws
        // ClassCastException here.
        mProxy.onCreate(getIntent(), (BaseMvpView) this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        showLog("onRestoreInstanceState");
        if(savedInstanceState != null)
        {
            // Only the proxy's own sub-bundle is passed on. A missing key, as when nothing was
            // saved, leaves the proxy untouched.
            Bundle bundle = savedInstanceState.getBundle(PRESENTER_SAVE_KEY);
            if(bundle != null)
            {
                mProxy.onRestoreInstanceState(bundle);
            }
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        showLog("onStart");
        mProxy.onStart();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        showLog("onResume");
        mProxy.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        showLog("onPause");
        mProxy.onPause();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        showLog("onStop");
        mProxy.onStop();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        showLog("onDestroy");
        mProxy.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        showLog("onSaveInstanceState");
        // The proxy returns a new Bundle, which is stored under PRESENTER_SAVE_KEY for
        // onRestoreInstanceState to read back.
        outState.putBundle(PRESENTER_SAVE_KEY, mProxy.onSaveInstanceState());
    }

    @Override
    public P getMvpPresenter()
    {
        showLog("Presenter");
        // The presenter is created on the first call through the proxy's factory, and the same
        // instance is returned until onDestroy.
        return mProxy.getMvpPresenter();
    }

    private void showLog(String text)
    {
        LogUtil.i("talviria-mvp", "----- Activity " + text + " -----");
    }

    protected abstract void initContentView();

}
