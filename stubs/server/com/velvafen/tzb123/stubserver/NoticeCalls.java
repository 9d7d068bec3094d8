/*
 * The notice calls of the stand-in server: send/ and prestore/edit/. It reaches no phone network, so
 * sending records each notice as it would go out. Rules it decides:
 * - Price, in messages (条) as the app bills and shows them ("短信计费N条", packages of N条): a text
 *   message takes 1 条 per number from the SMS balance (Account.money, user/info's user_money, shown
 *   as 短信余额), a voice call ("云呼") 1 条 per number from the call balance (Account.balance,
 *   user_balance, 电话余额); a notice whose text is over 70 characters takes 2 (the app's tips:
 *   超过70字计费两条). sms=1 and call=1 charge both; at least one of them must be 1.
 * - phone is the app's list "phone#first-second-third[#waybill]," (the article parts may be left
 *   out: "phone#[#waybill],"). The pickup code is the parts joined, as the app shows it. The text of
 *   a notice is "【company】content" with #货号位置# replaced by the pickup code, #单号位置# by the
 *   waybill number and #手机尾号# by the number's last four digits.
 * - Numbers on the account's blacklist (StationData) are not sent and cost nothing; the reply's msg
 *   says how many were left out. An entry that is no mobile number refuses the whole send.
 * - When a balance is short of what the send costs, nothing is sent or charged: status 0 with
 *   "短信余额不足..." / "电话余额不足...", which the app shows.
 * - Each number sent is one Notice record: sms and call state "2" (sent, NoticeStateVo's code) for
 *   the channels chosen, "0" for the others; the notices of one send/ share its batch id.
 * - A new account holds 0 条 of each; only a test's credit(...) adds some (payment stays unpaid).
 * - user/info/ counts today's notices (this machine's date) by state as sms_/call_ success, fail
 *   and unknown: a notice's delivery stays unknown until RecordCalls collects its receipt.
 * - prestore/edit/ changes the title and template (tempid, one of the account's templates) of one
 *   of the account's deposit groups (StationData).
 */
