/*
 * Manages the list of prestored notice groups: loading them from the local database, searching
 * them, sending a sort order to the server and deleting a group. loadData runs on both onCreate
 * and onRestart, so the list is re-read whenever the screen comes back. Deleting goes to the
 * server first. delete calls deleteAPi, which asks the server to remove the group by id while
 * showing progress. Only a successful response leads to deleteTable, which resets the group's
 * notices to pid 0, removes the group row and then tells the view.
 */
package com.velvafen.tzb123.business.notice.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.notice.contract.NoticeSendDepositContract;
import com.velvafen.tzb123.common.util.LogUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.PrestoreApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.source.database.NoticeDbSubscribe;
import com.velvafen.tzb123.source.database.PrestoreGroupDbSubscribe;
import com.velvafen.tzb123.source.database.table.NoticeTable;
import com.velvafen.tzb123.source.database.table.PrestoreGroupNoticeRelation;
import com.velvafen.tzb123.source.database.table.PrestoreGroupTable;
import com.velvafen.tzb123.util.RxSubscribeManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NoticeSendDepositPresenter extends BaseMvpPresenter<NoticeSendDepositContract.IView>
        implements NoticeSendDepositContract.IPresenter {

    @Override
    public void onCreate(Intent launchIntent, BaseMvpView view) {
        super.onCreate(launchIntent, view);
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mView.bindAutoDispose();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The list is re-read from the database each time the screen restarts.
        loadData();
    }

    /**
     * The server id comes from getGroupTable(). If the server call fails, the message is shown and
     * the local data is left untouched.
     */
    private void deleteAPi(PrestoreGroupNoticeRelation table) {
        PrestoreGroupTable prestoreGroupTable = table.getGroupTable();
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {
            @Override
            public void onStart() {
                getMvpView().showProgress();
            }

            @Override
            public void onComplete() {
                getMvpView().dismissProgress();
            }
        }, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                //  删除数据库
                deleteTable(table);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }
        });
        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub);
        PrestoreApiSubscribe.delPrestore(prestoreGroupTable.getId(), onSuccessAndFaultSub);

    }


    @Override
    public void loadData() {
        RxSubscribeManager.getInstance().rxAdd(PrestoreGroupDbSubscribe.getList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(prestoreGroupNoticeRelationList -> {
                    getMvpView().showDataList(prestoreGroupNoticeRelationList);
                }, throwable -> {
                    LogUtil.e("获取预存分组数据失败： " + throwable.toString());
                }));
    }

    private void deleteTable(PrestoreGroupNoticeRelation table) {
        // Each notice in the group is set to pid 0 in memory before anything is written, so the
        // update below saves that value. getNoticeList must not return null here.
        List<NoticeTable> noticeList = table.getNoticeList();
        for (NoticeTable noticeTable : noticeList) {
            noticeTable.setPid(0L);
        }
        // startWith subscribes to the notice update first and runs the group delete only after the
        // update completes. If the update fails, the group delete is not run and the failure is
        // logged.
        RxSubscribeManager.getInstance().rxAdd(PrestoreGroupDbSubscribe.delteTable(table.getGroupTable())
                .startWith(NoticeDbSubscribe.update(noticeList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    getMvpView().deleteDataState(table);
                }, throwable -> {
                    LogUtil.e("删除预存分组数据失败： " + throwable.toString());
                }));

    }

    /**
     * On success the view is only told to apply the sort; both progress callbacks are empty, so no
     * progress indicator is shown.
     */
    private OnSuccessAndFaultSub sortNoticePrestoreObserver() {
        return new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {
            }
        }, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                getMvpView().sortNoticePrestore();

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }
        });
    }

    @Override
    public void sortNoticePrestore(String content) {
        OnSuccessAndFaultSub onSuccessAndFaultSub = sortNoticePrestoreObserver();
        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub);
        PrestoreApiSubscribe.sortNoticePrestore(content, onSuccessAndFaultSub);
    }

    @Override
    public void conditionsSearch(String content) {
        // Matches are looked up in the local database by the given content and replace what the
        // view shows. An empty match list is passed on unchanged.
        RxSubscribeManager.getInstance().rxAdd(PrestoreGroupDbSubscribe.loadByTitleOrContent(content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(prestoreGroupNoticeRelationList -> {
                    List<PrestoreGroupNoticeRelation> table = new ArrayList<>();
                    getMvpView().showDataList(prestoreGroupNoticeRelationList);
                }, throwable -> {
                    LogUtil.e("预存分组模糊查询失败！： " + throwable.toString());
                }));
    }

    @Override
    public void delete(PrestoreGroupNoticeRelation table) {
        deleteAPi(table);
    }


}
