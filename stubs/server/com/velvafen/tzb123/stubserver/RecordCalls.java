/*
 * The notice record calls of the stand-in server: what the account's send/ calls recorded (NoticeCalls)
 * read back as records, delivery states, statistics and search results, the replies customers send,
 * the WeChat notice QR and the monthly bill. Rules it decides:
 * - Delivery: no carrier is reached, so a notice's receipt is collected when the station next asks
 *   (any call of this file): each channel sent ("2") is delivered ("4"), except to a number ending
 *   in 4, whose phone is switched off when the notice arrives: its SMS and call fail ("3").
 *   noticestatus/bufa/ re-sends a failed SMS ("2" again, charged like the first one from the SMS
 *   balance); by then the phone is on, so the re-send is delivered.
 * - Every notice passes the review (notice_status "1"); nothing goes out by WeChat (status "0").
 * - A record (notice/datalist2/, notice/detail2/) is one send/ call; notice/del/ removes the
 *   record from the list only: its notices still count in states, statistics, search and the bill.
 * - Months ("time" yyyyMM) and days (yyyyMMdd) are taken in this machine's time zone; lists are
 *   newest first, in pages p (from 1) of ps.
 * - noticestatus/datalist/ lists the day's notices (its status and type filters are always 0 from
 *   the app: all). noticestatus/search/ finds the day's notices whose number ends with the keyword
 *   (4 digits or more: a tail or the whole number) or whose waybill number or pickup code (with or
 *   without dashes) is the keyword.
 * - A reply (hook reply) goes to the account whose SMS notice reached the number last; sms/reply/
 *   lists the month's replies, and those listed count as read afterwards (user/info's
 *   sms_reply_unread counts the others).
 * - wechat/qrcode/ keeps one QR per account, made on first use or when "again" is 1, good for 30
 *   days. Nobody can scan it here: its followers are those the hook follow adds, and the bound ones
 *   are the followers whose number the station has notified.
 * - user/bill2/ has one row per day of the month on which SMS messages were bought (paid orders of
 *   PayCalls) or taken (notices and re-sends with an SMS); the balance is the SMS balance at the end
 *   of that day. Nothing is refunded or given.
 */
package com.velvafen.tzb123.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.stream.Collectors;

public class RecordCalls {

    private static class Reply {
        long id, time;
        NoticeCalls.Notice notice;
        String phone, content;
        boolean read;
    }

    private static final Map<StubServer, RecordCalls> ALL = new WeakHashMap<>();

    private final StubServer server;
    private final Set<Long> deleted = new HashSet<>();
    /** Notices whose SMS was re-sent. */
    private final Set<Long> resent = new HashSet<>();
    /** Per account: {time, messages} of each re-send. */
    private final Map<String, List<long[]>> resends = new HashMap<>();
    private final Map<String, List<Reply>> replies = new HashMap<>();
    /** Per account: {ticket, made at}. */
    private final Map<String, String[]> qrcodes = new HashMap<>();
    private final Map<String, Set<String>> followers = new HashMap<>();
    private long lastId;

    private RecordCalls(StubServer server) {
        this.server = server;
    }

    static void register(StubServer s) {
        RecordCalls r = new RecordCalls(s);
        synchronized (ALL) {
            ALL.put(s, r);
        }
        s.calls.put("notice/datalist2", (a, f, files) -> r.records(a, f));
        s.calls.put("notice/detail2", (a, f, files) -> r.detail(a, f));
        s.calls.put("notice/del", (a, f, files) -> r.deleteRecord(a, f));
        s.calls.put("noticestatus/datalist", (a, f, files) -> r.states(a, f, null));
        s.calls.put("noticestatus/search", (a, f, files) -> r.states(a, f, f.getOrDefault("keyword", "").trim()));
        s.calls.put("noticestatus/bufa", (a, f, files) -> r.resend(a, f));
        s.calls.put("noticestatus/stats", (a, f, files) -> r.stats(a, f));
        s.calls.put("sms/reply", (a, f, files) -> r.replyList(a, f));
        s.calls.put("wechat/qrcode", (a, f, files) -> r.qrcode(a, f));
        s.calls.put("user/bill2", (a, f, files) -> r.bill(a, f));
    }

    // ---- test hooks ----

    public static RecordCalls of(StubServer s) {
        synchronized (ALL) {
            return ALL.get(s);
        }
    }

