/*
 * Declares the app's server endpoints for Retrofit. Each method is one multipart POST to a path
 * resolved against the base URL given to the Retrofit builder, and each returns an RxJava
 * Observable of the raw ResponseBody, so the subscriber chooses how to parse it. Callers fill a
 * map whose keys become form part names. The shown subscriber, OnSuccessAndFaultSub, reads the
 * JSON "status" and "msg" fields from that body and passes the result to listener callbacks. Four
 * methods also take a header map.
 */
package com.velvafen.tzb123.source.apiservice.netutils;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Retrofit builds the implementation of this interface at runtime. A request is issued only when
 * its Observable is subscribed, and each new subscription sends a fresh request. Retrofit rejects
 * a null part map before anything is sent, and an empty one fails when OkHttp builds the multipart
 * body, because that body needs at least one part. Either failure reaches the subscriber's
 * onError.
 */
public interface ApiService {
    // 供应商列表
    @Multipart
    @POST("company/")
    Observable<ResponseBody> getCompanyList(@PartMap Map<String, RequestBody> maps);


    // 送货单号搜索
    @Multipart
    @POST("wuliu/")
    Observable<ResponseBody> searchWuliu(@PartMap Map<String, RequestBody> maps);


    // 一键网查
    @Multipart
    @POST("mobilelocation/")
    Observable<ResponseBody> getMobileLocation(@PartMap Map<String, RequestBody> maps);

    // 上传图片
    @Multipart
    @POST("stock/picture/")
    Observable<ResponseBody> photoUpload(@PartMap Map<String, RequestBody> maps);

    // 图片列表
    @Multipart
    @POST("stock/picturelist/")
    Observable<ResponseBody> loadByTime(@PartMap Map<String, RequestBody> maps);

    // 首页库存列表数据
    @Multipart
    @POST("stock/datalist/")
    Observable<ResponseBody> getStockList(@PartMap Map<String, RequestBody> maps);


    // 编辑库存
    @Multipart
    @POST("stock/edit/")
    Observable<ResponseBody> editStock(@PartMap Map<String, RequestBody> maps);


    // 删除库存
    @Multipart
    @POST("stock/del/")
    Observable<ResponseBody> delStockList(@PartMap Map<String, RequestBody> maps);

    // 录入库存
    @Multipart
    @POST("stock/input/")
    Observable<ResponseBody> inputStock(@PartMap Map<String, RequestBody> maps);

    // 下架库存
    @Multipart
    @POST("stock/output/")
    Observable<ResponseBody> outputStock(@PartMap Map<String, RequestBody> maps);

    // 搜索库存
    @Multipart
    @POST("stock/search/")
    Observable<ResponseBody> getStockSearchList(@PartMap Map<String, RequestBody> maps);


    // 储存费统计
    @Multipart
    @POST("stock/stats/")
    Observable<ResponseBody> getStockStatsList(@PartMap Map<String, RequestBody> maps);


    // 消息列表
    @Multipart
    @POST("notice/datalist2/")
    Observable<ResponseBody> getNoticeList(@PartMap Map<String, RequestBody> maps);

    // 发送记录搜索
    @Multipart
    @POST("notice/search/")
    Observable<ResponseBody> searchNotice(@PartMap Map<String, RequestBody> maps);

    // 删除消息
    @Multipart
    @POST("notice/del/")
    Observable<ResponseBody> delNotice(@PartMap Map<String, RequestBody> maps);

    // 账户余额及费率
    @Multipart
    @POST("pay/price2/")
    Observable<ResponseBody> getPayPrice(@PartMap Map<String, RequestBody> maps);

    // 充值列表
    @Multipart
    @POST("pay/datalist2/")
    Observable<ResponseBody> getPayRecordList(@PartMap Map<String, RequestBody> maps);

    // 统计图表
    @Multipart
    @POST("user/bill2/")
    Observable<ResponseBody> getUserBill(@PartMap Map<String, RequestBody> maps);


    //系统设置
    @POST("setup/")
    @Multipart
    Observable<ResponseBody> getSetup(@HeaderMap Map<String, String> headerMap, @PartMap Map<String, RequestBody> maps);


