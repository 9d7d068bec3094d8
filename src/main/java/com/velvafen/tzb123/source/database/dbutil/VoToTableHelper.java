/*
 * Turns a server list reply into Room entity objects, one static method per table. Each method
 * parses the JSON, reads the items under data_list, copies their fields one by one into new table
 * objects and returns the filled list. A reply that does not parse or has no list gives an empty
 * list rather than null. The methods share no state, so they can be called in any order and from
 * any thread.
 */
package com.velvafen.tzb123.source.database.dbutil;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velvafen.tzb123.business.notice.customer.model.CustomerResponseVo;
import com.velvafen.tzb123.business.notice.customer.model.CustomerVo;
import com.velvafen.tzb123.business.notice.model.BlacklistResponseVo;
import com.velvafen.tzb123.business.notice.model.BlacklistVo;
import com.velvafen.tzb123.business.notice.model.NoticeSendDepositResponseVo;
import com.velvafen.tzb123.business.notice.model.NoticeSendDepositVo;
import com.velvafen.tzb123.business.notice.model.NoticeTemplateResponseVo;
import com.velvafen.tzb123.business.notice.model.NoticeTemplateVo;
import com.velvafen.tzb123.common.util.tool.GsonUtil;
import com.velvafen.tzb123.source.database.table.BlacklistTable;
import com.velvafen.tzb123.source.database.table.CompanyTable;
import com.velvafen.tzb123.source.database.table.ContactTable;
import com.velvafen.tzb123.source.database.table.NoticeTemplateTable;
import com.velvafen.tzb123.source.database.table.PrestoreGroupTable;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器列表回复 (JSON, list under "data_list") 转成数据库表对象. A reply that does not parse or has no
 * list gives an empty list.
 */
public class VoToTableHelper {

    /**
     * contacts/datalist/: items as CustomerVo (c_id, c_group, c_name, c_phone, c_time, c_remark).
     * An empty group is stored as group 0.
     */
    public static List<ContactTable> getContactTableList(String json) {
        // The list is made first so that every early return below hands back the same empty,
        // mutable list.
        List<ContactTable> list = new ArrayList<>();
        CustomerResponseVo responseVo = GsonUtil.fromJson(json, CustomerResponseVo.class);
        // A null response and a response without data_list are both treated as "nothing to save".
        if (responseVo == null || responseVo.getDataList() == null) {
            return list;
        }
        for (CustomerVo vo : responseVo.getDataList()) {
            ContactTable table = new ContactTable();
            table.setId(vo.getId());
            // A null or empty c_group becomes 0 and "12" becomes 12; a value that is not a whole
            // number makes parseInt throw NumberFormatException out of this method, so no list is
            // returned.
            table.setGroup(TextUtils.isEmpty(vo.getGroup()) ? 0 : Integer.parseInt(vo.getGroup()));
            table.setName(vo.getName());
            table.setRemark(vo.getRemark());
            table.setPhone(vo.getPhone());
            table.setTime(vo.getTime());
            list.add(table);
        }
        return list;
    }

    /**
     * blacklist/datalist/: items as BlacklistVo. The reply has no time, so the time of saving is
     * stored.
     */
    public static List<BlacklistTable> getBlacklistTableList(String json) {
        List<BlacklistTable> list = new ArrayList<>();
        BlacklistResponseVo responseVo = GsonUtil.fromJson(json, BlacklistResponseVo.class);
        if (responseVo == null || responseVo.getDataList() == null) {
            return list;
        }
        for (BlacklistVo vo : responseVo.getDataList()) {
            BlacklistTable table = new BlacklistTable();
            table.setId(vo.getId());
            table.setName(vo.getName());
            table.setPhone(vo.getPhone());
            table.setRemark(vo.getRemark());
            // This time is in milliseconds, unlike the prestore groups below, which store seconds.
            table.setTime(System.currentTimeMillis());
            list.add(table);
        }
        return list;
    }

    /**
     * template/datalist/: items as NoticeTemplateVo, all nine fields copied.
     */
    public static List<NoticeTemplateTable> getNoticeTemplateTableList(String json) {
        List<NoticeTemplateTable> list = new ArrayList<>();
        NoticeTemplateResponseVo responseVo = GsonUtil.fromJson(json, NoticeTemplateResponseVo.class);
        if (responseVo == null || responseVo.getDataList() == null) {
            return list;
        }
        for (NoticeTemplateVo vo : responseVo.getDataList()) {
            NoticeTemplateTable table = new NoticeTemplateTable();
            // Each field goes into the setter of the same name, so a field missing from the reply
            // stays null or the getter's default in the table.
            table.setId(vo.getId());
            table.setTitle(vo.getTitle());
            table.setCompany(vo.getCompany());
            table.setContent(vo.getContent());
            table.setTime(vo.getTime());
            table.setUtLat(vo.getUtLat());
            table.setUtLng(vo.getUtLng());
            table.setUtSort(vo.getUtSort());
            table.setUtStatus(vo.getUtStatus());
            list.add(table);
        }
        return list;
    }

    /**
     * prestore/datalist/: items as NoticeSendDepositVo (up_id, up_title, up_template, up_sort,
     * up_sendtype). The reply has no time, so the time of saving is stored, in seconds like the
     * groups the app saves itself.
     */
    public static List<PrestoreGroupTable> getPrestoreGroupTableList(String json) {
        List<PrestoreGroupTable> list = new ArrayList<>();
        NoticeSendDepositResponseVo responseVo = GsonUtil.fromJson(json, NoticeSendDepositResponseVo.class);
        if (responseVo == null || responseVo.getDataList() == null) {
            return list;
        }
        for (NoticeSendDepositVo vo : responseVo.getDataList()) {
            PrestoreGroupTable table = new PrestoreGroupTable();
            table.setId(vo.getId());
            table.setTitle(vo.getTitle());
            table.setTemplate(vo.getTemplate());
            table.setSort(vo.getSort());
            // The setter is skipped for a null up_sendtype, so the new table keeps its own value
            // for that field.
            if (vo.getSendtype() != null) {
                table.setSendtype(vo.getSendtype());
            }
            // Integer division drops the milliseconds, so 5999 ms becomes 5 s.
            table.setTime(System.currentTimeMillis() / 1000);
            list.add(table);
        }
        return list;
    }

    /**
     * company/: each item of data_list carries the CompanyTable fields under their own names (id,
     * type, title, initial, hot, sort) and is read straight into a CompanyTable.
     */
    public static List<CompanyTable> getCompanyTableList(String json) {
        List<CompanyTable> list = new ArrayList<>();
        // Parsing into a tree first lets the method check the shape of the reply before binding it
        // to CompanyTable.
        JsonElement root = GsonUtil.fromJson(json, JsonElement.class);
        if (root == null || !root.isJsonObject()) {
            return list;
        }
        JsonObject object = root.getAsJsonObject();
        // A missing data_list, or one that is an object or a string instead of an array, gives the
        // empty list.
        if (!object.has("data_list") || !object.get("data_list").isJsonArray()) {
            return list;
        }
        // A plain Gson binds by Java field name, so the JSON keys must match exactly; keys that
        // are missing leave id null and the int fields 0.
        List<CompanyTable> companyTables = new Gson().fromJson(object.get("data_list"),
                new TypeToken<List<CompanyTable>>() {
                }.getType());
        // The parsed items are copied into the list made at the top, so the method always returns
        // that same list object.
        list.addAll(companyTables);
        return list;
    }
}
