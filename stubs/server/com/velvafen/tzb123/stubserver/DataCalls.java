/*
 * The station data calls of the stand-in server: the lists the app copies into its local database
 * (SaveDataToDbService) and the calls that add to them. The lists are StationData's. Rules:
 * - template/datalist/, prestore/datalist/, contacts/datalist/ and blacklist/datalist/ serve the
 *   account's own list under "data_list" (templates and groups ordered by their sort). p (from 1)
 *   and ps page the list when both are given; contacts/datalist/ keeps only the contacts of
 *   "group" when it is not empty.
 * - company/ serves the courier companies below, the same for every account; "type" keeps only
 *   the companies of that type when it is not empty (all are type 1, express couriers).
 * - The add calls answer the new record's "id". A new template or group goes last in the sort
 *   order. No one reviews templates here: a new one stays 1 (pending), which the app lets the user
 *   pick like an approved one. A group must name one of the account's templates (tempid) and
 *   starts with send type 1 (SMS). A phone is on an account's contact list at most once, and on its
 *   blacklist at most once.
 */
package com.velvafen.tzb123.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

public class DataCalls {

    /** Courier companies: title, initial, hot sort (0 = not among the hot ones). */
    private static final String[][] COMPANIES = {
            {"中通快递", "Z", "1"}, {"圆通速递", "Y", "2"}, {"韵达快递", "Y", "3"}, {"申通快递", "S", "4"},
            {"极兔速递", "J", "5"}, {"邮政快递包裹", "Y", "6"}, {"顺丰速运", "S", "7"}, {"京东快递", "J", "8"},
            {"EMS", "E", "0"}, {"德邦快递", "D", "0"}, {"百世快递", "B", "0"}, {"丰网速运", "F", "0"},
            {"宅急送", "Z", "0"}, {"天天快递", "T", "0"}, {"优速快递", "Y", "0"}, {"安能物流", "A", "0"},
            {"跨越速运", "K", "0"}, {"中通快运", "Z", "0"}, {"菜鸟速递", "C", "0"}, {"众邮快递", "Z", "0"},
    };

