/*
 * Backs the scan-input screen, which builds a local list of phone numbers to notify for the
 * current store. The store id read from MMKV in onCreate is the pid used by every store-scoped
 * lookup, update, insert and delete, so onCreate must run first. getHuohaoCache turns three cached
 * MMKV values into the first, second and third parts shown by the view, and addItem advances the
 * third part after each stored number. Deleting a number also rewrites the repeat counts of the
 * remaining rows with the same phone. Delete and edit end by reloading the list through
 * getScanInfo4NoticeVo, while addItem instead refreshes the cached parts.
 */
package com.velvafen.tzb123.business.notice.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.velvafen.tzb123.business.notice.contract.NoticeScanInputContract;
import com.velvafen.tzb123.business.notice.model.ChangeObject;
import com.velvafen.tzb123.business.notice.model.ScanInfo4NoticeVo;
import com.velvafen.tzb123.common.util.LogUtil;
import com.velvafen.tzb123.common.util.tool.TimeUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.StockApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.source.database.CustomerDbSubscribe;
import com.velvafen.tzb123.source.database.NoticeDbSubscribe;
import com.velvafen.tzb123.source.database.table.NoticeTable;
import com.velvafen.tzb123.util.RxSubscribeManager;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NoticeScanInputPresenter extends BaseMvpPresenter<NoticeScanInputContract.IView> implements NoticeScanInputContract.IPresenter {
    /**
     * The third part last shown to the view; it is 1000 when nothing usable is cached.
     */
    private int thirdInt;
    /**
     * The current store id, used as pid to scope local rows; it is 0 when MMKV holds no value for
     * the key.
     */
    private long mStoreId;
    private String secondString;

    @Override
    public void onCreate(Intent launchIntent, BaseMvpView view) {
        super.onCreate(launchIntent, view);
        mStoreId = MMKV.defaultMMKV().decodeLong("MSTOREID");
    }

    /**
     * 获取缓存中的发短信的货号三位
     */
    @Override
    public void getHuohaoCache() {
        String first = MMKV.defaultMMKV().decodeString("ARTICLE_FIRST");
        String second = MMKV.defaultMMKV().decodeString("ARTICLE_SESOND");
        int third = MMKV.defaultMMKV().decodeInt("ARTICLE_THIRD");
        // An empty or missing first value and the stored value "日期" both become the characters at
        // index 8 and 9 of TimeUtil.getTodayYmd, so that string must be at least 10 characters
        // long. The value "无" becomes an empty prefix, and any other value is used unchanged.
        if (TextUtils.isEmpty(first)) {
            String todayYmd = TimeUtil.getTodayYmd();
            //  获取当前日
            String substring = todayYmd.substring(8, 10);
            first = substring;
        } else {
            if ("无".equals(first)) {
                first = "";
            } else if ("日期".equals(first)) {
                String todayYmd = TimeUtil.getTodayYmd();
                String substring = todayYmd.substring(8, 10);
                first = substring;
            }
        }

        // For the second part, a missing value, an empty value and "无" all become an empty string.
        if (TextUtils.isEmpty(second)) {
            secondString = "";
        } else {
            if ("无".equals(second)) {
                secondString = "";
            } else {
                secondString = second;
            }
        }

        // MMKV returns 0 for a missing int, so 0 falls back to 1000; an explicitly stored 0 is
        // treated the same way.
        if (third == 0) {
            thirdInt = 1000;
        } else {
            thirdInt = third;
        }

        getMvpView().showHuohao(first, secondString, thirdInt);
    }


    // 输入库存
    public void inputStock(String barcode, String itemnumber, String phone) {
        // Both callbacks are empty, so the view is not told the outcome of the stock request.
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSub);
        StockApiSubscribe.inputStock(barcode, itemnumber, phone, onSuccessAndFaultSub);
    }

    //  从数据库获取数据
    @Override
    public void getScanInfo4NoticeVo() {
        // Rows are loaded by the current store id on an IO thread and delivered to the view on the
        // main thread.
        RxSubscribeManager.getInstance().rxAdd(NoticeDbSubscribe.loadCustomerNoticeByPid(mStoreId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noticeTables -> {
                    //  从数据库获取数据
                    getMvpView().showDataList(noticeTables);

                }, throwable -> {
                }));
    }

    //  删除手机号码
    @Override
    public void deleteInfo(ScanInfo4NoticeVo vo) {
        // The pid is set on vo before conversion so that the resulting NoticeTable carries the
        // current store id; the id is copied separately after conversion.
        vo.setPid(mStoreId);
        NoticeTable noticeTable = ChangeObject.getNoticeTable(vo);
        noticeTable.setId(vo.getId());
        RxSubscribeManager.getInstance().rxAdd(NoticeDbSubscribe.delete(noticeTable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    LogUtil.e("单个数据删除成功");
                    // Only after the row is gone are the remaining rows with the same phone looked
                    // up, so that their repeat counts can be fixed.
                    delChongFu(vo);
                }, throwable -> {
                }));
    }

    //  删除重复手机的重复次数
    public void delChongFu(ScanInfo4NoticeVo vo) {
        RxSubscribeManager.getInstance().rxAdd(NoticeDbSubscribe.loadDataByPhone(vo.getPhoneNumber(), mStoreId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noticeTableList -> {
                    // If rows with this phone remain, their repeat count is rewritten first;
                    // otherwise the list is reloaded directly. Both paths end in
                    // getScanInfo4NoticeVo when they succeed.
                    if (noticeTableList != null && noticeTableList.size() > 0) {
                        //  将重复次数修改掉
                        delupdateRepeatNum(noticeTableList);
                    } else {
                        getScanInfo4NoticeVo();
                    }
                }, throwable -> {
                    LogUtil.e("根据号码查询是否是重复错误：" + throwable.toString());
                }));
    }

    //  删除重复更新重复次数
    public void delupdateRepeatNum(List<NoticeTable> noticeTableList) {
        // The phone comes from the first remaining row and the count is the number of remaining
        // rows. For example, three duplicates with one deleted leaves two, so update receives 2.
        RxSubscribeManager.getInstance().rxAdd(NoticeDbSubscribe.update(noticeTableList.get(0).getPhone(), noticeTableList.size())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    LogUtil.e("多次重复修改成功");
                    getScanInfo4NoticeVo();
                }, throwable -> {
                    LogUtil.e("多次重复重修改失败");
                }));
    }

    //  修改手机号码
    @Override
    public void updateInfo(ScanInfo4NoticeVo vo) {
        vo.setPid(mStoreId);
        NoticeTable noticeTable = ChangeObject.getNoticeTable(vo);
        noticeTable.setId(vo.getId());
        // An edit replaces the row matched by vo's id and then reloads the whole list.
        RxSubscribeManager.getInstance().rxAdd(NoticeDbSubscribe.update(noticeTable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    LogUtil.e("单个数据修改成功");
                    getScanInfo4NoticeVo();
                }, throwable -> {
                }));
    }

    //  本地是否有此号码
    @Override
    public void addOneChongFu(String phoneString) {
        // Like delChongFu, this lookup is by phone within the current store id.
        RxSubscribeManager.getInstance().rxAdd(NoticeDbSubscribe.loadDataByPhone(phoneString, mStoreId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noticeTables -> {
                    LogUtil.e("号码类型查询失败" + "  " + noticeTables.toString());
                    // The view receives whether the phone already exists in this store, together
                    // with the matching rows, or null when there are none.
                    if (noticeTables != null && noticeTables.size() > 0) {
                        //  本地存在
                        getMvpView().showAddOneChongFu(true, noticeTables, phoneString);
                    } else {
                        //  本地不存在
                        getMvpView().showAddOneChongFu(false, null, phoneString);
                    }
                }, throwable -> {
                    LogUtil.e("号码类型查询失败" + "  " + throwable.toString());
                }));
    }

    //  查询一样后四位的号码
    @Override
    public void loadAllByPhoneFour(String phone) {
        RxSubscribeManager.getInstance().rxAdd(CustomerDbSubscribe.loadAllByPhoneFour(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(customerVos -> {
                    // A null result is passed on as null; an empty list is passed on unchanged.
                    if (customerVos != null) {
                        getMvpView().showloadAllByPhoneFour(customerVos);
                    } else {
                        getMvpView().showloadAllByPhoneFour(null);
                    }

                }, throwable -> {
                    LogUtil.e("号码后四位查询失败" + "  " + throwable.toString());
                }));
    }

    //  待发送手机号码重复次数+1并添加手机号码
    @Override
    public void addItem(NoticeTable noticeTable, int third) {
        // The store id is set before either write so that the inserted row belongs to the current
        // store. Rows with this phone are updated using noticeTable.getNum() first, and the insert
        // runs only after that update succeeds.
        noticeTable.setPid(mStoreId);

        //  添加一个号码时之前重复次数加1的功能
        RxSubscribeManager.getInstance().rxAdd(NoticeDbSubscribe.update(noticeTable.getPhone(), noticeTable.getNum())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    //  添加一个号码
                    RxSubscribeManager.getInstance().rxAdd(NoticeDbSubscribe.insert(noticeTable)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aBoolean1 -> {
                                LogUtil.i("showAddOneChongF单步存储手机号码成功");
                                getMvpView().addSuccessMsg(noticeTable.getPhone());
                                //  修改后三位
                                int updateThird;
                                // The third part wraps from 9999 to 1 and otherwise grows by one,
                                // so 1000 becomes 1001. It is written under the same MMKV key that
                                // getHuohaoCache reads, so the refresh below shows the new value.
                                if (third == 9999) {
                                    updateThird = 1;
                                } else {
                                    updateThird = third + 1;
                                }
                                MMKV.defaultMMKV().encode("ARTICLE_THIRD", updateThird);
                                thirdInt = updateThird;
                                getHuohaoCache();
                            }, throwable -> {
                                LogUtil.e("单步存储手机号码失败");
                            }));
                }, throwable -> {
                }));
    }
}