    /** A customer's phone answers the last SMS notice it got; false if no station sent it one. */
    public boolean reply(String phone, String content) {
        synchronized (server) {
            String to = null;
            NoticeCalls.Notice last = null;
            for (String account : server.accounts.keySet()) {
                for (NoticeCalls.Notice n : NoticeCalls.of(server).notices(account)) {
                    if (n.phone.equals(phone) && !"0".equals(n.smsState) && (last == null || n.id > last.id)) {
                        last = n;
                        to = account;
                    }
                }
            }
            if (last == null) {
                return false;
            }
            Reply r = new Reply();
            r.id = ++lastId;
            r.time = System.currentTimeMillis() / 1000;
            r.notice = last;
            r.phone = phone;
            r.content = content;
            replies.computeIfAbsent(to, k -> new ArrayList<>()).add(r);
            return true;
        }
    }

    /** A customer follows the account's WeChat notice QR. */
    public void follow(String account, String phone) {
        synchronized (server) {
            followers.computeIfAbsent(account, k -> new HashSet<>()).add(phone);
        }
    }

    /** user/info's sms_reply_unread. */
    void counters(String account, JsonObject u) {
        u.addProperty("sms_reply_unread", replies.getOrDefault(account, new ArrayList<>()).stream().filter(r -> !r.read).count());
    }

    // ---- calls ----

    /** The account's notices, their receipts collected. */
    private List<NoticeCalls.Notice> notices(String account) {
        List<NoticeCalls.Notice> all = NoticeCalls.of(server).notices(account);
        for (NoticeCalls.Notice n : all) {
            boolean off = n.phone.endsWith("4");
            if ("2".equals(n.smsState)) {
                n.smsState = off && !resent.contains(n.id) ? "3" : "4";
            }
            if ("2".equals(n.callState)) {
                n.callState = off ? "3" : "4";
            }
        }
        return all;
    }

    private static String day(long time, String pattern) {
        return DateTimeFormatter.ofPattern(pattern).format(Instant.ofEpochSecond(time).atZone(ZoneId.systemDefault()));
    }

    private static <T> List<T> page(List<T> all, Map<String, String> f) {
        int ps = Integer.parseInt(f.get("ps"));
        int from = Math.min((Integer.parseInt(f.get("p")) - 1) * ps, all.size());
        return all.subList(from, Math.min(from + ps, all.size()));
    }

    private static JsonObject list(JsonArray list) {
        JsonObject r = StubServer.reply(1, "");
        r.add("data_list", list);
        return r;
    }

    /** The account's records (one per send/), newest first. */
    private Map<Long, List<NoticeCalls.Notice>> batches(Account a) {
        Map<Long, List<NoticeCalls.Notice>> batches = new TreeMap<>(Comparator.reverseOrder());
        for (NoticeCalls.Notice n : notices(a.account)) {
            if (!deleted.contains(n.batch)) {
                batches.computeIfAbsent(n.batch, k -> new ArrayList<>()).add(n);
            }
        }
        return batches;
    }

    private static JsonObject record(List<NoticeCalls.Notice> batch) {
        NoticeCalls.Notice first = batch.get(0);
        boolean sms = !"0".equals(first.smsState);
        boolean call = !"0".equals(first.callState);
        int cost = batch.stream().mapToInt(n -> n.cost).sum() * ((sms ? 1 : 0) + (call ? 1 : 0));
        JsonObject o = new JsonObject();
        o.addProperty("notice_id", first.batch);
        o.addProperty("notice_phone", batch.stream().map(n -> n.phone + "#" + n.article + (n.waybill.isEmpty() ? "" : "#" + n.waybill))
                .collect(Collectors.joining(",")));
        o.addProperty("notice_company", first.company);
        o.addProperty("notice_content", first.content);
        o.addProperty("notice_number", String.valueOf(batch.size()));
        o.addProperty("notice_sms", sms ? "1" : "0");
        o.addProperty("notice_call", call ? "1" : "0");
        o.addProperty("notice_cost", String.valueOf(cost));
        o.addProperty("notice_time", String.valueOf(first.time));
        o.addProperty("notice_status", "1");
        return o;
    }

    private JsonObject records(Account a, Map<String, String> f) {
        String month = f.getOrDefault("time", "");
        JsonArray list = new JsonArray();
        page(batches(a).values().stream().filter(b -> day(b.get(0).time, "yyyyMM").equals(month))
                .collect(Collectors.toList()), f).forEach(b -> list.add(record(b)));
        return list(list);
    }