    static void register(StubServer s) {
        StationData data = StationData.of(s);
        s.calls.put("company", (a, f, files) -> companies(f));
        s.calls.put("template/datalist", (a, f, files) -> {
            List<JsonObject> items = new ArrayList<>();
            for (StationData.Template t : sorted(data.lists(a.account).templates, t -> t.sort)) {
                JsonObject o = new JsonObject();
                o.addProperty("ut_id", t.id);
                o.addProperty("ut_title", t.title);
                o.addProperty("ut_company", t.company);
                o.addProperty("ut_content", t.content);
                o.addProperty("ut_time", t.time);
                o.addProperty("ut_lat", t.lat);
                o.addProperty("ut_lng", t.lng);
                o.addProperty("ut_sort", t.sort);
                o.addProperty("ut_status", t.status);
                items.add(o);
            }
            return list(items, f);
        });
        s.calls.put("prestore/datalist", (a, f, files) -> {
            List<JsonObject> items = new ArrayList<>();
            for (StationData.Group g : sorted(data.lists(a.account).groups, g -> g.sort)) {
                JsonObject o = new JsonObject();
                o.addProperty("up_id", g.id);
                o.addProperty("up_title", g.title);
                o.addProperty("up_template", g.template);
                o.addProperty("up_sort", g.sort);
                o.addProperty("up_sendtype", g.sendtype);
                items.add(o);
            }
            return list(items, f);
        });
        s.calls.put("contacts/datalist", (a, f, files) -> {
            String group = f.getOrDefault("group", "");
            List<JsonObject> items = new ArrayList<>();
            for (StationData.Contact c : data.lists(a.account).contacts) {
                if (!group.isEmpty() && !group.equals(c.group)) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("c_id", c.id);
                o.addProperty("c_group", c.group);
                o.addProperty("c_name", c.name);
                o.addProperty("c_phone", c.phone);
                o.addProperty("c_time", c.time);
                o.addProperty("c_remark", c.remark);
                items.add(o);
            }
            return list(items, f);
        });
        s.calls.put("blacklist/datalist", (a, f, files) -> {
            List<JsonObject> items = new ArrayList<>();
            for (StationData.Blocked b : data.lists(a.account).blacklist) {
                JsonObject o = new JsonObject();
                o.addProperty("b_id", b.id);
                o.addProperty("b_name", b.name);
                o.addProperty("b_phone", b.phone);
                o.addProperty("b_remark", b.remark);
                items.add(o);
            }
            return list(items, f);
        });

        s.calls.put("template/add", (a, f, files) -> {
            List<StationData.Template> templates = data.lists(a.account).templates;
            StationData.Template t = new StationData.Template(data.nextId());
            t.title = f.getOrDefault("title", "");
            t.company = f.getOrDefault("company", "");
            t.content = f.getOrDefault("content", "");
            t.lat = number(f.get("lat"));
            t.lng = number(f.get("lng"));
            t.sort = templates.stream().mapToInt(x -> x.sort + 1).max().orElse(1);
            templates.add(t);
            return added(t.id);
        });
        s.calls.put("prestore/add", (a, f, files) -> {
            StationData.Lists lists = data.lists(a.account);
            String tempid = f.getOrDefault("tempid", "");
            if (lists.templates.stream().noneMatch(t -> String.valueOf(t.id).equals(tempid))) {
                return StubServer.reply(0, "请选择通知模板");
            }
            StationData.Group g = new StationData.Group(data.nextId());
            g.title = f.getOrDefault("title", "");
            g.template = Long.parseLong(tempid);
            g.sort = lists.groups.stream().mapToInt(x -> x.sort + 1).max().orElse(1);
            lists.groups.add(g);
            return added(g.id);
        });
        s.calls.put("contacts/add", (a, f, files) -> {
            List<StationData.Contact> contacts = data.lists(a.account).contacts;
            String phone = f.getOrDefault("phone", "");
            if (contacts.stream().anyMatch(c -> c.phone.equals(phone))) {
                return StubServer.reply(0, "该联系人已存在");
            }
            StationData.Contact c = new StationData.Contact(data.nextId());
            c.group = f.getOrDefault("group", "");
            c.name = f.getOrDefault("name", "");
            c.phone = phone;
            c.remark = f.getOrDefault("remark", "");
            contacts.add(c);
            return added(c.id);
        });
        s.calls.put("blacklist/add", (a, f, files) -> {
            List<StationData.Blocked> blacklist = data.lists(a.account).blacklist;
            String phone = f.getOrDefault("phone", "");
            if (blacklist.stream().anyMatch(b -> b.phone.equals(phone))) {
                return StubServer.reply(0, "该号码已在黑名单中");
            }
            StationData.Blocked b = new StationData.Blocked(data.nextId());
            b.name = f.getOrDefault("name", "");
            b.phone = phone;
            b.remark = f.getOrDefault("remark", "");
            blacklist.add(b);
            return added(b.id);
        });
    }

    private static JsonObject companies(Map<String, String> f) {
        String type = f.getOrDefault("type", "");
        List<JsonObject> items = new ArrayList<>();
        for (int i = 0; i < COMPANIES.length && (type.isEmpty() || type.equals("1")); i++) {
            int sort = Integer.parseInt(COMPANIES[i][2]);
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("type", 1);
            o.addProperty("title", COMPANIES[i][0]);
            o.addProperty("initial", COMPANIES[i][1]);
            o.addProperty("hot", sort > 0 ? 1 : 0);
            o.addProperty("sort", sort);
            items.add(o);
        }
        return list(items, f);
    }

    private static <T> List<T> sorted(List<T> list, ToIntFunction<T> sort) {
        List<T> copy = new ArrayList<>(list);
        copy.sort(Comparator.comparingInt(sort));
        return copy;
    }

    /** The reply of a datalist call: the page p (from 1) of size ps when both are given. */
    private static JsonObject list(List<JsonObject> items, Map<String, String> f) {
        int from = 0;
        int to = items.size();
        if (f.get("p") != null && f.get("ps") != null) {
            int ps = Integer.parseInt(f.get("ps"));
            from = Math.min(to, (Integer.parseInt(f.get("p")) - 1) * ps);
            to = Math.min(to, from + ps);
        }
        JsonArray array = new JsonArray();
        items.subList(from, to).forEach(array::add);
        JsonObject r = StubServer.reply(1, "");
        r.add("data_list", array);
        return r;
    }

    private static JsonObject added(long id) {
        JsonObject r = StubServer.reply(1, "添加成功");
        r.addProperty("id", id);
        return r;
    }

    private static double number(String text) {
        return text == null || text.isEmpty() ? 0 : Double.parseDouble(text);
    }
}
