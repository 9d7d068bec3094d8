/*
 * Presenter for the notice-group screen: it collects phone numbers from speech recognition,
 * barcode payloads, imports and manual entry, and keeps them as NoticeTable rows whose pid is the
 * current group id held in mStoreId. onCreate reads the intent extras through init, loads the
 * group's rows and template, and registers LiveDataBus observers that onDestroy removes again.
 * Most operations run a database or API call on the io scheduler, deliver on the main thread, then
 * refresh the view through getPhoneRecord. The article-number parts firstString, secondString and
 * thirdInt are read from MMKV by getHuohaoCache, and ARTICLE_THIRD is advanced whenever numbers
 * are added or imported. Saving pushes a group to the server first and writes the local group and
 * detail tables only after the server accepts it.
 */
package com.velvafen.tzb123.business.notice.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.velvafen.tzb123.app.ProjectApp;
import com.velvafen.tzb123.business.notice.contract.GroupNoticeContract;
import com.velvafen.tzb123.business.notice.model.ChangeObject;
import com.velvafen.tzb123.business.notice.model.NoticeTemplateVo;
import com.velvafen.tzb123.business.notice.model.ScanInfo4NoticeVo;
import com.velvafen.tzb123.common.util.LogUtil;
import com.velvafen.tzb123.common.util.observa.LiveDataBus;
import com.velvafen.tzb123.common.util.tool.TimeUtil;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.source.apiservice.NoticeApiSubscribe;
import com.velvafen.tzb123.source.apiservice.PrestoreApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnStartAndCompleteListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.source.database.CustomerDbSubscribe;
import com.velvafen.tzb123.source.database.NoticeDbSubscribe;
import com.velvafen.tzb123.source.database.NoticeTemplateDbSubscribe;
import com.velvafen.tzb123.source.database.PrestoreGroupDbSubscribe;
import com.velvafen.tzb123.source.database.table.CustomerNoticeRelation;
import com.velvafen.tzb123.source.database.table.CustomerTable;
import com.velvafen.tzb123.source.database.table.NoticeTable;
import com.velvafen.tzb123.source.database.table.PrestoreGroupTable;
import com.velvafen.tzb123.util.BeepPlayUtil;
import com.velvafen.tzb123.util.PhoneUtil;
import com.velvafen.tzb123.util.RxSubscribeManager;
import com.velvafen.tzb123.util.SoundPoolHelper;
import com.velvafen.tzb123.util.baidu.BaiduRecognizer;
import com.velvafen.tzb123.util.baidu.RecogResult;
import com.velvafen.tzb123.util.baidu.StatusRecogListener;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * des:通知分组
 */
public class GroupNoticePresenter extends BaseMvpPresenter<GroupNoticeContract.IView> implements GroupNoticeContract.IPresenter {
    /**
     * Created again on every onResume by initBaiduRecognizer; startRecording and stopRecording act
     * on whichever instance is current.
     */
    private BaiduRecognizer baiduRecognizer;
    /**
     * Set from the "send_pre_store" extra; when true, init takes the group-edit branch, which wins
     * over sendAgain.
     */
    private boolean mSendPrestore;
    /**
     * Set from "send_notice_again"; init only reads it when mSendPrestore is false.
     */
    private boolean sendAgain;
    /**
     * Group id used as pid by every row query, insert and delete in this class; it stays 0 unless
     * the group-edit branch of init sets it.
     */
    private long mStoreId = 0;
    /**
     * Read only in the group-edit branch of init; 0 there means the view gets an empty company and
     * content instead of a database lookup.
     */
    private long templateId = 0;//通知模板Id
    /**
     * Null whenever onStop has released it; addItem checks for null before beeping, so no sound
     * plays until it is rebuilt.
     */
    private SoundPoolHelper mSoundPoolHelper;
    /**
     * The observer fields keep the exact lambda instances passed to observeForevers, because
     * onDestroy removes observers by instance and key.
     */
    private Observer<String> mBarcodeObserver;
    private Observer<String> mScanCodeObserver;
    private Observer<String> mAddTempleteObserver;
    private Observer<String[]> mImportPhoneObserver;
    private Observer<NoticeTemplateVo> noticeTemplateVoObserver;
    private List<NoticeTable> mNeedDeleteTables = new ArrayList<>();
    /**
     * Last scanned record. The scan_code_add observers only act while it is non-null, and each
     * payload they handle replaces it.
     */
    private ScanInfo4NoticeVo scanInfo = new ScanInfo4NoticeVo();
    /**
     * Article-number parts filled by getHuohaoCache. Imported numbers are stamped with them, and
     * thirdInt wraps from 9999 back to 1.
     */
    private String firstString = "";
    private String secondString = "";
    private int thirdInt = 0;