    private JsonObject detail(Account a, Map<String, String> f) {
        List<NoticeCalls.Notice> batch = batches(a).get(Long.parseLong(f.getOrDefault("id", "0")));
        if (batch == null) {
            return StubServer.reply(0, "通知记录不存在");
        }
        JsonObject r = StubServer.reply(1, "");
        r.add("data", record(batch));
        return r;
    }

    private JsonObject deleteRecord(Account a, Map<String, String> f) {
        long id = Long.parseLong(f.getOrDefault("id", "0"));
        if (!batches(a).containsKey(id)) {
            return StubServer.reply(0, "通知记录不存在");
        }
        deleted.add(id);
        return StubServer.reply(1, "删除成功");
    }

    private static JsonObject state(NoticeCalls.Notice n) {
        JsonObject o = new JsonObject();
        o.addProperty("send_id", n.id);
        o.addProperty("send_phone", n.phone);
        o.addProperty("send_p1", n.article);
        o.addProperty("send_p2", n.waybill);
        o.addProperty("send_company", n.company);
        // the text as it went out, without the 【company】 in front
        o.addProperty("send_content", n.text.substring(n.company.length() + 2));
        o.addProperty("send_time", String.valueOf(n.time));
        o.addProperty("send_status", "1");
        o.addProperty("send_weixin_status", "0");
        o.addProperty("send_sms_status", n.smsState);
        o.addProperty("send_call_status", n.callState);
        return o;
    }

    /** The day's notices, newest first; with a keyword only those it finds. */
    private JsonObject states(Account a, Map<String, String> f, String keyword) {
        String date = f.getOrDefault("time", "");
        List<NoticeCalls.Notice> day = notices(a.account).stream()
                .filter(n -> day(n.time, "yyyyMMdd").equals(date))
                .filter(n -> keyword == null || keyword.length() >= 4 && n.phone.endsWith(keyword)
                        || !keyword.isEmpty() && (keyword.equals(n.waybill) || keyword.equalsIgnoreCase(n.pickup) || keyword.equalsIgnoreCase(n.article)))
                .sorted(Comparator.comparingLong((NoticeCalls.Notice n) -> n.id).reversed())
                .collect(Collectors.toList());
        JsonArray list = new JsonArray();
        page(day, f).forEach(n -> list.add(state(n)));
        return list(list);
    }

    private JsonObject resend(Account a, Map<String, String> f) {
        NoticeCalls.Notice n = notices(a.account).stream().filter(x -> String.valueOf(x.id).equals(f.get("id"))).findFirst().orElse(null);
        if (n == null) {
            return StubServer.reply(0, "通知不存在");
        }
        if (!"3".equals(n.smsState)) {
            return StubServer.reply(0, "只有发送失败的短信可以补发");
        }
        BigDecimal cost = BigDecimal.valueOf(n.cost);
        if (a.money.compareTo(cost) < 0) {
            return StubServer.reply(0, "短信余额不足，本次需" + n.cost + "条，剩余" + a.money.toPlainString() + "条，请充值");
        }
        a.money = a.money.subtract(cost);
        resends.computeIfAbsent(a.account, k -> new ArrayList<>()).add(new long[]{System.currentTimeMillis() / 1000, n.cost});
        resent.add(n.id);
        n.smsState = "2";
        return StubServer.reply(1, "补发成功，计费" + n.cost + "条");
    }

    private JsonObject stats(Account a, Map<String, String> f) {
        String month = f.getOrDefault("time", "");
        Map<String, int[]> days = new TreeMap<>(Comparator.reverseOrder());
        for (NoticeCalls.Notice n : notices(a.account)) {
            String day = day(n.time, "yyyyMMdd");
            if (day.startsWith(month)) {
                // sms total, success, fail, unknown; call the same
                int[] c = days.computeIfAbsent(day, k -> new int[8]);
                count(c, 0, n.smsState);
                count(c, 4, n.callState);
            }
        }
        JsonArray list = new JsonArray();
        String[] names = {"total", "success", "fail", "unknown"};
        days.forEach((day, c) -> {
            JsonObject o = new JsonObject();
            o.addProperty("ns_id", Long.parseLong(day));
            o.addProperty("ns_date", day);
            for (int i = 0; i < 8; i++) {
                o.addProperty("ns_" + (i < 4 ? "sms_" : "call_") + names[i % 4], String.valueOf(c[i]));
            }
            list.add(o);
        });
        return list(list);
    }

