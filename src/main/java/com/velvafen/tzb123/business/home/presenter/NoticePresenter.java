/*
 * On each resume, fetches the user profile to show and cache, and checks the local notice table
 * for any prestore entry to report to the view. On the profile path, a subscriber registered with
 * RxSubscribeManager parses the response with Gson, passes the InformationVo to showInformation
 * and stores it as JSON under user_info. The database path loads all notices on an IO thread,
 * reduces them to one boolean and delivers it to hasPrestore on the main thread. onDestroy calls
 * the view's bindAutoDispose.
 */
package com.velvafen.tzb123.business.home.presenter;

import com.alibaba.fastjson.JSON;
import com.velvafen.tzb123.business.home.contract.NoticeContract;
import com.velvafen.tzb123.business.mine.information.model.InformationResponseVo;
import com.velvafen.tzb123.business.mine.information.model.InformationVo;
import com.velvafen.tzb123.util.RxSubscribeManager;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.source.apiservice.UserApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.source.database.NoticeDbSubscribe;
import com.velvafen.tzb123.source.database.table.NoticeTable;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NoticePresenter extends BaseMvpPresenter<NoticeContract.IView> implements NoticeContract.IPresenter {

    @Override
    public void onResume() {
        super.onResume();
        OnSuccessAndFaultSub onSuccessAndFaultSub = getUserInfoObserver();
        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub);
        UserApiSubscribe.getUserInfo(onSuccessAndFaultSub);

        // Checks whether any stored notice has a prestore id
        RxSubscribeManager.getInstance().rxAdd(NoticeDbSubscribe.loadData()
                .map(noticeTables -> {
                    // Starts false, so a null or empty list, or one holding only null rows or pids
                    // of 0 or less, reports no prestore. For pids [0, 5], the second row sets true
                    // and the loop breaks there.
                    boolean flag = false;
                    if (null != noticeTables && !noticeTables.isEmpty()) {
                        for (NoticeTable noticeTable : noticeTables) {
                            // The pid test is strictly greater than 0L, so a pid of 0 counts as no
                            // prestore.
                            if (null != noticeTable && noticeTable.getPid() > 0L) {
                                flag = true;
                                break;
                            }
                        }
                    }
                    return flag;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> getMvpView().hasPrestore(aBoolean), throwable -> {

                }));
    }

    private OnSuccessAndFaultSub getUserInfoObserver() {
        return new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String msg) {
                InformationResponseVo informationResponseVo = GsonUtil.fromJson(msg, InformationResponseVo.class);
                if (null != informationResponseVo) {
                    InformationVo informationVo = informationResponseVo.getInformationVo();
                    if (null != informationVo) {
                        // The view is updated first, and then the profile is written to MMKV as
                        // fastjson text.
                        getMvpView().showInformation(informationVo);
                        MMKV.defaultMMKV().encode("user_info", JSON.toJSONString(informationVo));
                    }
                }
            }

            @Override
            public void onFault(int code, String errorMsg) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mView.bindAutoDispose();
    }
}
