/*
 * Builds and sends the stock requests: inbound, outbound, list, search, monthly stats, delete,
 * edit, photo sign-off and photo lookup by time. Each method wraps its arguments as text/plain
 * RequestBody parts and adds the account and token read from ProjectApp.mInstance. It puts them in
 * a map under the field names, passes the map to the matching ApiFactory.getRequest() method, and
 * hands the resulting Observable and the caller's OnSuccessAndFaultSub to
 * ApiFactory.getInstance().toSubscribe. No state is kept between calls, and the session values are
 * read again on every request.
 */
package com.velvafen.tzb123.source.apiservice;

import com.velvafen.tzb123.app.ProjectApp;
import com.velvafen.tzb123.source.apiservice.netutils.ApiFactory;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 库存管理接口
 */
public class StockApiSubscribe {

    /**
     * One media type is shared by every part, so all values travel as plain text, including
     * numbers such as ids and page sizes.
     */
    private static final MediaType TEXT_PARSE = MediaType.parse("text/plain");

    /**
     * 库存入库
     *
     * @param barcode 单号
     * @param number  备注
     * @param phone   联系电话
     */
    public static void inputStock(String barcode, String number, String phone, OnSuccessAndFaultSub mp) {
        // Account and token are read at call time, so a request made after a re-login carries the
        // session that is current at that moment.
        RequestBody account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());
        RequestBody _barcode = RequestBody.create(TEXT_PARSE, barcode);
        // A null number or phone becomes an empty string, so both fields are always present in the
        // map; barcode gets no such fallback and is wrapped as given.
        RequestBody _number = RequestBody.create(TEXT_PARSE, number == null ? "" : number);
        RequestBody _phone = RequestBody.create(TEXT_PARSE, phone == null ? "" : phone);
        // Capacity 5 matches the five fields always put below.
        Map<String, RequestBody> hashMap = new HashMap<>(5);
        hashMap.put("account", account);
        hashMap.put("token", token);
        hashMap.put("barcode", _barcode);
        hashMap.put("number", _number);
        hashMap.put("phone", _phone);

