/*
 * Part of the stand-in for the app's server (see StubServer): the edit, delete and sort calls of the station lists (templates, contacts, blacklist); the lists
 * and their records are StationData's, served and added to by DataCalls. Rules:
 * - "id" names one record of the calling account's own list; an id of another list or account
 *   answers 0 with a Chinese message.
 * - template/edit/ replaces title, company, content and place; the edited text has to be reviewed
 *   again, so its status goes back to 1 (pending), which the app still lets the user pick.
 * - template/sort/ takes "content", the account's template ids comma separated in their new order,
 *   top first: they get sorts 1, 2, ...; templates the list leaves out follow in their old order.
 * - contacts/edit/ and blacklist/edit/ replace the fields the app sends; as on add, a phone is on
 *   an account's contact list at most once, and on its blacklist at most once.
 */
package com.velvafen.tzb123.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.ToLongFunction;

public class ListCalls {

    static void register(StubServer s) {
        StationData data = StationData.of(s);
        s.calls.put("template/edit", (a, f, files) -> {
            StationData.Template t = find(data.lists(a.account).templates, f, x -> x.id);
            if (t == null) {
                return StubServer.reply(0, "模板不存在");
            }
            t.title = f.getOrDefault("title", "");
            t.company = f.getOrDefault("company", "");
            t.content = f.getOrDefault("content", "");
            t.lat = number(f.get("lat"));
            t.lng = number(f.get("lng"));
            t.status = 1;
            t.time = StationData.now();
            return StubServer.reply(1, "修改成功");
        });
        s.calls.put("template/del", (a, f, files) ->
                remove(data.lists(a.account).templates, f, x -> x.id, "模板不存在"));
        s.calls.put("template/sort", (a, f, files) -> {
            List<StationData.Template> templates = new ArrayList<>(data.lists(a.account).templates);
            templates.sort(Comparator.comparingInt(t -> t.sort));
            List<StationData.Template> order = new ArrayList<>();
            for (String id : f.getOrDefault("content", "").split(",")) {
                StationData.Template t = templates.stream()
                        .filter(x -> String.valueOf(x.id).equals(id.trim())).findFirst().orElse(null);
                if (t == null) {
                    return StubServer.reply(0, "模板不存在");
                }
                if (!order.contains(t)) {
                    order.add(t);
                }
            }
            templates.removeAll(order);
            order.addAll(templates);
            for (int i = 0; i < order.size(); i++) {
                order.get(i).sort = i + 1;
            }
            return StubServer.reply(1, "排序成功");
        });

        s.calls.put("contacts/edit", (a, f, files) -> {
            List<StationData.Contact> contacts = data.lists(a.account).contacts;
            StationData.Contact c = find(contacts, f, x -> x.id);
            if (c == null) {
                return StubServer.reply(0, "联系人不存在");
            }
            String phone = f.getOrDefault("phone", "");
            if (contacts.stream().anyMatch(x -> x != c && x.phone.equals(phone))) {
                return StubServer.reply(0, "该联系人已存在");
            }
            c.group = f.getOrDefault("group", "");
            c.name = f.getOrDefault("name", "");
            c.phone = phone;
            c.remark = f.getOrDefault("remark", "");
            return StubServer.reply(1, "修改成功");
        });
        s.calls.put("contacts/del", (a, f, files) ->
                remove(data.lists(a.account).contacts, f, x -> x.id, "联系人不存在"));

        s.calls.put("blacklist/edit", (a, f, files) -> {
            List<StationData.Blocked> blacklist = data.lists(a.account).blacklist;
            StationData.Blocked b = find(blacklist, f, x -> x.id);
            if (b == null) {
                return StubServer.reply(0, "黑名单号码不存在");
            }
            String phone = f.getOrDefault("phone", "");
            if (blacklist.stream().anyMatch(x -> x != b && x.phone.equals(phone))) {
                return StubServer.reply(0, "该号码已在黑名单中");
            }
            b.name = f.getOrDefault("name", "");
            b.phone = phone;
            b.remark = f.getOrDefault("remark", "");
            return StubServer.reply(1, "修改成功");
        });
        s.calls.put("blacklist/del", (a, f, files) ->
                remove(data.lists(a.account).blacklist, f, x -> x.id, "黑名单号码不存在"));
    }

    /** The record of the list named by the field "id", or null. */
    private static <T> T find(List<T> list, Map<String, String> f, ToLongFunction<T> id) {
        String wanted = f.getOrDefault("id", "");
        return list.stream().filter(x -> String.valueOf(id.applyAsLong(x)).equals(wanted)).findFirst().orElse(null);
    }

    private static <T> JsonObject remove(List<T> list, Map<String, String> f, ToLongFunction<T> id, String missing) {
        T found = find(list, f, id);
        if (found == null) {
            return StubServer.reply(0, missing);
        }
        list.remove(found);
        return StubServer.reply(1, "删除成功");
    }

    private static double number(String text) {
        return text == null || text.isEmpty() ? 0 : Double.parseDouble(text);
    }
}
