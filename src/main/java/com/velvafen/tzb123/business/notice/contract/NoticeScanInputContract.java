/*
 * Covers a scan input screen: the presenter reads, updates and deletes ScanInfo4NoticeVo entries,
 * adds NoticeTable rows with an int total, and looks customers up through loadAllByPhoneFour. The
 * view receives CustomerNoticeRelation lists, CustomerTable matches, two update flags and add
 * results.
 */
package com.velvafen.tzb123.business.notice.contract;

import com.velvafen.tzb123.business.notice.model.ScanInfo4NoticeVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.database.table.CustomerNoticeRelation;
import com.velvafen.tzb123.source.database.table.CustomerTable;
import com.velvafen.tzb123.source.database.table.NoticeTable;

import java.util.List;

public interface NoticeScanInputContract {
    interface IView extends BaseMvpView {
        void showHuohao(String hauhao, String type, int number);

        void showDataList(List<CustomerNoticeRelation> list);

        void showUpdate(boolean isFirst, boolean isEdit);

        /**
         * Success carries the added barcode, while addErrorMsg takes no argument.
         */
        void addSuccessMsg(String barcode);

        void addErrorMsg();

        void showloadAllByPhoneFour(List<CustomerTable> customerTableList);

        void showAddOneChongFu(boolean isheChongfusi, List<NoticeTable> mImportDisplayList,String barcode);


    }

    interface IPresenter {
        void getScanInfo4NoticeVo();

        void updateInfo(ScanInfo4NoticeVo info);

        void deleteInfo(ScanInfo4NoticeVo info);

        void addItem(NoticeTable table, int totalCount);

        void getHuohaoCache();

        void loadAllByPhoneFour(String phoneFour);

        /**
         * Takes only a barcode, unlike the group notice version, which also takes a long account
         * id.
         */
        void addOneChongFu(String barcode);
    }
}