package com.velvafen.tzb123.stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class NoticeCalls {

    /** One notice to one number. */
    public static class Notice {
        public long id, batch, time;
        /** article: the pickup code's parts as the app sent them ("A-3-7"). */
        public String phone, pickup, article, waybill, company, content, text;
        /** "2" sent, "0" channel not chosen. */
        public String smsState, callState;
        /** Messages taken for this notice per chosen channel. */
        public int cost;
    }

    private static final Map<StubServer, NoticeCalls> ALL = new WeakHashMap<>();

    private final StubServer server;
    private final Map<String, List<Notice>> notices = new HashMap<>();
    private long lastId;

    private NoticeCalls(StubServer server) {
        this.server = server;
    }

    static void register(StubServer s) {
        NoticeCalls n = new NoticeCalls(s);
        synchronized (ALL) {
            ALL.put(s, n);
        }
        s.calls.put("send", (a, f, files) -> n.send(a, f));
        s.calls.put("prestore/edit", (a, f, files) -> editGroup(StationData.of(s).lists(a.account), f));
    }

    // ---- test hooks ----

    public static NoticeCalls of(StubServer s) {
        synchronized (ALL) {
            return ALL.get(s);
        }
    }

    /** Adds messages to the account's SMS and call balances, as a paid recharge would. */
    public void credit(String account, int sms, int call) {
        synchronized (server) {
            Account a = server.accounts.get(account);
            a.money = a.money.add(BigDecimal.valueOf(sms));
            a.balance = a.balance.add(BigDecimal.valueOf(call));
        }
    }

    /** The account's notices, oldest first (a copy). */
    public List<Notice> notices(String account) {
        synchronized (server) {
            return new ArrayList<>(notices.getOrDefault(account, new ArrayList<>()));
        }
    }

    /**
     * user/info's today's counters: sms_* and call_* by state (unknown until RecordCalls collects
     * the receipt), and the unread replies.
     */
    void counters(Account a, JsonObject u) {
        LocalDate today = LocalDate.now();
        String[] states = {"4", "3", "2"};
        String[] names = {"success", "fail", "unknown"};
        int[] sms = new int[3];
        int[] call = new int[3];
        for (Notice n : notices.getOrDefault(a.account, new ArrayList<>())) {
            if (today.equals(Instant.ofEpochSecond(n.time).atZone(ZoneId.systemDefault()).toLocalDate())) {
                for (int i = 0; i < 3; i++) {
                    sms[i] += states[i].equals(n.smsState) ? 1 : 0;
                    call[i] += states[i].equals(n.callState) ? 1 : 0;
                }
            }
        }
        for (int i = 0; i < 3; i++) {
            u.addProperty("sms_" + names[i], sms[i]);
            u.addProperty("call_" + names[i], call[i]);
        }
        RecordCalls.of(server).counters(a.account, u);
    }

    // ---- calls ----

    private JsonObject send(Account a, Map<String, String> f) {
        boolean sms = "1".equals(f.get("sms"));
        boolean call = "1".equals(f.get("call"));
        String company = f.getOrDefault("company", "");
        String content = f.getOrDefault("content", "").trim();
        if (!sms && !call) {
            return StubServer.reply(0, "短信和云呼通知必须选择至少一种");
        }
        if (content.isEmpty()) {
            return StubServer.reply(0, "请选择通知模板");
        }
        List<StationData.Blocked> blacklist = StationData.of(server).lists(a.account).blacklist;
        List<Notice> batch = new ArrayList<>();
        int blocked = 0;
        int cost = 0;
        for (String entry : f.getOrDefault("phone", "").split(",")) {
            if (entry.isEmpty()) {
                continue;
            }
            String[] parts = entry.split("#", -1);
            String phone = parts[0];
            if (!phone.matches("1[3-9]\\d{9}")) {
                return StubServer.reply(0, "号码有误：" + phone);
            }
            if (blacklist.stream().anyMatch(b -> b.phone.equals(phone))) {
                blocked++;
                continue;
            }
            Notice n = new Notice();
            n.phone = phone;
            n.article = parts.length > 1 ? parts[1] : "";
            n.pickup = n.article.replace("-", "");
            n.waybill = parts.length > 2 ? parts[2] : "";
            n.company = company;
            n.content = content;
            n.text = "【" + company + "】" + content.replace("#货号位置#", n.pickup)
                    .replace("#单号位置#", n.waybill).replace("#手机尾号#", phone.substring(7));
            n.cost = n.text.length() > 70 ? 2 : 1;
            n.smsState = sms ? "2" : "0";
            n.callState = call ? "2" : "0";
            cost += n.cost;
            batch.add(n);
        }
        if (batch.isEmpty() && blocked == 0) {
            return StubServer.reply(0, "请录入手机号码");
        }
        BigDecimal need = BigDecimal.valueOf(cost);
        if (sms && a.money.compareTo(need) < 0) {
            return StubServer.reply(0, "短信余额不足，本次需" + cost + "条，剩余" + a.money.toPlainString() + "条，请充值");
        }
        if (call && a.balance.compareTo(need) < 0) {
            return StubServer.reply(0, "电话余额不足，本次需" + cost + "条，剩余" + a.balance.toPlainString() + "条，请充值");
        }
        if (sms) {
            a.money = a.money.subtract(need);
        }
        if (call) {
            a.balance = a.balance.subtract(need);
        }
        long batchId = ++lastId;
        long time = System.currentTimeMillis() / 1000;
        for (Notice n : batch) {
            n.id = ++lastId;
            n.batch = batchId;
            n.time = time;
        }
        notices.computeIfAbsent(a.account, k -> new ArrayList<>()).addAll(batch);
        String msg = "已提交" + batch.size() + "个号码的通知，计费" + cost + "条";
        return StubServer.reply(1, blocked > 0 ? msg + "；" + blocked + "个黑名单号码未发送" : msg);
    }

    private static JsonObject editGroup(StationData.Lists lists, Map<String, String> f) {
        String id = f.getOrDefault("id", "");
        String tempid = f.getOrDefault("tempid", "");
        StationData.Group group = lists.groups.stream().filter(g -> String.valueOf(g.id).equals(id)).findFirst().orElse(null);
        if (group == null) {
            return StubServer.reply(0, "分组不存在");
        }
        if (lists.templates.stream().noneMatch(t -> String.valueOf(t.id).equals(tempid))) {
            return StubServer.reply(0, "请选择通知模板");
        }
        group.title = f.getOrDefault("title", group.title);
        group.template = Long.parseLong(tempid);
        group.time = StationData.now();
        return StubServer.reply(1, "修改成功");
    }
}
