/*
 * Base Fragment that ties a presenter proxy to the fragment's view lifecycle. onCreateView builds
 * the content view, attaches this Fragment as the presenter's view with no Intent, then hands any
 * saved presenter state to the proxy. The other callbacks run the framework step, log it and
 * forward to the proxy. Presenter state is saved as one nested Bundle under a fixed key.
 */
package com.talviria.app.library.mvp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talviria.app.library.mvp.factory.PresenterMvpFactoryImpl;
import com.talviria.app.library.mvp.proxy.PresenterProxy;
import com.talviria.app.library.mvp.proxy.PresenterProxyImpl;
import com.talviria.app.library.util.LogUtil;

/**
 * <p>Base Fragment</p>
 * <br>
 * @param <V> View
 * @param <P> Presenter
 */
public abstract class BaseMvpFragment<V extends BaseMvpView, P extends BaseMvpPresenter<V>>
    extends Fragment implements PresenterProxy<V, P>
{
    private static final String PRESENTER_SAVE_KEY = "presenter_save_key";
    
    /**
     * Built at construction from the concrete subclass's runtime class.
     */
    private PresenterProxyImpl<V, P> mProxy = new PresenterProxyImpl<>(PresenterMvpFactoryImpl.<V, P>createFactory(this.getClass()));

    /**
     * Set by initContentView and returned from onCreateView; it is null before that and after
     * onDestroy.
     */
    protected View mContentView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        showLog("onCreateView");
        // Must assign mContentView, since that field is what this method returns; leaving it null
        // gives the fragment no view.
        initContentView(inflater, container);
        // Passes a null Intent, so presenters used by fragments must not rely on it. If
        // onCreateView runs again while the presenter is alive, the proxy skips a second attach.
        mProxy.onCreate(null, (BaseMvpView) this);

        if(savedInstanceState != null)
        {
            Bundle bundle = savedInstanceState.getBundle(PRESENTER_SAVE_KEY);
            if(bundle != null)
            {
                mProxy.onRestoreInstanceState(bundle);
            }
        }

        return mContentView;
    }


    @Override
    public void onStart()
    {
        super.onStart();
        showLog("onStart");
        mProxy.onStart();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        showLog("onResume");
        mProxy.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        showLog("onPause");
        mProxy.onPause();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        showLog("onStop");
        mProxy.onStop();
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        showLog("onDestroy");
        mProxy.onDestroy();
        // Released so the destroyed fragment no longer holds its view hierarchy.
        mContentView = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        showLog("onSaveInstanceState");
        outState.putBundle(PRESENTER_SAVE_KEY, mProxy.onSaveInstanceState());
    }


    @Override
    public P getMvpPresenter()
    {
        showLog("getMvpPresenter");
        return mProxy.getMvpPresenter();
    }

    protected abstract void initContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    private void showLog(String text)
    {
        LogUtil.i("talviria-mvp", "----- Fragment " + text + " -----");
    }

}
