/*
 * Owns one presenter for an Activity or Fragment. It creates the presenter lazily through the
 * factory, attaches the view once, forwards lifecycle calls and packs the saved state. The
 * presenter lives from the first getMvpPresenter until onDestroy, and a new one is created on
 * demand after that. With a null factory no presenter is made, and the lifecycle calls do nothing.
 */
package com.talviria.app.library.mvp.proxy;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.talviria.app.library.mvp.BaseMvpPresenter;
import com.talviria.app.library.mvp.BaseMvpView;
import com.talviria.app.library.mvp.factory.PresenterMvpFactory;
import com.talviria.app.library.util.LogUtil;

public class PresenterProxyImpl<V extends BaseMvpView, P extends BaseMvpPresenter<V>> implements 
    PresenterProxy<V, P>, PresenterProxyLifeCycle<V>
{
    private static final String PRESENTER_KEY = "presenter_key";

    private P mPresenter;

    private PresenterMvpFactory<P> mFactory;
    
    /**
     * True between the first onCreate that reaches a presenter and onDestroy, so repeated onCreate
     * calls do not attach a view twice.
     */
    private boolean mIsAttachView;
    
    /**
     * The restored outer bundle. It is read only when a presenter is created, to pass its
     * PRESENTER_KEY entry to onCreatePresenter.
     */
    private Bundle mBundle;
    
    public PresenterProxyImpl(PresenterMvpFactory<P> factory)
    {
        mFactory = factory;
    }

    @Override
    public P getMvpPresenter()
    {
        showLog("getMvpPresenter");
        if(mFactory != null && mPresenter == null)
        {
            
            mPresenter = mFactory.createMvpPresenter();
            // Restored state reaches a presenter only at creation, through this call; a restore
            // that arrives later is stored for the next presenter created.
            mPresenter.onCreatePresenter(mBundle == null ? null :
                mBundle.getBundle(PRESENTER_KEY));
        }

        return mPresenter;
    }
    
    @Override
    public void onCreate(Intent intent, @Nullable BaseMvpView mvpView)
    {
        showLog("onCreate");
        getMvpPresenter();
        if(mPresenter != null && !mIsAttachView)
        {
            mPresenter.onCreate(intent, mvpView);
            mIsAttachView = true;
        }
    }
    
    @Override
    public void onStart()
    {
        showLog("onStart");
        if(mPresenter != null)
        {
            mPresenter.onStart();
        }
    }
    
    @Override
    public void onResume()
    {
        showLog("onResume");
        if(mPresenter != null)
        {
            mPresenter.onResume();
        }
    }
    
    @Override
    public void onPause()
    {
        showLog("onPause");
        if(mPresenter != null)
        {
            mPresenter.onPause();
        }
    }
    
    @Override
    public void onStop()
    {
        showLog("onStop");
        if(mPresenter != null)
        {
            mPresenter.onStop();
        }
    }
    
    @Override
    public void onDestroy()
    {
        showLog("onDestroy");
        if(mPresenter != null)
        {
            if(mIsAttachView)
            {
                mIsAttachView = false;
            }
            mPresenter.onDestroy();
            // Dropping the instance means the next getMvpPresenter builds a fresh presenter.
            mPresenter = null;
        }
    }


    @Nullable
    @Override
    public Bundle onSaveInstanceState()
    {
        showLog("onSaveInstanceState");
        Bundle bundle = new Bundle();
        // Makes sure a presenter exists, creating one if needed, so its state can be captured.
        getMvpPresenter();
        if(mPresenter != null)
        {
            Bundle saveBundle = new Bundle();
            mPresenter.onSaveInstanceState(saveBundle);
            // The result holds the presenter's own keys inside PRESENTER_KEY, and the host nests
            // this bundle again under its own key.
            bundle.putBundle(PRESENTER_KEY, saveBundle);
        }
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState)
    {
        showLog("onRestoreInstanceState");
        mBundle = savedInstanceState;
    }

    private void showLog(String text)
    {
        LogUtil.i("talviria-mvp", "----- Proxy " + text + " -----");
    }

}
