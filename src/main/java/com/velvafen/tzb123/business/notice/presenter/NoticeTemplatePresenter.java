/*
 * Manages the notice-template screen by reading templates from the local database and sending
 * delete and sort requests to the server. The list and the fuzzy search both query
 * NoticeTemplateDbSubscribe on an io thread, turn each NoticeTemplateTable row into a
 * NoticeTemplateVo, and hand the list to the view on the main thread. Delete and sort go through
 * NoticeTemplateApiSubscribe, with OnSuccessAndFaultSub callbacks that drive the view. After a
 * delete request succeeds, the matching local row is also removed and the view gets the parsed
 * response. Every subscription is added to the RxSubscribeManager singleton.
 */
package com.velvafen.tzb123.business.notice.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.velvafen.tzb123.base.BaseResponseVo;
import com.velvafen.tzb123.business.notice.contract.NoticeTemplateContract;
import com.velvafen.tzb123.business.notice.model.NoticeTemplateResponseVo;
import com.velvafen.tzb123.business.notice.model.NoticeTemplateVo;
import com.velvafen.tzb123.common.util.LogUtil;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.NoticeTemplateApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.source.database.NoticeTemplateDbSubscribe;
import com.velvafen.tzb123.source.database.table.NoticeTemplateTable;
import com.velvafen.tzb123.util.RxSubscribeManager;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NoticeTemplatePresenter extends BaseMvpPresenter<NoticeTemplateContract.IView> implements NoticeTemplateContract.IPresenter {
    @Override
    public void onCreate(Intent intent, BaseMvpView iView) {
        super.onCreate(intent, iView);
    }

    /**
     * Builds one observer whose success handling depends on whether noticeTemplateVo is null. With
     * an item, the reply is read as a BaseResponseVo delete result. With null, it is read as a
     * NoticeTemplateResponseVo list. delTemplate is the only caller in this class, and it passes
     * the item being deleted.
     */
    private OnSuccessAndFaultSub noticeTemplateListObserver(final NoticeTemplateVo noticeTemplateVo) {
        return new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {
            @Override
            public void onStart() {
                // A progress dialog is shown when the request starts and hidden in onComplete, so
                // the two calls bracket the network call.
                getMvpView().showProgress();
            }

            @Override
            public void onComplete() {
                getMvpView().dismissProgress();
            }
        }, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                if (noticeTemplateVo != null) {
                    BaseResponseVo responseVo =  GsonUtil.fromJson(result,BaseResponseVo.class);
                    // The local row is removed whenever the server call reaches onSuccess, before
                    // the view sees the response, and the view receives both the response and the
                    // item to judge the outcome.
                    deleteTable(noticeTemplateVo);
                    getMvpView().deleteDataState(responseVo,noticeTemplateVo);
                } else {
                    NoticeTemplateResponseVo responseVo = GsonUtil.fromJson(result,
                            new TypeToken<NoticeTemplateResponseVo>() {
                            }.getType());
                    // If parsing yields null or a response without a list, the view is not called
                    // and keeps whatever it already shows.
                    if (responseVo != null && responseVo.getDataList() != null) {
                        getMvpView().showDataList(responseVo.getDataList());
                    }
                }
            }

            @Override
            public void onFault(int errorNo, String errorMsg) {
                // errorNo is dropped, and only the message text reaches the view.
                getMvpView().showErrorMsg(errorMsg);
            }
        });
    }

    /**
     * The sort observer shows no progress, ignores the response body, and on success tells the
     * view to run its own sortTemplate.
     */
    private OnSuccessAndFaultSub sortNoticeTemplateObserver() {
        return new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }
        }, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                getMvpView().sortTemplate();
            }

            @Override
            public void onFault(int errorNo, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }

    @Override
    public void delTemplate(NoticeTemplateVo noticeTemplateVo) {
        // The observer captures the item so its success branch knows which local row to delete. It
        // is registered with the manager before the request is issued.
        OnSuccessAndFaultSub sub = noticeTemplateListObserver(noticeTemplateVo);
        RxSubscribeManager.getInstance().rxAdd(sub);
        // noticeTemplateVo must be non-null here because getId is called on it.
        NoticeTemplateApiSubscribe.delNoticeTemplate(noticeTemplateVo.getId(), sub);
    }

    @Override
    public void showTemplateDetail(NoticeTemplateVo noticeTemplateVo) {
        Bundle b = new Bundle();
        // The detail page must read the template back under the same key, "NoticeTemplateVo".
        b.putSerializable("NoticeTemplateVo",noticeTemplateVo);
        getMvpView().showDetailPage(b);
    }

    @Override
    public void sortTemplate(String sortContent) {
        OnSuccessAndFaultSub sub = sortNoticeTemplateObserver();
        RxSubscribeManager.getInstance().rxAdd(sub);
        // sortContent is passed to the server unchanged, and the local database order is not
        // touched here.
        NoticeTemplateApiSubscribe.sortNoticeTemplate(sortContent, sub);
    }

    /**
     * 模板模糊查询
     */
    @Override
    public void conditionsSearch(String conditions) {
        // The query runs on an io thread, while the mapping and the view update run on the main
        // thread.
        RxSubscribeManager.getInstance().rxAdd(
                NoticeTemplateDbSubscribe.loadByTitleOrContent(conditions)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(noticeTemplateTables -> {
                            List<NoticeTemplateVo> noticeTemplateVos = new ArrayList<>();
                            // A null or empty result still produces an empty list that is sent to
                            // the view, which clears the shown results.
                            if (noticeTemplateTables != null && noticeTemplateTables.size() > 0) {
                                for (NoticeTemplateTable table : noticeTemplateTables) {
                                    NoticeTemplateVo noticeTemplateVo = new NoticeTemplateVo();
                                    noticeTemplateVo.setId(table.getId());
                                    noticeTemplateVo.setTitle(table.getTitle());
                                    noticeTemplateVo.setCompany(table.getCompany());
                                    noticeTemplateVo.setTime(table.getTime());
                                    noticeTemplateVo.setContent(table.getContent());
                                    noticeTemplateVo.setUtSort(table.getUtSort());
                                    noticeTemplateVo.setUtStatus(table.getUtStatus());
                                    noticeTemplateVo.setUtLng(table.getUtLng());
                                    noticeTemplateVo.setUtLat(table.getUtLat());
                                    noticeTemplateVos.add(noticeTemplateVo);
                                }
                            }
                            getMvpView().showDataList(noticeTemplateVos);
                        }, throwable -> {
                            // A query failure is only logged, and the view is left unchanged.
                            LogUtil.e("模板模糊查询失败！： " + throwable.toString());
                        })

        );
    }

    @Override
    public void getList() {
        RxSubscribeManager.getInstance().rxAdd(
                NoticeTemplateDbSubscribe.getList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(noticeTemplateTables -> {
                            // Same row-to-NoticeTemplateVo mapping as the search, covering all
                            // nine fields. An empty table therefore shows an empty list.
                            List<NoticeTemplateVo> noticeTemplateVos = new ArrayList<>();
                            if (noticeTemplateTables != null && noticeTemplateTables.size() > 0) {
                                for (NoticeTemplateTable table : noticeTemplateTables) {
                                    NoticeTemplateVo noticeTemplateVo = new NoticeTemplateVo();
                                    noticeTemplateVo.setId(table.getId());
                                    noticeTemplateVo.setTitle(table.getTitle());
                                    noticeTemplateVo.setCompany(table.getCompany());
                                    noticeTemplateVo.setTime(table.getTime());
                                    noticeTemplateVo.setContent(table.getContent());
                                    noticeTemplateVo.setUtSort(table.getUtSort());
                                    noticeTemplateVo.setUtStatus(table.getUtStatus());
                                    noticeTemplateVo.setUtLng(table.getUtLng());
                                    noticeTemplateVo.setUtLat(table.getUtLat());
                                    noticeTemplateVos.add(noticeTemplateVo);
                                }
                            }
                            getMvpView().showDataList(noticeTemplateVos);
                        }, throwable -> {
                            LogUtil.e("获取本地模版数据库失败： " + throwable.toString());
                        })

        );
    }

    /**
     * Builds the row to delete from six fields of the item: id, time, title, company, content and
     * status. Sort order and coordinates are left unset on this row.
     */
    private void deleteTable(NoticeTemplateVo temp) {
        NoticeTemplateTable noticeTemplateTable = new NoticeTemplateTable();
        noticeTemplateTable.setId(temp.getId());
        noticeTemplateTable.setTime(temp.getTime());
        noticeTemplateTable.setTitle(temp.getTitle());
        noticeTemplateTable.setCompany(temp.getCompany());
        noticeTemplateTable.setContent(temp.getContent());
        noticeTemplateTable.setUtStatus(temp.getUtStatus());
        // The delete runs on an io thread, and success and failure are both only logged.
        RxSubscribeManager.getInstance().rxAdd(NoticeTemplateDbSubscribe.delteTable(noticeTemplateTable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    LogUtil.e("删除数据库成功");
                }, throwable -> {
                    LogUtil.e("模板删除失败：" + throwable.toString());
                }));
    }
}
