/*
 * Presenter for the print settings contract that only passes lifecycle calls to BaseMvpPresenter.
 * On destroy it runs the base cleanup first, then calls bindAutoDispose on the view. It declares
 * an Observer field, but nothing in this class assigns or reads it.
 */
package com.velvafen.tzb123.business.toolbox.print;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

public class PrintSettingsPresenter extends BaseMvpPresenter<PrintSettingsContract.IView> implements PrintSettingsContract.IPresenter {


    private Observer<BluetoothDevice> noticeTemplateVoObserver;

    @Override
    public void onCreate(@NonNull Intent intent, @Nullable BaseMvpView view) {
        super.onCreate(intent, view);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mView.bindAutoDispose();
    }

}