    /**
     * Runs init before anything else, so mStoreId is settled before any observer can stamp rows
     * with it.
     */
    @Override
    public void onCreate(Intent intent, BaseMvpView iView) {
        super.onCreate(intent, iView);
        //页面数据初始化
        init(intent.getExtras());
        //初始化声音播放器
        Context context = (Context) iView;
        // The cast needs the view to be a Context. A null view only skips the sound pool here, and
        // onResume builds it later.
        if (context != null) {
            mSoundPoolHelper = BeepPlayUtil.buildSound(context);
        }
        // Handles a scan_code_add JSON payload by parsing it into scanInfo and updating the
        // matching row; empty or null payloads are ignored, and failed updates are dropped
        // silently.
        LiveDataBus.get().with("scan_code_add", String.class).observeForevers(mBarcodeObserver = s -> {
            //补扫条形码
            if (scanInfo != null && !"".equals(s) && null != s) {
                scanInfo = JSON.parseObject(s, ScanInfo4NoticeVo.class);
                NoticeTable noticeTable = ChangeObject.getNoticeTable(scanInfo);
                // The id is copied from the payload so that the update targets the already stored
                // row rather than a new one.
                noticeTable.setId(scanInfo.getId());
                RxSubscribeManager.getInstance().rxAdd(NoticeDbSubscribe.update(noticeTable)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(b -> {
                            //修改数据库成功
                            LogUtil.i("单个数据修改成功(补扫条形码)");

                        }, e -> {

                        }));

            }
        });
        // Turns an imported phone array into NoticeTable rows for the current group, each stamped
        // with the current article parts and a successive third number. Example: with thirdInt
        // 9998 and three phones, they get 9998, 9999 and 1, and thirdInt ends at 2.
        LiveDataBus.get().with("import_phone_list", String[].class).observeForevers(mImportPhoneObserver = phones -> {
            List<ScanInfo4NoticeVo> scanInfof = new ArrayList<>();
            List<NoticeTable> noticeTables = new ArrayList<>();
            if (null != phones) {
                for (String phone : phones) {
                    ScanInfo4NoticeVo scanInfo = new ScanInfo4NoticeVo();
                    scanInfo.setPhoneNumber(phone);
                    scanInfo.setFirstItemNumber(firstString);
                    scanInfo.setSecondItemNumber(secondString);
                    scanInfo.setThirdItemNumber(thirdInt);
                    // Imported rows start with num 0.
                    scanInfo.setNum(0);
                    //用于存储当前数据库中最新的货号三
                    if (thirdInt == 9999) {
                        thirdInt = 1;
                    } else {
                        thirdInt = thirdInt + 1;
                    }
                    // Persisted after each phone, so ARTICLE_THIRD always holds the next number to
                    // hand out, even if the view drops the import.
                    MMKV.defaultMMKV().encode("ARTICLE_THIRD", thirdInt);
                    scanInfof.add(scanInfo);
                }
                if (scanInfof.size() > 0) {
                    for (ScanInfo4NoticeVo data : scanInfof) {
                        // The rows are only built here and handed to showImport; addImportList is
                        // the method that writes such a list to the database.
                        data.setPid(mStoreId);
                        NoticeTable noticeTable = ChangeObject.getNoticeTable(data);
                        noticeTables.add(noticeTable);
                    }
                }
                getMvpView().showImport(noticeTables);
            }
        });
        // A second observer on scan_code_add that repeats the same parse and row update as
        // mBarcodeObserver; it differs only in its log level.
        LiveDataBus.get().with("scan_code_add", String.class).observeForevers(mScanCodeObserver = s -> {
            //补扫条形码
            if (scanInfo != null && !"".equals(s) && null != s) {
                scanInfo = JSON.parseObject(s, ScanInfo4NoticeVo.class);
                NoticeTable noticeTable = ChangeObject.getNoticeTable(scanInfo);
                noticeTable.setId(scanInfo.getId());
                RxSubscribeManager.getInstance().rxAdd(NoticeDbSubscribe.update(noticeTable)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(b -> {
                            //修改数据库成功
                            LogUtil.e("单个数据修改成功(补扫条形码)");


                        }, e -> {

                        }));
            }


        });
        // Saves the chosen template id under GROUP_TEMPLETE_ID so that showcacheNoticeTemplateId
        // loads it on later visits, then shows the template's company and content at once.
        LiveDataBus.get().with("select_template", NoticeTemplateVo.class).observeForevers(noticeTemplateVoObserver = noticeTemplateVo -> {
            if (null != noticeTemplateVo) {
                MMKV.defaultMMKV().encode("GROUP_TEMPLETE_ID", noticeTemplateVo.getId().longValue());
                getMvpView().showcacheNoticeTemplate(noticeTemplateVo.getCompany(), noticeTemplateVo.getContent());
            }

        });

        // Passes the added template text straight to the view.
        LiveDataBus.get().with("addTemplete", String.class).observeForevers(mAddTempleteObserver = strtemplete -> getMvpView().showAddTemplete(strtemplete));

    }