    /**
     * As with the other header-taking methods, each headerMap entry is sent as a request header
     * next to the multipart parts, and a null header map is rejected before the request is made.
     */
    @POST("smscaptcha/")
    @Multipart
    Observable<ResponseBody> getSmscaptcha(@HeaderMap Map<String, String> headerMap, @PartMap Map<String, RequestBody> maps);

    /**
     * Has the same signature as getSmscaptcha and login: headers come from headerMap and form
     * parts come from maps, and the request is posted to reg/.
     */
    @POST("reg/")
    @Multipart
    Observable<ResponseBody> registered(@HeaderMap Map<String, String> headerMap, @PartMap Map<String, RequestBody> maps);


    /**
     * Login is one of the four calls that send extra headers. Its reply still arrives as a raw
     * body, and the subscriber checks its status field, where 1 means success.
     */
    @POST("login/")
    @Multipart
    Observable<ResponseBody> login(@HeaderMap Map<String, String> headerMap, @PartMap Map<String, RequestBody> maps);

    /**
     * Unlike login, logout takes no header map, so the caller supplies only the part map.
     */
    @POST("logout/")
    @Multipart
    Observable<ResponseBody> logout(@PartMap Map<String, RequestBody> maps);


    /**
     * This is the only path without a trailing slash, and Retrofit appends it to the base URL
     * exactly as written.
     */
    @POST("logout/del")
    @Multipart
    Observable<ResponseBody> logoutDel(@PartMap Map<String, RequestBody> maps);

    @POST("forgetpwd/")
    @Multipart
    Observable<ResponseBody> forgetpwd(@PartMap Map<String, RequestBody> maps);

    /**
     * The user/ calls (info, update, idcard, password) and user/bill2/ above all take only a part
     * map. The part keys each endpoint expects are set by the callers.
     */
    @POST("user/info/")
    @Multipart
    Observable<ResponseBody> getUserInfo(@PartMap Map<String, RequestBody> maps);


    @POST("user/update/")
    @Multipart
    Observable<ResponseBody> updateUserInfo(@PartMap Map<String, RequestBody> maps);

    @POST("user/idcard/")
    @Multipart
    Observable<ResponseBody> verifyIdCard(@PartMap Map<String, RequestBody> maps);

    @POST("user/password/")
    @Multipart
    Observable<ResponseBody> updatePassword(@PartMap Map<String, RequestBody> maps);

    @POST("wechat/qrcode/")
    @Multipart
    Observable<ResponseBody> getWeChatQrcode(@PartMap Map<String, RequestBody> maps);

    /**
     * Each map value is sent as one part named by its key and typed by that RequestBody's media
     * type, so file content and text fields can travel in the same map.
     */
    @POST("upload/files/")
    @Multipart
    Observable<ResponseBody> uploadFile(@PartMap Map<String, RequestBody> maps);


    /**
     * Contacts, templates and prestore entries each use datalist/, add/, edit/ and del/ under
     * their own path prefix. Templates and prestore also have a sort/ call.
     */
    @POST("contacts/datalist/")
    @Multipart
    Observable<ResponseBody> getContactsList(@PartMap Map<String, RequestBody> maps);

    @POST("contacts/del/")
    @Multipart
    Observable<ResponseBody> delContacts(@PartMap Map<String, RequestBody> maps);

    @POST("contacts/add/")
    @Multipart
    Observable<ResponseBody> addContacts(@PartMap Map<String, RequestBody> maps);

    @POST("contacts/edit/")
    @Multipart
    Observable<ResponseBody> editContacts(@PartMap Map<String, RequestBody> maps);


    @POST("template/datalist/")
    @Multipart
    Observable<ResponseBody> getNoticeTemplateList(@PartMap Map<String, RequestBody> maps);

    @POST("template/add/")
    @Multipart
    Observable<ResponseBody> addNoticeTemplate(@PartMap Map<String, RequestBody> maps);

    @POST("template/del/")
    @Multipart
    Observable<ResponseBody> delNoticeTemplate(@PartMap Map<String, RequestBody> maps);

    @POST("template/edit/")
    @Multipart
    Observable<ResponseBody> editNoticeTemplate(@PartMap Map<String, RequestBody> maps);

    @POST("template/sort/")
    @Multipart
    Observable<ResponseBody> sortNoticeTemplate(@PartMap Map<String, RequestBody> maps);

    //预存模板

    @POST("prestore/datalist/")
    @Multipart
    Observable<ResponseBody> getPrestoreList(@PartMap Map<String, RequestBody> maps);

