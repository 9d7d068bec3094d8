/*
 * Describes a screen that works with ScanInfo4NoticeVo items, NoticeTable rows, CustomerTable and
 * CustomerNoticeRelation records and PrestoreGroupNoticeRelation entries, and hands them on
 * through submitSendNotice or submitStore. Every presenter method returns void, so each outcome
 * reaches the view through a callback such as showPhoneRecords, showStoreSelectDialog or
 * faSongState. Recording is driven by startRecording and stopRecording and answered by the three
 * recording callbacks.
 */
package com.velvafen.tzb123.business.notice.contract;

import com.velvafen.tzb123.business.notice.model.ScanInfo4NoticeVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.database.table.CustomerNoticeRelation;
import com.velvafen.tzb123.source.database.table.CustomerTable;
import com.velvafen.tzb123.source.database.table.NoticeTable;
import com.velvafen.tzb123.source.database.table.PrestoreGroupNoticeRelation;

import java.util.List;

public interface GroupNoticeContract {
    interface IView extends BaseMvpView {
        void showProgress();

        void dismissProgress();

        void showErrorMsg(String msg);

        void showPhoneRecords(List<CustomerNoticeRelation> list);

        void showTitle(String title, long totalCount, boolean isOne);

        void showImport(List<NoticeTable> noticeTableList);

        void showcacheNoticeTemplate(String title, String content);

        void showsavePrestore(boolean isRefresh);

        void showStoreSelectDialog(List<PrestoreGroupNoticeRelation> dataList);

        void showAddTemplete(String remark);

        void showSuccess(String msg);

        void showloadAllByPhoneFour(List<CustomerTable> customerTableList);

        /**
         * The barcode comes back with the list, so the view can tell which scanned code the result
         * is for without keeping it itself.
         */
        void showAddOneChongFu(boolean isheChongfusi, List<NoticeTable> mImportDisplayList, String barcode);

        void showHuohao(String hauhao, String type, int number);

        //发送完毕回调
        void faSongState(List<ScanInfo4NoticeVo> vo, String accountID);

        //录音结束回调
        void onFinishRecording();

        //录音开始回调
        void onStarRecording();

        //录音音量更新回调
        void onVolumeUpdate(int volume);

        void closePage(boolean ture);


    }

    interface IPresenter {
        void getPhoneRecord();

        void addCustomeTable(List<CustomerNoticeRelation> noticeTableList);

        void addStoreGroup(String name, List<ScanInfo4NoticeVo> scanInfo4NoticeVos, int number, long storeGroupId);

        void addImportList(List<NoticeTable> importList);

        void storeNotice(String title, int key);

        void getHuohaoCache();

        void scanCurrentBarcode(ScanInfo4NoticeVo vo);

        void clearList(ScanInfo4NoticeVo noticeVo);

        void clearListAll();

        void showcacheNoticeTemplateId();

        void addOneChongFu(String barcode, long accountID);

        /**
         * Three plain booleans travel with the text and the recipient list, in the order isSms,
         * isclosesmsnotice, sendType, so swapping two of them still compiles.
         */
        void submitSendNotice(String title, String content, boolean isSms, boolean isclosesmsnotice, List<CustomerNoticeRelation> customerNoticeRelations, boolean sendType);

        void updateInfo(ScanInfo4NoticeVo noticeVo);

        void addItem(NoticeTable noticeTable, int number);

        void loadAllByPhoneFour(String phone4);

        void startRecording();

        void stopRecording();

        /**
         * Here sendType is an int rather than the boolean of submitSendNotice, and accountID is a
         * long while faSongState reports it as a String.
         */
        void submitStore(long accountID,List<ScanInfo4NoticeVo> vo,int sendType,long total,String title);
    }
}
