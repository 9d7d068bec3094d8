/*
 * Waits a fixed delay after creation, then tells the view to open the login page. onCreate starts
 * the timer once the base presenter has been set up, and the resulting subscription is handed to
 * RxSubscribeManager.
 */
package com.velvafen.tzb123.business.login.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.login.contract.SplashContract;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.util.RxSubscribeManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SplashPresenter extends BaseMvpPresenter<SplashContract.IView>
        implements SplashContract.IPresenter {

    @Override
    public void onCreate(Intent intent, BaseMvpView view) {
        super.onCreate(intent, view);
        toNextPage();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.mView.bindAutoDispose();
    }

    /**
     * 跳转下一个页面
     */
    private void toNextPage() {
        // The timer fires once after 1500 ms on the io scheduler; observing on the Android main
        // thread lets showLoginPage touch the UI.
        RxSubscribeManager.getInstance().rxAdd(
                Observable.timer(1500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            getMvpView().showLoginPage();
                        }));
    }

}
