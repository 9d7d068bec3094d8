/*
 * Part of the stand-in for the app's server (see StubServer): the delete and sort calls of the deposit (prestore) groups; the groups are StationData's, served
 * and added to by DataCalls (prestore/datalist/, prestore/add/) and edited by NoticeCalls
 * (prestore/edit/). Rules:
 * - prestore/del/ takes "id", one of the calling account's own groups; another id answers 0.
 *   The group's numbers are not the server's (they stay on the device), so only the group goes.
 * - prestore/sort/ takes "content", the account's group ids comma separated in the order the
 *   app's reorder screen shows them, top first: they get sorts 1, 2, ...; groups the list leaves
 *   out follow in their old order. An id that is not one of the account's groups answers 0 and
 *   changes nothing.
 */
package com.velvafen.tzb123.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class DepositCalls {

    static void register(StubServer s) {
        StationData data = StationData.of(s);
        s.calls.put("prestore/del", (a, f, files) -> {
            List<StationData.Group> groups = data.lists(a.account).groups;
            String id = f.getOrDefault("id", "");
            if (!groups.removeIf(g -> String.valueOf(g.id).equals(id))) {
                return StubServer.reply(0, "分组不存在");
            }
            return StubServer.reply(1, "删除成功");
        });
        s.calls.put("prestore/sort", (a, f, files) -> {
            List<StationData.Group> groups = new ArrayList<>(data.lists(a.account).groups);
            groups.sort(Comparator.comparingInt(g -> g.sort));
            List<StationData.Group> order = new ArrayList<>();
            for (String id : f.getOrDefault("content", "").split(",")) {
                StationData.Group g = groups.stream()
                        .filter(x -> String.valueOf(x.id).equals(id.trim())).findFirst().orElse(null);
                if (g == null) {
                    return StubServer.reply(0, "分组不存在");
                }
                if (!order.contains(g)) {
                    order.add(g);
                }
            }
            groups.removeAll(order);
            order.addAll(groups);
            for (int i = 0; i < order.size(); i++) {
                order.get(i).sort = i + 1;
            }
            return StubServer.reply(1, "排序成功");
        });
    }
}