        // The request object only builds the Observable; the result reaches mp through
        // toSubscribe, so these two steps go together in every method here.
        Observable observable = ApiFactory.getRequest().inputStock(hashMap);
        ApiFactory.getInstance().toSubscribe(observable, mp);
    }

    /**
     * 库存出库
     *
     * @param code url,字符串或者二维码
     * @param id   内部单号,大于 0 时才提交
     */
    public static void outputStock(String code, long id, OnSuccessAndFaultSub mp) {
        // The map is created first because the id part is added conditionally before the fixed
        // fields.
        Map<String, RequestBody> hashMap = new HashMap<>(4);
        RequestBody account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());
        // The code argument is sent under the key "barcode", not "code", and null becomes an empty
        // string.
        RequestBody _barcode = RequestBody.create(TEXT_PARSE, code == null ? "" : code);
        // The id is sent only when positive: id 0 or -1 sends three fields, while id 42 adds a
        // fourth part with the text "42".
        if (id > 0) {
            RequestBody _id = RequestBody.create(TEXT_PARSE, String.valueOf(id));
            hashMap.put("id", _id);
        }
        hashMap.put("account", account);
        hashMap.put("token", token);
        hashMap.put("barcode", _barcode);

        Observable observable = ApiFactory.getRequest().outputStock(hashMap);
        ApiFactory.getInstance().toSubscribe(observable, mp);
    }


    /**
     * 库存列表
     *
     * @param time     对应月
     * @param keyword  关键词,传空则搜索全部
     * @param pageNum  页码
     * @param pageSize 分页数量
     * @param mp       结果回调
     */
    public static void getStockList(String time, String keyword, int pageNum, int
            pageSize, OnSuccessAndFaultSub mp) {
        RequestBody _account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody _token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());
        // Page values are turned into text with no range check. For example, pageNum 2 and
        // pageSize 20 become "2" and "20" under the short keys "p" and "ps".
        RequestBody _pageNum = RequestBody.create(TEXT_PARSE, String.valueOf(pageNum));
        RequestBody _pageSize = RequestBody.create(TEXT_PARSE, String.valueOf(pageSize));
        RequestBody _time = RequestBody.create(TEXT_PARSE, time == null ? "" : time);
        // Null keyword becomes an empty string, which per the doc comment searches everything; the
        // local is named _status but is sent under "keyword".
        RequestBody _status = RequestBody.create(TEXT_PARSE, keyword == null ? "" : keyword);

        Map<String, RequestBody> hashMap = new HashMap<>(6);
        hashMap.put("account", _account);
        hashMap.put("token", _token);
        hashMap.put("p", _pageNum);
        hashMap.put("ps", _pageSize);
        hashMap.put("time", _time);
        hashMap.put("keyword", _status);

        Observable observable = ApiFactory.getRequest().getStockList(hashMap);
        ApiFactory.getInstance().toSubscribe(observable, mp);
    }


    /**
     * 库存查询
     */
    public static void getStockSearchList(String time, String keyword, int pageNum,
                                          int pageSize, OnSuccessAndFaultSub mp) {
        // Builds the same six fields with the same keys and null fallbacks as getStockList; only
        // the request method called at the end differs.
        RequestBody _account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody _token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());
        RequestBody _pageNum = RequestBody.create(TEXT_PARSE, String.valueOf(pageNum));
        RequestBody _pageSize = RequestBody.create(TEXT_PARSE, String.valueOf(pageSize));
        RequestBody _time = RequestBody.create(TEXT_PARSE, time == null ? "" : time);
        RequestBody _status = RequestBody.create(TEXT_PARSE, keyword == null ? "" : keyword);

        Map<String, RequestBody> hashMap = new HashMap<>(6);
        hashMap.put("account", _account);
        hashMap.put("token", _token);
        hashMap.put("p", _pageNum);
        hashMap.put("ps", _pageSize);
        hashMap.put("time", _time);
        hashMap.put("keyword", _status);

        Observable observable = ApiFactory.getRequest().getStockSearchList(hashMap);
        ApiFactory.getInstance().toSubscribe(observable, mp);
    }


    /**
     * 收发统计列表
     *
     * @param time 月份
     * @param mp   结果回调
     */
    public static void getStockStatsList(String time, OnSuccessAndFaultSub mp) {
        RequestBody _account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody _token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());
        // String.valueOf turns a null time into the text "null", unlike the empty-string fallback
        // used by the list and search methods.
        RequestBody _time = RequestBody.create(TEXT_PARSE, String.valueOf(time));

        Map<String, RequestBody> hashMap = new HashMap<>(3);
        hashMap.put("account", _account);
        hashMap.put("token", _token);
        hashMap.put("time", _time);

        Observable observable = ApiFactory.getRequest().getStockStatsList(hashMap);
        ApiFactory.getInstance().toSubscribe(observable, mp);
    }


    /**
     * 库存删除
     *
     * @param id 内部单号
     * @param mp 结果回调
     */
    public static void delStockList(String id, OnSuccessAndFaultSub mp) {
        RequestBody _account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody _token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());
        // The id arrives as a String and is wrapped unchanged, unlike outputStock, which takes a
        // long and filters out values that are not positive.
        RequestBody _id = RequestBody.create(TEXT_PARSE, id);

        Map<String, RequestBody> hashMap = new HashMap<>(3);
        hashMap.put("account", _account);
        hashMap.put("token", _token);
        hashMap.put("id", _id);

        Observable observable = ApiFactory.getRequest().delStockList(hashMap);
        ApiFactory.getInstance().toSubscribe(observable, mp);
    }


    /**
     * 库存编辑
     *
     * @param id     内部单号
     * @param remark 备注
     * @param mp     结果回调
     */
    public static void editStock(String id, String remark, OnSuccessAndFaultSub mp) {
        RequestBody _account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody _token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());
        RequestBody _id = RequestBody.create(TEXT_PARSE, id);
        // Remark has no null fallback here, unlike the optional fields in inputStock.
        RequestBody _remark = RequestBody.create(TEXT_PARSE, remark);

        Map<String, RequestBody> hashMap = new HashMap<>(4);
        hashMap.put("account", _account);
        hashMap.put("token", _token);
        hashMap.put("id", _id);
        hashMap.put("remark", _remark);

        Observable observable = ApiFactory.getRequest().editStock(hashMap);
        ApiFactory.getInstance().toSubscribe(observable, mp);
    }


    /**
     * 图片签收
     *
     * @param pictureBase64 String 图片
     * @param waybillno     String 单号
     * @param Isign         String 签收人
     * @param mp            结果回调
     */
    public static void upload(String pictureBase64, String waybillno, String Isign,
                              OnSuccessAndFaultSub mp) {
        RequestBody _account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody _token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());
        // The whole image travels as one base64 text part in the same map as the other fields.
        RequestBody _pictureBase64 = RequestBody.create(TEXT_PARSE, pictureBase64);
        RequestBody _waybillno = RequestBody.create(TEXT_PARSE, waybillno);
        RequestBody _Isign = RequestBody.create(TEXT_PARSE, Isign);

        Map<String, RequestBody> hashMap = new HashMap<>(4);
        hashMap.put("account", _account);
        hashMap.put("token", _token);
        hashMap.put("picture_base64", _pictureBase64);
        hashMap.put("waybillno", _waybillno);
        // Key names differ from the parameter names: the picture goes under "picture_base64" and
        // the signer under the lowercase "isign".
        hashMap.put("isign", _Isign);

        // This goes to the photoUpload request method, not a method named after upload.
        Observable observable = ApiFactory.getRequest().photoUpload(hashMap);
        ApiFactory.getInstance().toSubscribe(observable, mp);
    }

    /**
     * 按时间获取图片
     *
     * @param keyword 关键词
     * @param time    时间
     * @param mp      结果回调
     */
    public static void loadByTime(String keyword, String time, OnSuccessAndFaultSub mp) {
        RequestBody _account = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getAccount());
        RequestBody _token = RequestBody.create(TEXT_PARSE, ProjectApp.mInstance.getToken());
        // Time and keyword are wrapped as given, without the empty-string fallback used in
        // getStockList.
        RequestBody _time = RequestBody.create(TEXT_PARSE, time);
        RequestBody _keyword = RequestBody.create(TEXT_PARSE, keyword);

        Map<String, RequestBody> hashMap = new HashMap<>(4);
        hashMap.put("account", _account);
        hashMap.put("token", _token);
        hashMap.put("time", _time);
        hashMap.put("keyword", _keyword);

        Observable observable = ApiFactory.getRequest().loadByTime(hashMap);
        ApiFactory.getInstance().toSubscribe(observable, mp);
    }

}