    @POST("prestore/add/")
    @Multipart
    Observable<ResponseBody> addPrestore(@PartMap Map<String, RequestBody> maps);

    @POST("prestore/del/")
    @Multipart
    Observable<ResponseBody> delPrestore(@PartMap Map<String, RequestBody> maps);

    @POST("prestore/edit/")
    @Multipart
    Observable<ResponseBody> editPrestore(@PartMap Map<String, RequestBody> maps);

    @POST("prestore/sort/")
    @Multipart
    Observable<ResponseBody> sortNoticePrestore(@PartMap Map<String, RequestBody> maps);

//  消息列表

    @POST("notice/detail2/")
    @Multipart
    Observable<ResponseBody> getNoticeDetail(@PartMap Map<String, RequestBody> maps);

    /**
     * The noticestatus/ prefix is separate from notice/. The list, search, delete and detail calls
     * use notice/, while bufa/, search/, datalist/ and stats/ use noticestatus/.
     */
    @POST("noticestatus/bufa/")
    @Multipart
    Observable<ResponseBody> noticeStatusBufa(@PartMap Map<String, RequestBody> maps);

    @POST("noticestatus/search/")
    @Multipart
    Observable<ResponseBody> searchNoticeStatus(@PartMap Map<String, RequestBody> maps);


    @POST("noticestatus/datalist/")
    @Multipart
    Observable<ResponseBody> getNoticeStatusList(@PartMap Map<String, RequestBody> maps);


    /**
     * Several paths end in 2 (notice/datalist2/, notice/detail2/, pay/price2/, pay/datalist2/,
     * pay/order2/, user/bill2/). That suffix is part of the URL that is sent, so keep it when
     * editing.
     */
    @POST("noticestatus/stats/")
    @Multipart
    Observable<ResponseBody> getNoticeStatusStats(@PartMap Map<String, RequestBody> maps);

    //    回复
    @POST("sms/reply/")
    @Multipart
    Observable<ResponseBody> getSmsReplyList(@PartMap Map<String, RequestBody> maps);

    //发送通知
    @Multipart
    @POST("send/")
    Observable<ResponseBody> sendNotice(@PartMap Map<String, RequestBody> maps);


    //  充值下单
    @Multipart
    @POST("pay/order2/")
    Observable<ResponseBody> payOrder(@PartMap Map<String, RequestBody> maps);

    //真人服务
    @Multipart
    @POST("help/")
    Observable<ResponseBody> getHelp(@PartMap Map<String, RequestBody> maps);

    // 反馈建议列表
    @Multipart
    @POST("feedback/datalist/")
    Observable<ResponseBody> getFeedbackList(@PartMap Map<String, RequestBody> maps);

    // 添加反馈建议
    @Multipart
    @POST("feedback/add/")
    Observable<ResponseBody> addFeedback(@PartMap Map<String, RequestBody> maps);

    // 添加子账号
    @Multipart
    @POST("subuser/add/")
    Observable<ResponseBody> addSubUser(@PartMap Map<String, RequestBody> maps);

    // 编辑子账号
    @Multipart
    @POST("subuser/edit/")
    Observable<ResponseBody> editSubUser(@PartMap Map<String, RequestBody> maps);

    // 子账号列表
    @Multipart
    @POST("subuser/datalist/")
    Observable<ResponseBody> getSubUserList(@PartMap Map<String, RequestBody> maps);

    // 删除子账号
    @Multipart
    @POST("subuser/del/")
    Observable<ResponseBody> delSubUser(@PartMap Map<String, RequestBody> maps);

    // 添加黑名单到服务器
    @Multipart
    @POST("blacklist/add/")
    Observable<ResponseBody> addBlacklist(@PartMap Map<String, RequestBody> maps);

    // 黑白名单列表
    @Multipart
    @POST("blacklist/datalist/")
    Observable<ResponseBody> getBlacklistList(@PartMap Map<String, RequestBody> maps);

    // 修改黑名单
    @Multipart
    @POST("blacklist/edit/")
    Observable<ResponseBody> editBlacklist(@PartMap Map<String, RequestBody> maps);

    // 删除黑名单
    @Multipart
    @POST("blacklist/del/")
    Observable<ResponseBody> delBlacklist(@PartMap Map<String, RequestBody> maps);


}
