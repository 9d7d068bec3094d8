/*
 * Inserts an imported list of CustomerTable rows into the local database and reports the outcome
 * to the view.
 */
package com.velvafen.tzb123.business.notice.presenter;

import com.velvafen.tzb123.business.notice.contract.ImportYinSiPhoneNumberContract;
import com.velvafen.tzb123.common.util.LogUtil;
import com.velvafen.tzb123.util.RxSubscribeManager;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.source.database.CustomerDbSubscribe;
import com.velvafen.tzb123.source.database.table.CustomerTable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ImportYinSiPhoneNumberPresenter extends BaseMvpPresenter<ImportYinSiPhoneNumberContract.IView>
        implements ImportYinSiPhoneNumberContract.IPresenter {



    /**
     * 插入表
     */
    @Override
    public void add(List<CustomerTable> list) {


        // The whole list goes into one insert call on the io scheduler. The view gets only a true
        // or false flag on the main thread, with no detail about which rows failed.
        RxSubscribeManager.getInstance().rxAdd(CustomerDbSubscribe.insert(list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    LogUtil.e("导入手机号码插入数据库成功");
                    getMvpView().showMessage(true);
                }, throwable -> {
                    LogUtil.e("导入手机号码插入数据库失败");
                    getMvpView().showMessage(false);
                }));


    }

}
