/*
 * Login host screen with only a back button bound. On create it registers a bus observer that
 * closes the page when 0 is posted, and it loads the login-type titles from a string array. On
 * destroy it saves whether pager page 1 was selected, when a pager exists, before removing the
 * observer. RegisteredActivity observes the same key, so one post of 0 finishes every open screen
 * that is listening.
 */
package com.velvafen.tzb123.business.login.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.login.contract.TheLoginContract;
import com.velvafen.tzb123.business.login.presenter.TheLoginPresenter;
import com.velvafen.tzb123.common.util.observa.LiveDataBus;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.util.AccountUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(TheLoginPresenter.class)
public class TheLoginActivity extends BaseActivity<TheLoginContract.IView, TheLoginPresenter> implements TheLoginContract.IView {

    @BindView(R.id.toobarback)
    ImageView toobarback;

    private ViewPager myViewPager;
    private List<String> myTitle;
    /**
     * Kept so that onDestroy removes the same observer instance it registered.
     */
    private Observer<Integer> mObserver;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_login_the_login);
        ButterKnife.bind(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LiveDataBus.get().with("login_success_close_page", Integer.class).observeForevers(mObserver = integer -> {
            // Values other than 0 are ignored.
            if (integer == 0){
               finish();
            }

        });

        initData();

    }

    private void initData() {
        // Copies R.array.stateLogin in order. An empty array leaves an empty list.
        myTitle = new ArrayList<String>();
        String loginTypeArrays[] = getResources().getStringArray(R.array.stateLogin);
        for (int i = 0; i < loginTypeArrays.length; i++) {
            myTitle.add(loginTypeArrays[i]);
        }
    }


    @Override
    protected void onDestroy() {
        // the pager is never assigned here, so guard against a crash on close
        if (myViewPager != null) {
            // Page index 1 is saved as true; any other index is saved as false.
            boolean isVerificationCode = myViewPager.getCurrentItem() == 1;
            AccountUtil.saveSelectSubLogin(isVerificationCode);
        }
        super.onDestroy();
        // Unregistering drops the bus's reference to this activity, which the lambda holds through
        // finish().
        LiveDataBus.get().with("login_success_close_page", Integer.class).removeObservers(mObserver);
    }


    @OnClick(R.id.toobarback)
    public void toobarBack(View v) {
        finish();
    }

    @OnTouch(R.id.toobarback)
    public boolean onTouch(View v, MotionEvent m) {
        // Returning false leaves the tap to the click binding, so toobarBack still runs.
        if (m.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        } else if (m.getAction() == MotionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }
        return false;
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams using this converter are disposed at ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