    private static void count(int[] c, int at, String state) {
        if (!"0".equals(state)) {
            c[at]++;
            c[at + ("4".equals(state) ? 1 : "3".equals(state) ? 2 : 3)]++;
        }
    }

    private JsonObject replyList(Account a, Map<String, String> f) {
        String month = f.getOrDefault("time", "");
        List<Reply> mine = replies.getOrDefault(a.account, new ArrayList<>()).stream()
                .filter(r -> day(r.time, "yyyyMM").equals(month))
                .sorted(Comparator.comparingLong((Reply r) -> r.id).reversed()).collect(Collectors.toList());
        JsonArray list = new JsonArray();
        for (Reply r : page(mine, f)) {
            JsonObject o = new JsonObject();
            o.addProperty("sr_id", r.id);
            o.addProperty("sr_nid", String.valueOf(r.notice.batch));
            o.addProperty("sr_nsid", String.valueOf(r.notice.id));
            o.addProperty("sr_phone", r.phone);
            o.addProperty("sr_content", r.content);
            o.addProperty("sr_time", String.valueOf(r.time));
            o.addProperty("sr_read", r.read ? "1" : "0");
            o.addProperty("send_company", r.notice.company);
            o.addProperty("send_content", r.notice.text.substring(r.notice.company.length() + 2));
            o.addProperty("send_status", "1");
            o.addProperty("send_time", String.valueOf(r.notice.time));
            list.add(o);
            r.read = true;
        }
        return list(list);
    }

    private JsonObject qrcode(Account a, Map<String, String> f) {
        String[] qr = qrcodes.get(a.account);
        if (qr == null || "1".equals(f.get("again"))) {
            qr = new String[]{UUID.randomUUID().toString().replace("-", ""), String.valueOf(System.currentTimeMillis() / 1000)};
            qrcodes.put(a.account, qr);
        }
        Set<String> follow = followers.getOrDefault(a.account, new HashSet<>());
        Set<String> notified = notices(a.account).stream().map(n -> n.phone).collect(Collectors.toSet());
        JsonObject o = new JsonObject();
        o.addProperty("type", "0");
        o.addProperty("ticket", qr[0]);
        o.addProperty("url", "http://127.0.0.1:" + server.port() + "/wechat/follow/" + qr[0]);
        o.addProperty("expire", String.valueOf(Long.parseLong(qr[1]) + 30L * 24 * 3600));
        o.addProperty("time", qr[1]);
        o.addProperty("user_count", String.valueOf(follow.size()));
        o.addProperty("user_bind_count", String.valueOf(follow.stream().filter(notified::contains).count()));
        JsonObject r = StubServer.reply(1, "");
        r.add("data_list", o);
        return r;
    }

    private JsonObject bill(Account a, Map<String, String> f) {
        String month = f.getOrDefault("time", "");
        // {time, messages}: bought positive, taken negative
        List<long[]> moves = new ArrayList<>(PayCalls.of(server).paid(a.account));
        for (NoticeCalls.Notice n : notices(a.account)) {
            if (!"0".equals(n.smsState)) {
                moves.add(new long[]{n.time, -n.cost});
            }
        }
        resends.getOrDefault(a.account, new ArrayList<>()).forEach(m -> moves.add(new long[]{m[0], -m[1]}));
        // newest day first: {bought, taken}, and the balance walks back from today's
        Map<String, long[]> days = new TreeMap<>(Comparator.reverseOrder());
        for (long[] m : moves) {
            long[] d = days.computeIfAbsent(day(m[0], "yyyyMMdd"), k -> new long[2]);
            d[m[1] > 0 ? 0 : 1] += Math.abs(m[1]);
        }
        BigDecimal balance = a.money;
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (Map.Entry<String, long[]> d : days.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("ub_id", Long.parseLong(d.getKey()));
            o.addProperty("ub_date", d.getKey());
            o.addProperty("ub_pay", String.valueOf(d.getValue()[0]));
            o.addProperty("ub_refund", "0");
            o.addProperty("ub_cost", String.valueOf(d.getValue()[1]));
            o.addProperty("ub_give", "0");
            o.addProperty("ub_balance", balance.toPlainString());
            rows.put(d.getKey(), o);
            balance = balance.subtract(BigDecimal.valueOf(d.getValue()[0] - d.getValue()[1]));
        }
        JsonArray list = new JsonArray();
        rows.forEach((day, o) -> {
            if (day.startsWith(month)) {
                list.add(o);
            }
        });
        return list(list);
    }
}
