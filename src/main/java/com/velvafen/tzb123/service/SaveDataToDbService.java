/*
 * Background service that fetches base data from the server and stores it in the local database:
 * notice templates, prestore groups, blacklist, contacts and express companies. An int extra on
 * the intent picks which fetches run. Each fetch gets a subscriber tagged with one of the private
 * constants, and on success that subscriber hands the raw response string to insertToDb. Contacts
 * and blacklist entries become rows of the customer table. Templates, groups and companies are
 * stored by clearing their table and then inserting. Each stage posts a string event on EventBus
 * and records today's date in MMKV under its own key, and request faults are ignored.
 */
package com.velvafen.tzb123.service;

import android.app.IntentService;
import android.content.Intent;

import com.velvafen.tzb123.common.util.LogUtil;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.source.apiservice.BlackListApiSubscribe;
import com.velvafen.tzb123.source.apiservice.ContactApiSubscribe;
import com.velvafen.tzb123.source.apiservice.NoticeApiSubscribe;
import com.velvafen.tzb123.source.apiservice.NoticeTemplateApiSubscribe;
import com.velvafen.tzb123.source.apiservice.PrestoreApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.source.database.CompanyDbSubscribe;
import com.velvafen.tzb123.source.database.CustomerDbSubscribe;
import com.velvafen.tzb123.source.database.NoticeTemplateDbSubscribe;
import com.velvafen.tzb123.source.database.PrestoreGroupDbSubscribe;
import com.velvafen.tzb123.source.database.dbutil.VoToTableHelper;
import com.velvafen.tzb123.source.database.table.BlacklistTable;
import com.velvafen.tzb123.source.database.table.ContactTable;
import com.velvafen.tzb123.source.database.table.CustomerTable;
import com.velvafen.tzb123.util.AccountUtil;
import com.tencent.mmkv.MMKV;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 本地存储基础数据，通知模板，预存分组，联系人，快递公司等
 */
public class SaveDataToDbService extends IntentService {

    /**
     * Internal tags passed through getOnSuccessAndFaultSub so insertToDb can pick the insert path.
     * They are not the intent's LOAD_BASE_DATA codes: for example, intent value 3 loads companies,
     * while the COMPANY tag is 4.
     */
    private static final int CONTACT = 0;
    private static final int BLACK_LIST = 1;
    private static final int NOTICE_TEMPLATE = 2;
    private static final int PRESTORE_GROUP = 3;
    private static final int COMPANY = 4;


