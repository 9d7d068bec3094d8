/*
 * Manages the blacklist screen. Blacklisted numbers are kept locally as CustomerTable rows with
 * photoType 2. Each add or delete goes to the server first, and the local table changes only after
 * that call succeeds. save posts a new entry, inserts a row under the server id and reloads the
 * list through getList. deleteItem removes remotely, then locally, then from the view.
 * deleteContactByPhone deletes a contact, removes matching local rows and then runs save for the
 * same number.
 */
package com.velvafen.tzb123.business.notice.presenter;

import android.content.Intent;

import com.velvafen.tzb123.business.notice.contract.BlacklistContract;
import com.velvafen.tzb123.common.util.LogUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.BlackListApiSubscribe;
import com.velvafen.tzb123.source.apiservice.ContactApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.source.database.CustomerDbSubscribe;
import com.velvafen.tzb123.source.database.table.BlacklistTable;
import com.velvafen.tzb123.source.database.table.CustomerTable;
import com.velvafen.tzb123.util.RxSubscribeManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class BlacklistPresenter extends BaseMvpPresenter<BlacklistContract.IView>
        implements BlacklistContract.IPresenter {

    //初始化事件
    @Override
    public void onCreate(Intent intent, BaseMvpView iView) {
        super.onCreate(intent, iView);

    }


    @Override
    public void onStop() {
        super.onStop();
        mView.bindAutoDispose();
    }

    /**
     * 删除item按钮
     */
    @Override
    public void deleteItem(CustomerTable t) {

        // Built with only a result listener, so no progress indicator is shown while deleting.
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String jsonMsg) {
                deleteTable(t);
            }

            @Override
            public void onFault(int errorType, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }
        });

        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub);
        // The server delete uses the row's id, which insertToTable set from the id the server
        // returned on add.
        BlackListApiSubscribe.delBlacklist(t.getId(), onSuccessAndFaultSub);
    }


    /**
     * 添加黑名单
     *
     * @param phoneNumber
     */
    public void save(String phoneNumber, String name, String remake) {

        BlacklistTable blacklistTable = new BlacklistTable();
        blacklistTable.setName(name);
        blacklistTable.setPhone(phoneNumber);
        blacklistTable.setRemark(remake);
        blacklistTable.setTime(System.currentTimeMillis() / 1000);

        // The first listener shows and hides progress around the add request, and the second
        // handles its result.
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
            public void onSuccess(String jsonMsg) {
                try {
                    JSONObject data = new JSONObject(jsonMsg);
                    // A response without "id" throws JSONException, which is only printed, so the
                    // number is added on the server but gets no local row.
                    long id = data.getLong("id");

                    // Only the id and phone are passed on; the name and remark sent to the server
                    // are not kept locally.
                    insertToTable(id, phoneNumber);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFault(int errorType, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }
        });

        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub);
        BlackListApiSubscribe.addBlacklist(name, phoneNumber, remake, onSuccessAndFaultSub);

    }

    /**
     * Builds the local row with the fixed name "黑名单" and photoType 2, the value getList filters
     * on, plus version 0.
     */
    private void insertToTable(long id, String phoneNumber) {
        CustomerTable table = new CustomerTable();
        table.setId(id);
        table.setName("黑名单");
        table.setPhone(phoneNumber);
        table.setPhotoType(2);
        table.setVersion(0);
        // Stored in milliseconds here, whereas save builds its timestamp in seconds.
        table.setTime(System.currentTimeMillis());
        // There is no observeOn, so these callbacks run on the io thread; getList moves its own
        // result to the main thread before touching the view.
        CustomerDbSubscribe.insert(table).subscribeOn(Schedulers.io())
                .subscribe(aBoolean -> {
                    // Reloads the whole blacklist so the new row appears.
                    getList();
                    LogUtil.e("客户表插入数据库成功 ");

                }, throwable -> {
                    LogUtil.e("客户表插入数据库失败: " + throwable.toString());
                });
    }

    /**
     * 页面刷新，展示数据库黑名单所有列表
     */
    @Override
    public void getList() {

        // Loads every customer row with photoType 2, the same value insertToTable writes.
        RxSubscribeManager.getInstance().rxAdd(CustomerDbSubscribe.loadAllByPhoneType(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(customerTableList -> {
                    getMvpView().showList(customerTableList);
                }, throwable -> {
                    LogUtil.e("查询所有黑名单失败：" + throwable.toString());
                }));
    }

    /**
     * 通过电话号码查询数据库表并展示通话状态
     */
    @Override
    public void getCustomerByPhone(String phoneNum) {
        RxSubscribeManager.getInstance().rxAdd(CustomerDbSubscribe.loadByPhone(phoneNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(customerTables -> {
                    // No rows, or a null list, gives showPhoneType(null); otherwise only the first
                    // match is used, e.g. with two rows for one number, index 0 is shown.
                    if (customerTables == null || customerTables.size() <= 0) {
                        getMvpView().showPhoneType(null);
                    } else {
                        getMvpView().showPhoneType(customerTables.get(0));
                    }
                }, throwable -> {
                    LogUtil.e("查询客户表中是否存在当前录入的号码失败：" + throwable.toString());
                }));
    }


    /**
     * 删除联系人成功后，从客户表删除该号码并将其加入黑名单
     *
     * @param phoneNumber
     */
    private OnSuccessAndFaultSub ContactObserver(String phoneNumber) {
        // The result handler for deleting a contact. On success it deletes the local rows for the
        // number with deleteByPhone(phoneNumber, 3), then re-adds the number through save.
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String jsonMsg) {
                RxSubscribeManager.getInstance().rxAdd(CustomerDbSubscribe.deleteByPhone(phoneNumber, 3)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aBoolean -> {

                            // Goes through the full add path (server call, progress, local insert
                            // and list refresh) with fixed name and remark strings.
                            save(phoneNumber, "黑名单", "remake");
                        }, throwable -> {
                            LogUtil.e("删除黑名单失败：" + throwable.toString());
                        }));
            }


            @Override
            public void onFault(int errorType, String errorMsg) {
                getMvpView().showErrorMsg(errorMsg);
            }
        });
        return onSuccessAndFaultSub;
    }


    /**
     * 删除联系人并将该号码加入黑名单
     *
     * @param phoneNumber
     * @param customerId
     */
    @Override
    public void deleteContactByPhone(String phoneNumber, Long customerId) {
        // The subscriber is built and registered before the request is sent.
        OnSuccessAndFaultSub onSuccessAndFaultSub = ContactObserver(phoneNumber);
        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub);
        ContactApiSubscribe.delContacts(customerId, onSuccessAndFaultSub);
    }

    /**
     * The view drops the item only after the local delete succeeds; a failure is only logged.
     */
    private void deleteTable(CustomerTable customerTable) {
        RxSubscribeManager.getInstance().rxAdd(CustomerDbSubscribe.delete(customerTable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {

                    getMvpView().deleteItem(customerTable);
                }, throwable -> {
                    LogUtil.e("删除黑名单失败：" + throwable.toString());
                }));
    }
}