    /**
     * On every resume the group's rows are reloaded and a fresh recognizer is created. The
     * instanceof check rebuilds the sound pool only for a Context view; onCreate casts without
     * checking.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPhoneRecord();
        initBaiduRecognizer();
        if (mSoundPoolHelper == null && getMvpView() instanceof Context) {
            mSoundPoolHelper = BeepPlayUtil.buildSound((Context) getMvpView());
        }
    }

    /**
     * Connects recognizer callbacks to the view: ready starts the recording UI, volume drives the
     * meter, and an error ends recording. A final result is checked for a phone number.
     */
    private void initBaiduRecognizer() {
        baiduRecognizer = new BaiduRecognizer(ProjectApp.mInstance, new StatusRecogListener() {
            @Override
            public void onAsrReady() {
                super.onAsrReady();
                getMvpView().onStarRecording();
            }

            @Override
            public void onAsrFinalResult(String[] results, RecogResult recogResult) {
                super.onAsrFinalResult(results, recogResult);
                // Only the first candidate is used. It goes to the duplicate check for the current
                // group only when PhoneUtil accepts it as a phone number.
                if (results != null && results[0] != null) {
                    //存储手机号码的模糊搜索
                    if (PhoneUtil.isPhone(results[0])) {
                        addOneChongFu(results[0], mStoreId);
                    }
                }
            }

            @Override
            public void onAsrVolume(int volumePercent, int volume) {
                super.onAsrVolume(volumePercent, volume);
                LogUtil.i("音量：" + volumePercent + " , " + volume);
                getMvpView().onVolumeUpdate(volumePercent);
            }

            // A normal finish only calls super; the view's onFinishRecording is called only from
            // the error callback.
            @Override
            public void onAsrFinish(RecogResult recogResult) {
                super.onAsrFinish(recogResult);
            }

            @Override
            public void onAsrFinishError(int errorCode, int subErrorCode, String descMessage, RecogResult recogResult) {
                super.onAsrFinishError(errorCode, subErrorCode, descMessage, recogResult);
                getMvpView().onFinishRecording();
            }
        });
    }

    /**
     * Builds the recognition parameters and passes them to the recognizer's start; LinkedHashMap
     * keeps them in insertion order for the log line.
     */
    private void start() {

        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("accept-audio-volume", true);
        params.put("vad.endpoint-timeout", 0);
        params.put("pid", "1536");

        params.put("vad", "dnn");

        LogUtil.i("设置的start输入参数：" + params);
        baiduRecognizer.start(params);
    }

    /**
     * When a recognizer exists but the class-wide BaiduRecognizer.isInited flag is false, this
     * call only recreates the recognizer and does not record; a later call reaches start.
     */
    @Override
    public void startRecording() {
        if (baiduRecognizer != null && !BaiduRecognizer.isInited) {
            LogUtil.i("百度识别器已经关闭");
            initBaiduRecognizer();
        } else {
            start();
        }
    }

    /**
     * Stops only when isInited is set. Otherwise it just logs and leaves the recognizer alone.
     */
    @Override
    public void stopRecording() {
        if (baiduRecognizer != null && !BaiduRecognizer.isInited) {
            LogUtil.i("百度识别器已经关闭");
        } else {
            baiduRecognizer.stop();
        }
    }

