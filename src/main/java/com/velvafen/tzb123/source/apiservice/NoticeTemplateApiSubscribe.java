/*
 * Template requests for listing, adding, editing, deleting and reordering. Each method wraps
 * ProjectApp's current account and token plus its arguments as text/plain bodies in a field map.
 * It then fetches the matching Observable from ApiFactory.getRequest() and passes it with the
 * caller's callback to ApiFactory.getInstance().toSubscribe. Only the list call has optional
 * fields; every other method sends its full field set on each call.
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

public class NoticeTemplateApiSubscribe {
    /**
     * Without a charset in this type, OkHttp encodes each string value as UTF-8 and appends that
     * charset to the part's content type.
     */
    private static final MediaType TEXT = MediaType.parse("text/plain");

    /**
     * Paging fields are optional here: p is added only when pageNo > 0 and ps only when pageSize >
     * 0. So pageNo 0 with pageSize 20 posts just account, token and ps=20, and 0, 0 posts the
     * credentials alone.
     */
    public static void getNoticeTemplateList(int pageNo,int pageSize,OnSuccessAndFaultSub onSuccessAndFaultSub){
        Map<String,RequestBody> params = new HashMap<>(4);
        RequestBody account = RequestBody.create(TEXT, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT, ProjectApp.mInstance.getToken());
        params.put("account",account);
        params.put("token",token);
        if (pageNo>0){
            RequestBody pageNoBody = RequestBody.create(TEXT, String.valueOf(pageNo));
            params.put("p",pageNoBody);
        }
        if (pageSize>0){
            RequestBody pageSizeBody = RequestBody.create(TEXT, String.valueOf(pageSize));
            params.put("ps",pageSizeBody);
        }
        Observable noticeTemplateList = ApiFactory.getRequest().getNoticeTemplateList(params);
        ApiFactory.getInstance().toSubscribe(noticeTemplateList,onSuccessAndFaultSub);

    }

    /**
     * 新增模板
     * @param title
     * @param company
     * @param content
     * @param lat
     * @param lng
     * @param onSuccessAndFaultSub
     */
    public static void addNoticeTemplate(String title,String company,String content,double lat,double lng,OnSuccessAndFaultSub onSuccessAndFaultSub){
        // title, company and content are sent verbatim and must be non-null. lat and lng are
        // formatted by String.valueOf(double): 31.25 becomes "31.25", 0 becomes "0.0", and a small
        // magnitude such as 0.0001 becomes "1.0E-4".
        RequestBody account = RequestBody.create(TEXT, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT, ProjectApp.mInstance.getToken());
        RequestBody titleBody = RequestBody.create(TEXT, title);
        RequestBody companyBody = RequestBody.create(TEXT, company);
        RequestBody contentBody = RequestBody.create(TEXT, content);
        RequestBody latBody = RequestBody.create(TEXT, String.valueOf(lat));
        RequestBody lngBody = RequestBody.create(TEXT, String.valueOf(lng));
        Map<String,RequestBody> params = new HashMap<>(7);
        params.put("account",account);
        params.put("token",token);
        params.put("title",titleBody);
        params.put("company",companyBody);
        params.put("content",contentBody);
        params.put("lat",latBody);
        params.put("lng",lngBody);
        Observable noticeTemplateList = ApiFactory.getRequest().addNoticeTemplate(params);
        ApiFactory.getInstance().toSubscribe(noticeTemplateList,onSuccessAndFaultSub);
    }

    /**
     * 编辑模板
     * @param id
     * @param title
     * @param company
     * @param content
     * @param lat
     * @param lng
     * @param onSuccessAndFaultSub
     */
    public static void editNoticeTemplate(long id, String title, String company, String content, double lat, double lng, OnSuccessAndFaultSub onSuccessAndFaultSub){
        // Posts the same seven fields as addNoticeTemplate plus id, written as decimal text, for
        // eight keys in all.
        RequestBody account = RequestBody.create(TEXT, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT, ProjectApp.mInstance.getToken());
        RequestBody titleBody = RequestBody.create(TEXT, title);
        RequestBody companyBody = RequestBody.create(TEXT, company);
        RequestBody contentBody = RequestBody.create(TEXT, content);
        RequestBody latBody = RequestBody.create(TEXT, String.valueOf(lat));
        RequestBody lngBody = RequestBody.create(TEXT, String.valueOf(lng));
        RequestBody idBody = RequestBody.create(TEXT, String.valueOf(id));
        Map<String,RequestBody> params = new HashMap<>(8);
        params.put("account",account);
        params.put("token",token);
        params.put("title",titleBody);
        params.put("company",companyBody);
        params.put("content",contentBody);
        params.put("lat",latBody);
        params.put("lng",lngBody);
        params.put("id",idBody);
        Observable noticeTemplateList = ApiFactory.getRequest().editNoticeTemplate(params);
        ApiFactory.getInstance().toSubscribe(noticeTemplateList,onSuccessAndFaultSub);
    }

    /**
     * 删除
     * @param id
     * @param onSuccessAndFaultSub
     */
    public static void delNoticeTemplate(long id, OnSuccessAndFaultSub onSuccessAndFaultSub){
        // Sends only the id next to the credentials, so 7L posts id=7.
        RequestBody account = RequestBody.create(TEXT, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT, ProjectApp.mInstance.getToken());
        RequestBody idBody = RequestBody.create(TEXT, String.valueOf(id));
        Map<String,RequestBody> params = new HashMap<>(3);
        params.put("account",account);
        params.put("token",token);
        params.put("id",idBody);
        Observable noticeTemplateList = ApiFactory.getRequest().delNoticeTemplate(params);
        ApiFactory.getInstance().toSubscribe(noticeTemplateList,onSuccessAndFaultSub);
    }

    /**
     * 排序
     * @param ids
     * @param onSuccessAndFaultSub
     */
    public static void sortNoticeTemplate(String ids, OnSuccessAndFaultSub onSuccessAndFaultSub){
        // ids is a single preformatted string posted under the key content. String.valueOf on a
        // null String reference yields the text "null", so a null ids sends that word rather than
        // throwing.
        RequestBody account = RequestBody.create(TEXT, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT, ProjectApp.mInstance.getToken());
        RequestBody content = RequestBody.create(TEXT, String.valueOf(ids));
        Map<String,RequestBody> params = new HashMap<>(3);
        params.put("account",account);
        params.put("token",token);
        params.put("content",content);
        Observable noticeTemplateList = ApiFactory.getRequest().sortNoticeTemplate(params);
        ApiFactory.getInstance().toSubscribe(noticeTemplateList,onSuccessAndFaultSub);
    }
}
