/*
 * Sends two kinds of notice-status requests and passes each reply to the view through one callback
 * builder, keyed by a string type. conditionsSearch asks for the status list filtered by time,
 * state and type, with a page size of 3000, and uses type "1", which parses the rows and shows
 * them. noticeStatusBufa sends a request for one id and uses type "2", which reads the "msg" field
 * of the JSON reply and passes it to showNoticeBufa. Both add their callback to RxSubscribeManager
 * before the request starts, and a failure from either request goes to showErrorMsg.
 */
package com.velvafen.tzb123.business.notice.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.notice.contract.NoticeStateContract;
import com.velvafen.tzb123.business.notice.model.NoticeStateResponseVo;
import com.velvafen.tzb123.business.notice.model.NoticeStateVo;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.NoticeApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.util.RxSubscribeManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeStatePresenter extends BaseMvpPresenter<NoticeStateContract.IView> implements NoticeStateContract.IPresenter {

    /**
     * Nothing in this class changes it, so every search sends page 1.
     */
    private int mPageNum = 1;

    private List<NoticeStateVo> mDataList = new ArrayList<>();

    @Override
    public void onCreate(Intent bundle, BaseMvpView mvpView) {
        super.onCreate(bundle,mvpView);
    }

    /**
     * Type "1" handles a list reply and type "2" handles the reply to noticeStatusBufa. Any other
     * value shows and hides progress and reports errors, but does nothing on success.
     */
    private OnSuccessAndFaultSub getNoticeStateListObserver(String type) {
        return new OnSuccessAndFaultSub(new OnStartAndCompleteListener() {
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

                // The parsed data list is passed on as it is, so the view can receive null when
                // the reply has no list. A null parse result leaves the view unchanged.
                if ("1".equals(type)){
                    NoticeStateResponseVo responseVo = GsonUtil.fromJson(result,NoticeStateResponseVo.class);

                    if (responseVo != null){
                        List<NoticeStateVo> dataList = responseVo.getDataList();

                        getMvpView().showDataList(dataList);
                    }
                }

                // A reply that is not JSON, or that has no "msg" field, throws JSONException; the
                // exception is printed and the view gets no message.
                if ("2".equals(type)){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        getMvpView().showNoticeBufa(jsonObject.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFault(int errorType, String errorMsg) {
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
    public void conditionsSearch(String time, int state, int type,boolean isLoadmore) {

        OnSuccessAndFaultSub onSuccessAndFaultSub = getNoticeStateListObserver("1");

        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub);
        //TODO 分页 page_size 写成固定3000
        NoticeApiSubscribe.getNoticeStatusList(time, state, type, mPageNum, 3000, onSuccessAndFaultSub);
    }

    @Override
    public void noticeStatusBufa(String id) {

        OnSuccessAndFaultSub onSuccessAndFaultSub = getNoticeStateListObserver("2");

        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub);
        NoticeApiSubscribe.noticeStatusBufa(id,onSuccessAndFaultSub);

    }
}