    /**
     * 页面数据初始化
     */
    public void init(Bundle bundle) {
        if (null != bundle) {
            mSendPrestore = bundle.getBoolean("send_pre_store", false);
            sendAgain = bundle.getBoolean("send_notice_again", false);
        }
        if (mSendPrestore) {
            if (bundle != null) {
                mStoreId = bundle.getLong("pre_store_id", 0);
                templateId = bundle.getLong("template_id", 0);
                String prestoreTitle = bundle.getString("pre_store_title", "");

                // Pushes the group's stored rows to the view right away, using the id just read.
                loadPrestoreDetailById(mStoreId);//预存详情
                boolean isShowYC = bundle.getBoolean("iShowYuCunBtn", true);//是否展示编辑预存按钮参数
                boolean isAddSendPrestore = bundle.getBoolean("isAddSenDeposit", false);//是否是新增页面

                // A new group page overrides whatever title the extras carried.
                if (isAddSendPrestore) {
                    prestoreTitle = "新增分组";
                }
                getMvpView().showTitle(prestoreTitle, mStoreId, isShowYC);

                if (templateId != 0) {
                    loadTemplateDataById(templateId);
                } else {
                    getMvpView().showcacheNoticeTemplate("", "");
                }

            }
        } else if (sendAgain) {
            String company = "";
            String content = "";
            if (null != bundle) {
                // getString is called without a default here, so missing extras give null company
                // or content to the view.
                company = bundle.getString("key_send_notice_again_company");
                content = bundle.getString("key_send_notice_again_content");
            }
            getMvpView().showcacheNoticeTemplate(company, content);
        } else {
            showcacheNoticeTemplateId();
        }
        // Written in every branch, so a resend or a default visit stores 0.
        MMKV.defaultMMKV().encode("MSTOREID", mStoreId);
    }

    @Override
    public void getHuohaoCache() {
        String first = MMKV.defaultMMKV().decodeString("ARTICLE_FIRST");
        String sesond = MMKV.defaultMMKV().decodeString("ARTICLE_SESOND");
        int third = MMKV.defaultMMKV().decodeInt("ARTICLE_THIRD");
        //用于当第一个和第二个为空的时候的翻译
        //处理第一个为空的时候
        if (!TextUtils.isEmpty(first)) {
            if ("无".equals(first)) {
                firstString = "";
            } else if ("日期".equals(first)) {
                firstString = TimeUtil.getTodayYmd().substring(8, 10);
            } else {
                firstString = first;
            }
        } else {
            firstString = TimeUtil.getTodayYmd().substring(8, 10);
        }
        //处理第二个为空的时候
        if (!TextUtils.isEmpty(sesond)) {
            if ("无".equals(sesond)) {
                secondString = "";
            } else {
                secondString = sesond;
            }
        } else {
            secondString = "";
        }
        //处理第三个为0的时候的默认值
        if (third != 0) {
            thirdInt = third;
        } else {
            thirdInt = 1000;
        }
        getMvpView().showHuohao(firstString, secondString, thirdInt);
    }