    public SaveDataToDbService() {
        super("SaveDataToDBService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.i("SaveDataToDBService onCreate ");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing extra yields 0, which is the full load without companies.
        int type = intent.getIntExtra("LOAD_BASE_DATA", 0);
        // -1 runs all five loads. It then matches none of the branches below, so no load runs
        // twice.
        if (type == -1) {
            loadNoticeTemplateData();
            loadPrestoreGroupData();
            loadBlacklistData();
            loadContactData();
            loadCompanyData();
        }
        if (type == 0) {
            loadNoticeTemplateData();
            loadPrestoreGroupData();
            loadBlacklistData();
            loadContactData();
            // Stores the current account under COUNT; no other branch writes this key.
            MMKV.defaultMMKV().encode("COUNT", AccountUtil.getAccount());
        } else if (type == 1) {
            loadNoticeTemplateData();
        } else if (type == 2) {
            loadPrestoreGroupData();
        } else if (type == 3) {
            loadCompanyData();
        } else if (type == 4) {
            loadBlacklistData();
        } else if (type == 5) {
            loadContactData();
        }else if (type == 12) {
            loadNoticeTemplateData();
            loadPrestoreGroupData();
        }
    }

    /**
     * 预存相关逻辑
     */
    private void loadContactData() {
        // Zero page values make ContactApiSubscribe leave out the p and ps fields, and the empty
        // group is still sent as a field.
        ContactApiSubscribe.getContactsList("", 0, 0, getOnSuccessAndFaultSub(CONTACT));
    }

    private void loadBlacklistData() {
        // Zeros leave out both paging fields, so the request carries only account and token.
        BlackListApiSubscribe.getBlacklistList(0, 0, getOnSuccessAndFaultSub(BLACK_LIST));
    }

    /**
     * 通知相关逻辑
     */
    private void loadNoticeTemplateData() {
        NoticeTemplateApiSubscribe.getNoticeTemplateList(0, 0, getOnSuccessAndFaultSub(NOTICE_TEMPLATE));
    }

    private void loadPrestoreGroupData() {
        PrestoreApiSubscribe.getPrestoreList(getOnSuccessAndFaultSub(PRESTORE_GROUP));
    }

    private void loadCompanyData() {
        NoticeApiSubscribe.getCompanyList("1", getOnSuccessAndFaultSub(COMPANY));
    }

    /**
     * Builds a new subscriber for each request, bound to one tag. The listener captures type, so a
     * success routes the raw result string to the matching insert.
     */
    private OnSuccessAndFaultSub getOnSuccessAndFaultSub(int type) {
        return new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                insertToDb(result, type);
            }

            // Faults are dropped: nothing is stored, no event is posted and no date is recorded
            // for that stage.
            @Override
            public void onFault(int errorNo, String errorMsg) {

            }
        });
    }


    /**
     * Tags outside 0–4 match no case, and the result is discarded.
     */
    private void insertToDb(String result, int type) {
        switch (type) {
            case CONTACT:
                insertContactTable(result);
                break;
            case BLACK_LIST:
                insertBlackListTable(result);
                break;
            case NOTICE_TEMPLATE:
                insertNoticeTemplateListTable(result);
                break;
            case PRESTORE_GROUP:
                insertPrestoreGroupListTable(result);
                break;
            case COMPANY:
                insertCompanyListTable(result);
                break;
        }
    }

    /**
     * 联系人列表到客户表
     */
    private void insertContactTable(String result) {
        // Posts the event and writes today's date under CONTACTSYS as soon as the response
        // arrives, before the rows are parsed or inserted. The insert's success handler below
        // repeats both.
        LogUtil.e("联系人插入数据库成功 ");
        EventBus.getDefault().post("联系人插入数据库成功");
        MMKV.defaultMMKV().encode("CONTACTSYS", DateUtil.getDay());
        // Each contact becomes a customer row that keeps its id, name and phone, with photoType 3,
        // version 0 and the current time. A null or empty parse leaves the list empty, and the
        // empty list is still passed to insert.
        List<ContactTable> contactTables = VoToTableHelper.getContactTableList(result);
        List<CustomerTable> customerTables = new ArrayList<>();
        if (contactTables != null && contactTables.size() > 0) {
            for (int i = 0; i < contactTables.size(); i++) {
                CustomerTable customerTable = new CustomerTable();
                ContactTable contactTable = contactTables.get(i);
                customerTable.setId(contactTable.getId());
                customerTable.setName(contactTable.getName());
                customerTable.setPhone(contactTable.getPhone());
                customerTable.setPhotoType(3);
                customerTable.setVersion(0);
                customerTable.setTime(System.currentTimeMillis());
                customerTables.add(customerTable);
            }
        }
        // The insert runs on the IO scheduler, and a failure is only logged.
        CustomerDbSubscribe.insert(customerTables)
                .subscribeOn(Schedulers.io())
                .subscribe(aBoolean -> {
                    LogUtil.e("客户表插入数据库成功 ");
                    EventBus.getDefault().post("客户表插入数据库成功");
                    MMKV.defaultMMKV().encode("CONTACTSYS", DateUtil.getDay());
                }, throwable -> {
                    LogUtil.e("客户表插入数据库失败: " + throwable.toString());
                });
    }

    /**
     * 黑名单列表到客户表
     */
    private void insertBlackListTable(String result) {
        // Records today's date under BlACKLISTSYS as soon as the response arrives, before any row
        // is inserted.
        LogUtil.e("黑名单插入数据库成功");
        EventBus.getDefault().post("黑名单插入数据库成功");
        MMKV.defaultMMKV().encode("BlACKLISTSYS", DateUtil.getDay());
        List<BlacklistTable> blacklistTables = VoToTableHelper.getBlacklistTableList(result);
        List<CustomerTable> customerTables = new ArrayList<>();
        if (blacklistTables != null && blacklistTables.size() > 0) {
            for (int i = 0; i < blacklistTables.size(); i++) {
                CustomerTable customerTable = new CustomerTable();
                BlacklistTable blacklistTable = blacklistTables.get(i);
                // Blacklist rows keep id and phone but take the fixed name 黑名单 and photoType 2.
                // That is what sets them apart from contact rows (photoType 3) in the same
                // customer table.
                customerTable.setId(blacklistTable.getId());
                customerTable.setName("黑名单");
                customerTable.setPhone(blacklistTable.getPhone());
                customerTable.setPhotoType(2);
                customerTable.setVersion(0);
                customerTable.setTime(System.currentTimeMillis());
                customerTables.add(customerTable);
            }
        }
        // Same IO-scheduled insert and handlers as for contacts.
        CustomerDbSubscribe.insert(customerTables)
                .subscribeOn(Schedulers.io())
                .subscribe(aBoolean -> {
                    LogUtil.e("客户表插入数据库成功 ");
                    EventBus.getDefault().post("客户表插入数据库成功");
                    MMKV.defaultMMKV().encode("CONTACTSYS", DateUtil.getDay());
                }, throwable -> {
                    LogUtil.e("客户表插入数据库失败: " + throwable.toString());
                });
    }


    /**
     * 通知模板插入数据库
     */
    private void insertNoticeTemplateListTable(String result) {
        // The insert is subscribed only inside the clear's success consumer, so old templates are
        // gone before new ones go in. The clear has no error consumer, so if it fails, nothing is
        // inserted and no event or date is recorded.
        NoticeTemplateDbSubscribe.clearTable()
                .subscribeOn(Schedulers.io())
                .subscribe(aBoolean -> NoticeTemplateDbSubscribe.insert(VoToTableHelper.getNoticeTemplateTableList(result))
                        .subscribeOn(Schedulers.io())
                        .subscribe(aBoolean1 -> {
                            EventBus.getDefault().post("通知模板插入数据库成功");
                            LogUtil.e("通知模板插入数据库成功: ");
                            // TEMPLATELIST holds the day of the last completed template refresh.
                            MMKV.defaultMMKV().encode("TEMPLATELIST", DateUtil.getDay());
                        }, throwable -> {
                            LogUtil.e("通知模板插入数据库失败: " + throwable.toString());
                        }));


    }

    /**
     * 预存分组插入数据库
     */
    private void insertPrestoreGroupListTable(String result) {
        // Same clear-then-insert chain as for templates, replacing every stored prestore group.
        PrestoreGroupDbSubscribe.clearTable()
                .subscribeOn(Schedulers.io())
                .subscribe(aBoolean -> PrestoreGroupDbSubscribe.insert(VoToTableHelper.getPrestoreGroupTableList(result))
                        .subscribeOn(Schedulers.io())
                        .subscribe(aBoolean1 -> {
                            LogUtil.e("预存分组插入数据库成功");
                            EventBus.getDefault().post("预存分组插入数据库成功");
                            // GROUPLISTSYS is written only after the new groups are inserted.
                            MMKV.defaultMMKV().encode("GROUPLISTSYS", DateUtil.getDay());
                        }, throwable -> {
                            LogUtil.e("通知模板插入数据库失败: " + throwable.toString());
                        }));
    }


    /**
     * 快递公司插入数据库
     */
    private void insertCompanyListTable(String result) {
        // Same chain for express companies. COMPANYLISTSYS records the day only after the insert
        // succeeds.
        CompanyDbSubscribe.clearTable()
                .subscribeOn(Schedulers.io())
                .subscribe(aBoolean -> CompanyDbSubscribe.insert(VoToTableHelper.getCompanyTableList(result))
                        .subscribeOn(Schedulers.io())
                        .subscribe(aBoolean1 -> {
                            LogUtil.e("快递公司插入数据库成功");
                            EventBus.getDefault().post("快递公司插入数据库成功");
                            MMKV.defaultMMKV().encode("COMPANYLISTSYS", DateUtil.getDay());
                        }, throwable -> {
                            LogUtil.e("快递公司插入数据库失败: " + throwable.toString());
                        }));
    }


    /**
     * Listener shape for reporting a boolean data-change flag.
     */
    public interface Callback {
        void onDataChange(boolean bol);
    }

}
