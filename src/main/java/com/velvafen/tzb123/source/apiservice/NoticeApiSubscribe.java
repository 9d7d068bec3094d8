/*
 * Builds and sends the notice requests. Each static method wraps the current account and token
 * from ProjectApp.mInstance, plus its own arguments, as text/plain request bodies in a
 * field-name-to-body map. It then asks ApiFactory.getRequest() for the matching Observable and
 * hands that to ApiFactory.getInstance().toSubscribe together with the caller's
 * OnSuccessAndFaultSub. The methods share nothing but the constant media type, and they read
 * account and token afresh on every call. Calls can therefore come in any order once
 * ProjectApp.mInstance is assigned, and nothing is returned directly to the caller.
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

public class NoticeApiSubscribe {
    /**
     * Shared media type for every part. It carries no charset parameter, so OkHttp's
     * RequestBody.create(MediaType, String) encodes the text as UTF-8 and adds that charset.
     * Passing a null string to create throws NullPointerException, so every text field below must
     * be non-null unless the method substitutes a value itself.
     */
    private static final MediaType TEXT = MediaType.parse("text/plain");

    /**
     * Sends a notice to the given phone text. The two flags become "1" or "0", so isSms=true with
     * isCall=false posts sms=1 and call=0. phoneStr, company and content are sent verbatim and
     * must not be null.
     */
    public static void sendNotice(boolean isSms, boolean isCall,String phoneStr, String company, String content, OnSuccessAndFaultSub onSuccessAndFaultSub){
        // Account and token are read at call time, so the next request picks up a new login or
        // token. ProjectApp.mInstance must already be assigned, or this line throws.
        RequestBody account = RequestBody.create(TEXT, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT, ProjectApp.mInstance.getToken());
        RequestBody sms = RequestBody.create(TEXT, isSms?"1":"0");
        RequestBody call = RequestBody.create(TEXT, isCall?"1":"0");
        RequestBody phone = RequestBody.create(TEXT, phoneStr);
        RequestBody companyBody = RequestBody.create(TEXT, company);
        RequestBody contentBody = RequestBody.create(TEXT, content);
        // Each key is posted once. A second put with the same key would replace the earlier body
        // rather than add a field.
        Map<String, RequestBody> params = new HashMap<>(7);
        params.put("account", account);
        params.put("token", token);
        params.put("sms", sms);
        params.put("call", call);
        params.put("phone", phone);
        params.put("company", companyBody);
        params.put("content", contentBody);
        // Nothing subscribes to the Observable here. Subscription is left to toSubscribe, which
        // receives it together with the callback.
        Observable sendNotice = ApiFactory.getRequest().sendNotice(params);
        ApiFactory.getInstance().toSubscribe(sendNotice,onSuccessAndFaultSub);
    }

    /**
     * Fetches one page of notices for a date. pageNo goes out as p and pageSize as ps, so pageNo 2
     * and pageSize 20 give p=2 and ps=20. date is posted as time and must be non-null. Zero or
     * negative page values are sent as they are, unlike the template list, which drops them.
     */
    public static void getNoticeList(String date,int pageNo,int pageSize,OnSuccessAndFaultSub onSuccessAndFaultSub){
        RequestBody account = RequestBody.create(TEXT, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT, ProjectApp.mInstance.getToken());
        RequestBody p = RequestBody.create(TEXT, String.valueOf(pageNo));
        RequestBody ps = RequestBody.create(TEXT, String.valueOf(pageSize));
        RequestBody time = RequestBody.create(TEXT, date);
        Map<String,RequestBody> params = new HashMap<>(5);
        params.put("account",account);
        params.put("token",token);
        params.put("p",p);
        params.put("ps",ps);
        params.put("time",time);
        Observable sendNotice = ApiFactory.getRequest().getNoticeList(params);
        ApiFactory.getInstance().toSubscribe(sendNotice,onSuccessAndFaultSub);
    }

    /**
     * Deletes by numeric id, sent as decimal text, so 42L becomes "42".
     */
    public static void delNotice(long id, OnSuccessAndFaultSub onSuccessAndFaultSub){
        RequestBody account = RequestBody.create(TEXT, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT, ProjectApp.mInstance.getToken());
        RequestBody idBody = RequestBody.create(TEXT, String.valueOf(id));
        Map<String,RequestBody> params = new HashMap<>(3);
        params.put("account",account);
        params.put("token",token);
        params.put("id",idBody);
        Observable sendNotice = ApiFactory.getRequest().delNotice(params);
        ApiFactory.getInstance().toSubscribe(sendNotice,onSuccessAndFaultSub);
    }

    /**
     * Posts the same three fields as delNotice but goes through getNoticeDetail; only the
     * interface method differs.
     */
    public static void getNoticeDetail(long id, OnSuccessAndFaultSub onSuccessAndFaultSub){
        RequestBody account = RequestBody.create(TEXT, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT, ProjectApp.mInstance.getToken());
        RequestBody idBody = RequestBody.create(TEXT, String.valueOf(id));
        Map<String,RequestBody> params = new HashMap<>(3);
        params.put("account",account);
        params.put("token",token);
        params.put("id",idBody);
        Observable sendNotice = ApiFactory.getRequest().getNoticeDetail(params);
        ApiFactory.getInstance().toSubscribe(sendNotice,onSuccessAndFaultSub);
    }

    /**
     * Paged, date-filtered status list with two extra filters whose keys differ from the parameter
     * names. sendSms is posted as status and mState as type, so sendSms 1 and mState 0 give
     * status=1 and type=0. Swapping the arguments at a call site filters on the wrong field.
     */
    public static void getNoticeStatusList(String date,int sendSms,int mState,int pageNo,int pageSize, OnSuccessAndFaultSub onSuccessAndFaultSub){
        RequestBody account = RequestBody.create(TEXT, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT, ProjectApp.mInstance.getToken());
        RequestBody p = RequestBody.create(TEXT, String.valueOf(pageNo));
        RequestBody ps = RequestBody.create(TEXT, String.valueOf(pageSize));
        RequestBody time = RequestBody.create(TEXT, date);
        RequestBody status = RequestBody.create(TEXT, String.valueOf(sendSms));
        RequestBody type = RequestBody.create(TEXT, String.valueOf(mState));
        Map<String,RequestBody> params = new HashMap<>(7);
        params.put("account",account);
        params.put("token",token);
        params.put("p",p);
        params.put("ps",ps);
        params.put("time",time);
        params.put("status",status);
        params.put("type",type);
        Observable sendNotice = ApiFactory.getRequest().getNoticeStatusList(params);
        ApiFactory.getInstance().toSubscribe(sendNotice,onSuccessAndFaultSub);
    }

    /**
     * Like getNoticeList with an added keyword field. Both date and keyword must be non-null,
     * because neither is defaulted here the way getCompanyList defaults its argument.
     */
    public static void searchNoticeStatus(String date,String keyword,int pageNo,int pageSize,OnSuccessAndFaultSub onSuccessAndFaultSub){
        RequestBody account = RequestBody.create(TEXT, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT, ProjectApp.mInstance.getToken());
        RequestBody p = RequestBody.create(TEXT, String.valueOf(pageNo));
        RequestBody ps = RequestBody.create(TEXT, String.valueOf(pageSize));
        RequestBody time = RequestBody.create(TEXT, date);
        RequestBody keywordBody = RequestBody.create(TEXT, keyword);
        Map<String,RequestBody> params = new HashMap<>(6);
        params.put("account",account);
        params.put("token",token);
        params.put("p",p);
        params.put("ps",ps);
        params.put("time",time);
        params.put("keyword",keywordBody);
        Observable sendNotice = ApiFactory.getRequest().searchNoticeStatus(params);
        ApiFactory.getInstance().toSubscribe(sendNotice,onSuccessAndFaultSub);
    }

    /**
     * Takes the id already as text and sends it unchanged. type is fixed to the literal "sms", so
     * callers cannot choose another value.
     */
    public static void noticeStatusBufa(String id,OnSuccessAndFaultSub onSuccessAndFaultSub){
        RequestBody account = RequestBody.create(TEXT, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT, ProjectApp.mInstance.getToken());
        RequestBody idBody = RequestBody.create(TEXT, id);
        RequestBody typeBody = RequestBody.create(TEXT, "sms");
        Map<String,RequestBody> params = new HashMap<>(4);
        params.put("account",account);
        params.put("token",token);
        params.put("id",idBody);
        params.put("type",typeBody);
        Observable sendNotice = ApiFactory.getRequest().noticeStatusBufa(params);
        ApiFactory.getInstance().toSubscribe(sendNotice,onSuccessAndFaultSub);
    }

    /**
     * Adds only the date, as time, to the credentials; no paging fields are sent.
     */
    public static void getNoticeStatusStats(String date, OnSuccessAndFaultSub onSuccessAndFaultSub){
        RequestBody account = RequestBody.create(TEXT, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT, ProjectApp.mInstance.getToken());
        RequestBody time = RequestBody.create(TEXT, date);
        Map<String,RequestBody> params = new HashMap<>(3);
        params.put("account",account);
        params.put("token",token);
        params.put("time",time);
        Observable sendNotice = ApiFactory.getRequest().getNoticeStatusStats(params);
        ApiFactory.getInstance().toSubscribe(sendNotice,onSuccessAndFaultSub);
    }

    /**
     * Posts the same field set as getNoticeList (account, token, p, ps, time) but goes through
     * getSmsReplyList.
     */
    public static void getSmsReplyList(String date, int pageNo, int pageSize,OnSuccessAndFaultSub onSuccessAndFaultSub){
        RequestBody account = RequestBody.create(TEXT, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT, ProjectApp.mInstance.getToken());
        RequestBody p = RequestBody.create(TEXT, String.valueOf(pageNo));
        RequestBody ps = RequestBody.create(TEXT, String.valueOf(pageSize));
        RequestBody time = RequestBody.create(TEXT, date);
        Map<String,RequestBody> params = new HashMap<>(5);
        params.put("account",account);
        params.put("token",token);
        params.put("p",p);
        params.put("ps",ps);
        params.put("time",time);
        Observable sendNotice = ApiFactory.getRequest().getSmsReplyList(params);
        ApiFactory.getInstance().toSubscribe(sendNotice,onSuccessAndFaultSub);
    }

    public static void getCompanyList(String keyword, OnSuccessAndFaultSub onSuccessAndFaultSub){
        RequestBody account = RequestBody.create(TEXT, ProjectApp.mInstance.getAccount());
        RequestBody token = RequestBody.create(TEXT, ProjectApp.mInstance.getToken());
        // A null keyword is replaced by an empty string so create does not throw. The value is
        // posted under the key type, not keyword.
        RequestBody typeBody = RequestBody.create(TEXT, keyword==null?"":keyword);
        Map<String,RequestBody> params = new HashMap<>(3);
        params.put("account",account);
        params.put("token",token);
        params.put("type",typeBody);
        Observable sendNotice = ApiFactory.getRequest().getCompanyList(params);
        ApiFactory.getInstance().toSubscribe(sendNotice,onSuccessAndFaultSub);
    }

}