    @Override
    public void getPhoneRecord() {

        RxSubscribeManager.getInstance().rxAdd(NoticeDbSubscribe.loadCustomerNoticeByPid(mStoreId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    getMvpView().showPhoneRecords(list);
                }, e -> {
                }));

    }

    /**
     * 缓冲本地的模板Id
     */
    @Override
    public void showcacheNoticeTemplateId() {
        long templateId = MMKV.defaultMMKV().decodeLong("GROUP_TEMPLETE_ID");
        //加载数据
        loadTemplateDataById(templateId);
    }

    /**
     * Does nothing unless edit is true: it then sends editPrestore and, on success, writes the
     * same values to the local group row. With edit false the subscriber is registered but no
     * request starts, and faults are ignored.
     */
    public void savePrestore(String groupname, long groupid, long templateId, int sendtype, boolean edit) {
        OnSuccessAndFaultSub onSuccessAndFaultSimpleSubscriber = new OnSuccessAndFaultSub(
                new OnStartAndCompleteListener() {
                    @Override
                    public void onStart() {
                        getMvpView().showProgress();
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().dismissProgress();
                    }
                },
                new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (edit) {
                            //需要update数据库
                            updateTable(groupname, groupid, templateId, sendtype);
                        }
                    }

                    @Override
                    public void onFault(int errorNo, String messages) {

                    }
                }
        );
        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSimpleSubscriber);
        if (edit) {
            PrestoreApiSubscribe.editPrestore(groupid, groupname, templateId, onSuccessAndFaultSimpleSubscriber);
        }

    }

    /**
     * Builds a group row with only id, template, title and sendtype set and updates it; on success
     * the view is told the save worked, and failures are only logged.
     */
    public void updateTable(String title, long id, long template, int sendtype) {
        PrestoreGroupTable prestoreGroupTable = new PrestoreGroupTable();
        prestoreGroupTable.setId(id);
        prestoreGroupTable.setTemplate(template);//获取正在使用的模板Id
        prestoreGroupTable.setTitle(title);//获取最终的编辑标题
        prestoreGroupTable.setSendtype(sendtype);
        RxSubscribeManager.getInstance().rxAdd(PrestoreGroupDbSubscribe.updateTable(prestoreGroupTable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    getMvpView().showsavePrestore(true);

                }, e -> {
                    LogUtil.e("预存分组更新数据失败  " + e.toString());
                }));
    }

    //单步存储手机号码
    @Override
    public void addItem(NoticeTable noticeTable, int thirdInt) {

        RxSubscribeManager.getInstance().rxAdd(NoticeDbSubscribe.update(noticeTable.getPhone(), noticeTable.getNum())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    //修改数据成功
                    RxSubscribeManager.getInstance().rxAdd(NoticeDbSubscribe.insert(noticeTable)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(s -> {
                                LogUtil.i("单步存储手机号码成功");
                                getPhoneRecord();
                                // The parameter thirdInt shadows the field and drives the next
                                // number. Example: a parameter of 1005 stores 1006, while 9999
                                // stores 1. getHuohaoCache then re-reads that value from MMKV.
                                int num = 1;
                                if (thirdInt == 9999) {
                                    num = 1;
                                } else {
                                    num = num + thirdInt;
                                }
                                MMKV.defaultMMKV().encode("ARTICLE_THIRD", num);
                                //处理预览个数的问题
                                this.thirdInt = num;
                                getHuohaoCache();
                                if (mSoundPoolHelper != null) {
                                    BeepPlayUtil.playSound(mSoundPoolHelper, "song" + 0);
                                }

                            }, e -> {
                                LogUtil.e("单步存储手机号码失败");
                            }));

                }, e -> {

                }));

    }

    /**
     * 加载我们的那条数据
     */
    private void loadTemplateDataById(long templateId) {
        LogUtil.e("单步存储手机号码失败" + templateId);
        RxSubscribeManager.getInstance().rxAdd(NoticeTemplateDbSubscribe.getDataById(templateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noticeTemplateTable -> {
                    //更新数据
                    if (null != noticeTemplateTable) {
                        getMvpView().showcacheNoticeTemplate(
                                noticeTemplateTable.getCompany(),
                                noticeTemplateTable.getContent());
                    }
                }, e -> {
                    LogUtil.e("异常", "" + e);
                    //当该数据库再手机里面不存在的时候，设置为空
                    getMvpView().showcacheNoticeTemplate("", "");
                }));
    }

    /**
     * Runs the same row query as getPhoneRecord but for the given id, and logs failures; the map
     * step passes the list through unchanged.
     */
    private void loadPrestoreDetailById(long mStoreId) {
        List<NoticeTable> noticeTables = new ArrayList<>();
        RxSubscribeManager.getInstance().rxAdd(NoticeDbSubscribe.loadCustomerNoticeByPid(mStoreId)
                .map(customerNoticeRelations -> customerNoticeRelations)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(customerNoticeRelationList -> getMvpView().showPhoneRecords(customerNoticeRelationList), e -> {
                    LogUtil.e("获取预存的手机列表出错：" + e.toString());
                }));
    }

    @Override
    public void clearList(ScanInfo4NoticeVo scanInfo4NoticeVo) {
        LogUtil.e("单个数据删除成功", "" + scanInfo4NoticeVo);
        scanInfo4NoticeVo.setPid(mStoreId);
        NoticeTable noticeTable = ChangeObject.getNoticeTable(scanInfo4NoticeVo);
        noticeTable.setId(scanInfo4NoticeVo.getId());
        RxSubscribeManager.getInstance().rxAdd(NoticeDbSubscribe.delete(noticeTable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    //应用删除单步数据成功，也是我们按照手机号自动删除功能的一个点
                    //处理前端删除逻辑
                    delChongFu(scanInfo4NoticeVo);
                }, e -> {

                }));
    }

    //删除的时候，判断删除数据的重复数量
    public void delChongFu(ScanInfo4NoticeVo data) {
        RxSubscribeManager.getInstance().rxAdd(NoticeDbSubscribe.loadDataByPhone(data.getPhoneNumber(), mStoreId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (list != null && list.size() > 0) {
                        delupdateRepeatNum(list);
                    } else {
                        //无重复
                        getPhoneRecord();
                    }

                }, e -> {
                    LogUtil.e("根据号码查询是否是重复错误：" + e.toString());
                }));
    }

    /**
     * The caller must pass a non-empty list, because get(0) supplies the phone and list.size()
     * becomes the count.
     */
    public void delupdateRepeatNum(List<NoticeTable> list) {
        //2-应用修改动作
        RxSubscribeManager.getInstance().rxAdd(NoticeDbSubscribe.update(list.get(0).getPhone(), list.size())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    LogUtil.e("多次重复修改成功");
                    getPhoneRecord();
                }, e -> {
                    LogUtil.e("多次重复重修改失败");
                }));

    }


    /**
     * 更新当前手机记录
     */
    @Override
    public void updateInfo(ScanInfo4NoticeVo scanInfo) {
        scanInfo.setPid(mStoreId);
        NoticeTable noticeTable = ChangeObject.getNoticeTable(scanInfo);
        noticeTable.setId(scanInfo.getId());
        RxSubscribeManager.getInstance().rxAdd(NoticeDbSubscribe.update(noticeTable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    LogUtil.e("单个数据修改成功");
                    getPhoneRecord();
                }, e -> {

                }));


    }

    @Override
    public void scanCurrentBarcode(ScanInfo4NoticeVo scanInfo) {
        this.scanInfo = scanInfo;
    }

    /**
     * 清空全部的数据列表
     */
    @Override
    public void clearListAll() {
        RxSubscribeManager.getInstance().rxAdd(NoticeDbSubscribe.delDataByPid(mStoreId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    LogUtil.e("数据库删除成功");
                    getPhoneRecord();
                }, e -> {

                }));
    }


    /**
     * 加载预存分组列表
     */
    private void loadPrestoreDetail() {
        RxSubscribeManager.getInstance().rxAdd(PrestoreGroupDbSubscribe.getList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> getMvpView().showStoreSelectDialog(list), e -> {
                    LogUtil.e("获取预存分组数据失败： " + e.toString());
                }));
    }


    /**
     * 点击发送通知，在显示预载列表之前判断
     *
     * @param template  当前的模板
     * @param phoneSize 当前的列表个数
     */
    @Override
    public void storeNotice(String template, int phoneSize) {
        if ("".equals(template) || "点击选择通知模板".equals(template)) {
            getMvpView().showErrorMsg("请选择通知模板");
        } else {
            if (phoneSize == 0) {
                getMvpView().showErrorMsg("请添加手机号码");
            } else {
                loadPrestoreDetail();
            }

        }
    }

    /**
     * Shared progress handling for addStoreGroup, submitStore and submitSendNotice: show on start,
     * dismiss on complete.
     */
    private OnStartAndCompleteListener getStartAndCompleteListener() {
        return new OnStartAndCompleteListener() {
            @Override
            public void onStart() {
                getMvpView().showProgress();
            }

            @Override
            public void onComplete() {
                getMvpView().dismissProgress();
            }
        };
    }

    /**
     * 新增预存
     *
     * @param title             分组名字
     * @param info4NoticeVOList 分组details
     * @param timing            发送模式
     * @param templateId        模板Id
     */
    @Override
    public void addStoreGroup(String title, List<ScanInfo4NoticeVo> info4NoticeVOList, int timing, long templateId) {
        OnSuccessAndFaultSub onSuccessAndFaultSimpleSubscriber = new OnSuccessAndFaultSub(
                getStartAndCompleteListener(),
                new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject resultJson = new JSONObject(result);
                            insertGroupTable(resultJson.getLong("id"), templateId, title, info4NoticeVOList, timing);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFault(int errorNo, String messages) {
                        getMvpView().showErrorMsg("分组新增失败");

                    }
                }
        );
        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSimpleSubscriber);
        PrestoreApiSubscribe.addPrestore(title, String.valueOf(templateId), onSuccessAndFaultSimpleSubscriber);
    }

    /**
     * 修改预存
     *
     * @param prestoreId        预存ID
     * @param info4NoticeVOList 预存列表
     * @param timing            发送模式
     * @param templateId        模板Id
     * @param title             分组名字
     */
    @Override
    public void submitStore(long prestoreId, List<ScanInfo4NoticeVo> info4NoticeVOList, int timing, long templateId, String title) {

        OnSuccessAndFaultSub onSuccessAndFaultSimpleSubscriber = new OnSuccessAndFaultSub(
                getStartAndCompleteListener(),
                new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject resultJson = new JSONObject(result);
                            insertGroupDetailTable(prestoreId, info4NoticeVOList, timing, templateId, title);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFault(int errorNo, String messages) {
                        getMvpView().showErrorMsg("分组修改失败");
                    }
                }
        );
        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSimpleSubscriber);
        PrestoreApiSubscribe.editPrestore(prestoreId, title, templateId, onSuccessAndFaultSimpleSubscriber);

    }

    /**
     * 将我们的预存数据分别插入我们的数据库中
     */
    private void insertGroupTable(long id, long templateTableId, String title, List<ScanInfo4NoticeVo> info4NoticeVOList, int timing) {
        PrestoreGroupTable prestoreGroupTable = new PrestoreGroupTable();
        prestoreGroupTable.setId(id);
        prestoreGroupTable.setTemplate(templateTableId);
        prestoreGroupTable.setTitle(title);
        prestoreGroupTable.setTime(System.currentTimeMillis() / 1000);
        RxSubscribeManager.getInstance().rxAdd(PrestoreGroupDbSubscribe.insert(prestoreGroupTable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    insertGroupDetailTable(id, info4NoticeVOList, timing, templateTableId, title);

                }, e -> {
                    LogUtil.e("预存分组插入数据失败  " + e.toString());
                }));
    }

    /**
     * Sets pid to prestoreId on each caller-supplied record and sorts it by id: id 0 means a new
     * row to insert, and any other id is updated in place.
     */
    private void insertGroupDetailTable(long prestoreId, List<ScanInfo4NoticeVo> info4NoticeVOList, int timing, long templateTableId, String title) {
        List<NoticeTable> addTables = new ArrayList<>();
        List<NoticeTable> updateTables = new ArrayList<>();
        for (ScanInfo4NoticeVo bean : info4NoticeVOList) {
            bean.setPid(prestoreId);
            NoticeTable table = ChangeObject.getNoticeTable(bean);
            if (bean.getId() == 0) {
                addTables.add(table);
            } else {
                table.setId(bean.getId());
                updateTables.add(table);
            }
        }

        // startWith puts the update batch ahead of the insert batch. Each emission is then
        // flat-mapped into updateTime, which stamps the group with the current time in seconds,
        // the send mode, the template and the title before the view shows success and closes.
        RxSubscribeManager.getInstance().rxAdd(NoticeDbSubscribe.insert(addTables).startWith(NoticeDbSubscribe.update(updateTables))
                .flatMap(b -> PrestoreGroupDbSubscribe.updateTime(System.currentTimeMillis() / 1000, prestoreId, timing, templateTableId, title))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    getMvpView().showSuccess("预存成功");
                    getMvpView().closePage(false);
                }, e -> {
                    LogUtil.e("预存详情插入数据失败  " + e.toString());

                }));
    }


    @Override
    public void submitSendNotice(String company, String content, boolean isHuyu, boolean isPrompt, List<CustomerNoticeRelation> customerNoticeRelationList, boolean bIsUseAllList) {
        List<NoticeTable> dataList = ChangeObject.getNoticeTable(customerNoticeRelationList);
        List<ScanInfo4NoticeVo> scanInfo4NoticeVoList = ChangeObject.convertPhoneList(dataList);
        OnSuccessAndFaultSub onSuccessAndFaultSimpleSubscriber = new OnSuccessAndFaultSub(
                getStartAndCompleteListener(),
                new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject resultJson = new JSONObject(result);
                            getMvpView().faSongState(scanInfo4NoticeVoList, resultJson.getString("msg"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFault(int errorNo, String messages) {
                        getMvpView().showErrorMsg(messages);
                    }
                }
        );
        RxSubscribeManager.getInstance().rxAdd(onSuccessAndFaultSimpleSubscriber);
        if (bIsUseAllList) {
            NoticeApiSubscribe.sendNotice(isHuyu, isPrompt, ChangeObject.getPhoneString(scanInfo4NoticeVoList), company, content, onSuccessAndFaultSimpleSubscriber);
        } else {
            NoticeApiSubscribe.sendNotice(isHuyu, isPrompt, ChangeObject.getPhoneStringNo(scanInfo4NoticeVoList), company, content, onSuccessAndFaultSimpleSubscriber);
        }
    }

    @Override
    public void addCustomeTable(List<CustomerNoticeRelation> customerNoticeRelationList) {
        List<CustomerTable> list = new ArrayList<>();
        for (int i = 0; i < customerNoticeRelationList.size(); i++) {
            CustomerNoticeRelation tempData = customerNoticeRelationList.get(i);
            if (tempData.getCustomerTable() == null) {
                CustomerTable customerTable = new CustomerTable();
                customerTable.setPhone(tempData.getNoticeList().getPhone());
                customerTable.setName("老用户");
                customerTable.setPhotoType(1);
                customerTable.setTime(System.currentTimeMillis());
                customerTable.setVersion(0);
                list.add(customerTable);
            }
        }
        if (list.size() > 0) {
            RxSubscribeManager.getInstance().rxAdd(CustomerDbSubscribe.insert(list)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(b -> {
                        // If the insert reports false, the notice rows are kept and the page stays
                        // open.
                        if (b) {
                            RxSubscribeManager.getInstance().rxAdd(NoticeDbSubscribe.delDataByPid(mStoreId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(b1 -> {
                                        LogUtil.e("通知表清空成功！");
                                        getMvpView().closePage(true);
                                    }, e -> {

                                    }));
                        }
                    }, e -> {
                        LogUtil.e("客户表批量添加失败  " + e.toString());
                    }));

        } else {
            RxSubscribeManager.getInstance().rxAdd(NoticeDbSubscribe.delDataByPid(mStoreId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(b -> {
                        LogUtil.e("通知表清空成功！");
                        getMvpView().closePage(true);
                    }, e -> {

                    }));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消观察者
        LiveDataBus.get().with("import_phone_list", String[].class).removeObservers(mImportPhoneObserver);
        LiveDataBus.get().with("select_template", NoticeTemplateVo.class).removeObservers(noticeTemplateVoObserver);
        LiveDataBus.get().with("scan_code_add", String.class).removeObservers(mBarcodeObserver);
        LiveDataBus.get().with("scan_code_add", String.class).removeObservers(mScanCodeObserver);
        LiveDataBus.get().with("addTemplete", String.class).removeObservers(mAddTempleteObserver);
        mView.bindAutoDispose();
    }

    @Override
    public void onStop() {
        super.onStop();
        //销毁声音池
        if (null != mSoundPoolHelper) {
            // The sound pool is released on every stop. It is built in onCreate and rebuilt on resume.
            mSoundPoolHelper.release();
            // Nulling is what lets onResume's null check rebuild the pool and makes addItem skip
            // the beep meanwhile.
            mSoundPoolHelper = null;
        }
    }

    @Override
    public void addOneChongFu(String phone, long mStoreId) {
        RxSubscribeManager.getInstance().rxAdd(NoticeDbSubscribe.loadDataByPhone(phone, mStoreId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (null != list && list.size() > 0) {
                        getMvpView().showAddOneChongFu(true, list, phone);
                    } else {
                        //无重复直接添加
                        getMvpView().showAddOneChongFu(false, null, phone);
                    }
                }, e -> {
                    LogUtil.e("号码类型查询失败  " + e.toString());
                }));
    }


    /**
     * @param phone 号码后四位
     */
    @Override
    public void loadAllByPhoneFour(String phone) {
        RxSubscribeManager.getInstance().rxAdd(CustomerDbSubscribe.loadAllByPhoneFour(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (null != list && list.size() > 0) {
                        getMvpView().showloadAllByPhoneFour(list);
                    } else {
                        //无数据直接提示
                        getMvpView().showloadAllByPhoneFour(null);
                    }
                }, e -> {
                    LogUtil.e("号码后四位查询失败  " + e.toString());
                }));
    }

    @Override
    public void addImportList(List<NoticeTable> noticeTableList) {

        // The list's own rows (this group's) are replaced; the imported rows are inserted only
        // after the delete succeeds.
        RxSubscribeManager.getInstance().rxAdd(NoticeDbSubscribe.delDataByPid(mStoreId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    //插入数据
                    RxSubscribeManager.getInstance().rxAdd(NoticeDbSubscribe.insert(noticeTableList)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(b1 -> {
                                LogUtil.e("导入手机号码插入数据库成功");
                                // Re-reading the cache picks up the ARTICLE_THIRD value that the
                                // import observer advanced, so the next number continues after the
                                // imported ones.
                                getHuohaoCache();
                                getPhoneRecord();
                                // Replaces the phone array still held on the bus with null; the
                                // import observer ignores null, so the array is not handled again.
                                LiveDataBus.get().with("import_phone_list", String[].class).setValue(null);
                            }, e -> {
                                LogUtil.e("导入手机号码插入数据库失败");
                            }));
                }, e -> {
                    LogUtil.e("清空表  " + e.toString());
                }));

    }
}
