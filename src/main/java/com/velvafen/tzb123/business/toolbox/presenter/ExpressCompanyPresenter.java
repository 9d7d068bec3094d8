/*
 * Loads express companies from the local database and builds a two-part list for the view: a
 * sorted group of hot companies, then every company. onCreate does the first load and getList
 * repeats it after clearing mDataList. Both queries run on the io scheduler, deliver on the main
 * thread and are registered with RxSubscribeManager. A selection is saved to MMKV and posted on
 * the LiveDataBus so the lookup screen can pick it up.
 */
package com.velvafen.tzb123.business.toolbox.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.toolbox.contract.ExpressCompanyContract;
import com.velvafen.tzb123.business.toolbox.model.ExpressCompanyVo;
import com.velvafen.tzb123.common.util.observa.LiveDataBus;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.database.CompanyDbSubscribe;
import com.velvafen.tzb123.source.database.table.CompanyTable;
import com.velvafen.tzb123.util.RxSubscribeManager;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExpressCompanyPresenter extends BaseMvpPresenter<ExpressCompanyContract.IView> implements ExpressCompanyContract.IPresenter {

    /**
     * Result list that the view receives on every load; both load paths fill this one instance
     * instead of building a new list.
     */
    private List<ExpressCompanyVo> mDataList = new ArrayList<>();

    @Override
    public void onCreate(Intent intent, BaseMvpView iView) {
        super.onCreate(intent, iView);
        // The first load appends without clearing, relying on the list starting empty. A failed
        // query changes nothing and does not call the view.
        RxSubscribeManager.getInstance().rxAdd(CompanyDbSubscribe.getList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(companyTableList -> {
                    // Hot group first, then all companies, so a hot company appears twice, once in
                    // each part. Example: tables A (hot, sort 2), B, C (hot, sort 1) give C, A,
                    // then A, B, C.
                    mDataList.addAll(getHotList(companyTableList));
                    mDataList.addAll(getList(companyTableList));
                    getMvpView().showDataList(mDataList);
                }, throwable -> {
                }));
    }

    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }

    @Override
    public void onSelected(String company) {
        // The title is stored under "company_name" so it persists across launches, and also posted
        // on the "express_company" channel, which ExpressInquirePresenter observes to update its
        // view.
        MMKV.defaultMMKV().encode("company_name", company);
        LiveDataBus.get().with("express_company", String.class).postValue(company);
    }

    @Override
    public void getList() {
        RxSubscribeManager.getInstance().rxAdd(CompanyDbSubscribe.getList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(companyTableList -> {
                    // Clears the existing list instead of appending, so repeated loads don't pile
                    // up duplicates; the else branch only recreates it if it is null.
                    if (mDataList != null) {
                        mDataList.clear();
                    } else {
                        mDataList = new ArrayList<>();
                    }
                    mDataList.addAll(getHotList(companyTableList));
                    mDataList.addAll(getList(companyTableList));
                    getMvpView().showDataList(mDataList);
                }, throwable -> {
                }));
    }

    /**
     * Picks tables whose hot flag equals 1, gives each the fixed hot-group initial in place of the
     * table's own initial, then sorts them by sort.
     */
    private List<ExpressCompanyVo> getHotList(List<CompanyTable> companyTableList) {
        List<ExpressCompanyVo> expressCompanyVoList = new ArrayList<>();
        for (CompanyTable table : companyTableList) {
            if (table.getHot() == 1) {
                ExpressCompanyVo vo = new ExpressCompanyVo();
                vo.setInitial("常用快递");
                vo.setId(table.getId());
                vo.setTitle(table.getTitle());
                vo.setType(table.getType());
                vo.setSort(table.getSort());
                expressCompanyVoList.add(vo);
            }
        }
        /**
         * 排序
         */
        Collections.sort(expressCompanyVoList, (o1, o2) -> {
            //从小到大
            if (o1.getSort() > o2.getSort()) {
                // A larger sort goes after a smaller one, so sorts 3, 1, 2 come out 1, 2, 3. Equal
                // sorts compare as 0, and because Collections.sort is stable they keep their
                // database order.
                return 1;
            } else if (o1.getSort().equals(o2.getSort())) {
                return 0;
            }
            return -1;
        });
        return expressCompanyVoList;
    }

    /**
     * Converts every table, hot or not, keeping each table's own initial and the database order;
     * no sorting is done here.
     */
    private List<ExpressCompanyVo> getList(List<CompanyTable> companyTableList) {
        List<ExpressCompanyVo> expressCompanyVoList = new ArrayList<>();
        for (CompanyTable table : companyTableList) {
            ExpressCompanyVo vo = new ExpressCompanyVo();
            vo.setInitial(table.getInitial());
            vo.setId(table.getId());
            vo.setTitle(table.getTitle());
            vo.setType(table.getType());
            vo.setSort(table.getSort());
            expressCompanyVoList.add(vo);
        }
        return expressCompanyVoList;
    }

}
