/*
 * Recharge, feedback and usage-help calls of the stand-in server. Rules it decides:
 * - pay/price2/ offers the packages in PRICES (messages, price in yuan). pay/order2/ records an
 *   order for one of them as unpaid, pay type "alipay" or "weixin", and answers it with the
 *   parameter the payment SDK would take (an Alipay order string or WeChat pay JSON); no payment
 *   service is reached from here, so nothing is paid by it.
 * - An order becomes paid only through the test hook payLastOrder (the payment service's notice).
 *   Paying adds the package's messages to the account's SMS balance (user_money) and its price to
 *   the sum of recharges (user_total); an unpaid order changes neither.
 * - pay/datalist2/ lists the orders placed in the month "time" (yyyyMM, this machine's time zone),
 *   newest first, in pages p (from 1) of ps.
 * - feedback/add/ stores the content (not blank) and the optional contact; feedback/datalist/ lists
 *   the entries newest first in pages and marks their replies read. replyToLastFeedback is the
 *   staff's reply (hook), which counts as unread in user/info/'s user_feedback_unread.
 * - help/ serves the usage-help entries in HELP.
 * - updateUrl() is an app update to download: any GET on its own loopback port answers a 64 KB file
 *   (or the part a Range header asks for).
 *   It is not served by the HttpServer because that writes the header as "Content-length", and
 *   Aria, on the JVM's HttpURLConnection, looks for "Content-Length" case-sensitively.
 */
package com.velvafen.tzb123.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public class PayCalls {

    /** id, messages, price in yuan. */
    private static final String[][] PRICES = {
            {"1", "1000", "50"}, {"2", "2000", "90"}, {"3", "5000", "200"}, {"4", "10000", "350"}};

    private static final String[][] HELP = {
            {"如何发送取件通知", "在通知页扫描或输入单号和手机号，选择模板后发送。"},
            {"如何充值", "在我的页面点击充值，选择套餐和支付方式后确认购买。"},
            {"如何查看发送状态", "在通知记录中可查看每条通知的发送状态。"}};

    private static final Map<StubServer, PayCalls> ALL = new WeakHashMap<>();

    private static class Order {
        long id;
        String[] price;
        String payType;
        long time;
        long payTime;
        boolean paid;
    }

    private static class Feedback {
        long id;
        String content;
        String contact;
        long time;
        String reply = "";
        long replyTime;
    }

    private final StubServer server;
    private final Map<String, List<Order>> orders = new HashMap<>();
    private final Map<String, List<Feedback>> feedbacks = new HashMap<>();
    private long lastId;
    private String updateUrl;

    private PayCalls(StubServer server) {
        this.server = server;
    }

    static void register(StubServer s) {
        PayCalls p = new PayCalls(s);
        synchronized (ALL) {
            ALL.put(s, p);
        }
        s.calls.put("pay/price2", (a, f, files) -> p.prices());
        s.calls.put("pay/order2", (a, f, files) -> p.order(a, f));
        s.calls.put("pay/datalist2", (a, f, files) -> p.orderList(a, f));
        s.calls.put("feedback/add", (a, f, files) -> p.addFeedback(a, f));
        s.calls.put("feedback/datalist", (a, f, files) -> p.feedbackList(a, f));
        s.calls.put("help", (a, f, files) -> p.help());
    }

    // ---- test hooks ----

    public static PayCalls of(StubServer s) {
        synchronized (ALL) {
            return ALL.get(s);
        }
    }

    /** Where the update file can be downloaded; the host starts on first use. */
    public synchronized String updateUrl() {
        if (updateUrl == null) {
            try {
                ServerSocket host = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
                Thread t = new Thread(() -> {
                    while (true) {
                        try (Socket so = host.accept()) {
                            BufferedReader in = new BufferedReader(new InputStreamReader(so.getInputStream(), StandardCharsets.ISO_8859_1));
                            // "Range: bytes=from-[to]" asks for a part
                            int from = 0;
                            int to = 65535;
                            String head = "HTTP/1.1 200 OK";
                            for (String l = in.readLine(); !l.isEmpty(); l = in.readLine()) {
                                if (l.toLowerCase().startsWith("range: bytes=")) {
                                    String[] r = l.substring(13).split("-", -1);
                                    from = Integer.parseInt(r[0].trim());
                                    to = r[1].trim().isEmpty() ? to : Math.min(to, Integer.parseInt(r[1].trim()));
                                    head = "HTTP/1.1 206 Partial Content\r\nContent-Range: bytes " + from + "-" + to + "/65536";
                                }
                            }
                            OutputStream out = so.getOutputStream();
                            out.write((head + "\r\nContent-Type: application/vnd.android.package-archive\r\nContent-Length: "
                                    + (to - from + 1) + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                            out.write(new byte[to - from + 1]);
                        } catch (IOException | NullPointerException e) {
                            // the client went away; serve the next one
                        }
                    }
                }, "update-host");
                t.setDaemon(true);
                t.start();
                updateUrl = "http://127.0.0.1:" + host.getLocalPort() + "/app.apk";
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return updateUrl;
    }

    /** The payment service reports the account's newest unpaid order paid; false if none. */
    public boolean payLastOrder(String account) {
        synchronized (server) {
            Account a = server.accounts.get(account);
            List<Order> list = orders.getOrDefault(account, new ArrayList<>());
            for (int i = list.size() - 1; i >= 0 && a != null; i--) {
                Order o = list.get(i);
                if (!o.paid) {
                    o.paid = true;
                    o.payTime = now();
                    a.money = a.money.add(new BigDecimal(o.price[1]));
                    a.total = a.total.add(new BigDecimal(o.price[2]));
                    return true;
                }
            }
            return false;
        }
    }

    /** The staff replies to the account's newest feedback; false if it has none. */
    public boolean replyToLastFeedback(String account, String reply) {
        synchronized (server) {
            List<Feedback> list = feedbacks.getOrDefault(account, new ArrayList<>());
            Account a = server.accounts.get(account);
            if (list.isEmpty() || a == null) {
                return false;
            }
            Feedback fb = list.get(list.size() - 1);
            fb.reply = reply;
            fb.replyTime = now();
            a.feedbackUnread++;
            return true;
        }
    }

    /** {pay time (seconds), messages} of each paid order of the account: RecordCalls' bill. */
    List<long[]> paid(String account) {
        List<long[]> paid = new ArrayList<>();
        for (Order o : orders.getOrDefault(account, new ArrayList<>())) {
            if (o.paid) {
                paid.add(new long[]{o.payTime, Long.parseLong(o.price[1])});
            }
        }
        return paid;
    }

    // ---- calls ----

    private JsonObject prices() {
        JsonArray price = new JsonArray();
        for (String[] p : PRICES) {
            JsonObject o = new JsonObject();
            o.addProperty("price_id", Long.parseLong(p[0]));
            o.addProperty("price_name", p[1] + "条");
            o.addProperty("price_quantity", p[1]);
            o.addProperty("price_p", p[2]);
            // fen per message
            o.addProperty("price_up", new BigDecimal(p[2]).multiply(BigDecimal.valueOf(100))
                    .divide(new BigDecimal(p[1])).stripTrailingZeros().toPlainString());
            price.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("price", price);
        JsonObject r = StubServer.reply(1, "");
        r.add("data_list", data);
        return r;
    }

    private JsonObject order(Account a, Map<String, String> f) {
        String[] price = null;
        for (String[] p : PRICES) {
            if (p[0].equals(f.get("priceid"))) {
                price = p;
            }
        }
        String type = f.get("paytype");
        if (price == null) {
            return StubServer.reply(0, "请选择您要充值的套餐");
        }
        if (!"alipay".equals(type) && !"weixin".equals(type)) {
            return StubServer.reply(0, "请选择支付方式");
        }
        Order o = new Order();
        o.id = ++lastId;
        o.price = price;
        o.payType = type;
        o.time = now();
        orders.computeIfAbsent(a.account, k -> new ArrayList<>()).add(o);

        String param;
        if ("alipay".equals(type)) {
            param = "out_trade_no=" + o.id + "&total_amount=" + price[2] + "&subject=" + price[1] + "条";
        } else {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "YOUR_WECHAT_APP_ID");
            wx.addProperty("partnerid", "");
            wx.addProperty("prepayid", "wx" + o.id);
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            wx.addProperty("timestamp", String.valueOf(o.time));
            wx.addProperty("sign", "");
            param = wx.toString();
        }
        JsonObject d = new JsonObject();
        d.addProperty("order_id", String.valueOf(o.id));
        d.addProperty("order_sms", Integer.parseInt(price[1]));
        d.addProperty("order_call", 0);
        d.addProperty("order_price", price[2]);
        d.addProperty("order_time", o.time);
        d.addProperty("order_pay_type", type);
        d.addProperty("order_pay_param", param);
        JsonObject r = StubServer.reply(1, "下单成功");
        r.add("data", d);
        return r;
    }

    private JsonObject orderList(Account a, Map<String, String> f) {
        DateTimeFormatter month = DateTimeFormatter.ofPattern("yyyyMM").withZone(ZoneId.systemDefault());
        List<Order> inMonth = new ArrayList<>();
        for (Order o : orders.getOrDefault(a.account, new ArrayList<>())) {
            if (month.format(Instant.ofEpochSecond(o.time)).equals(f.get("time"))) {
                inMonth.add(0, o);
            }
        }
        JsonArray list = new JsonArray();
        for (Order o : page(inMonth, f)) {
            JsonObject j = new JsonObject();
            j.addProperty("order_id", o.id);
            j.addProperty("order_quantity", o.price[1]);
            j.addProperty("order_price", o.price[2]);
            j.addProperty("order_time", o.time);
            j.addProperty("order_pay_type", o.payType);
            j.addProperty("order_pay_status", o.paid ? "1" : "0");
            j.addProperty("order_pay_time", o.payTime);
            list.add(j);
        }
        JsonObject r = StubServer.reply(1, "");
        r.add("data_list", list);
        return r;
    }

    private JsonObject addFeedback(Account a, Map<String, String> f) {
        String content = f.getOrDefault("content", "");
        if (content.trim().isEmpty()) {
            return StubServer.reply(0, "请输入反馈意见");
        }
        Feedback fb = new Feedback();
        fb.id = ++lastId;
        fb.content = content;
        fb.contact = f.getOrDefault("contact", "");
        fb.time = now();
        feedbacks.computeIfAbsent(a.account, k -> new ArrayList<>()).add(fb);
        return StubServer.reply(1, "提交成功，感谢您的反馈");
    }

    private JsonObject feedbackList(Account a, Map<String, String> f) {
        List<Feedback> all = new ArrayList<>(feedbacks.getOrDefault(a.account, new ArrayList<>()));
        java.util.Collections.reverse(all);
        JsonArray list = new JsonArray();
        for (Feedback fb : page(all, f)) {
            JsonObject j = new JsonObject();
            j.addProperty("uf_id", fb.id);
            j.addProperty("uf_content", fb.content);
            j.addProperty("uf_contact", fb.contact);
            j.addProperty("uf_time", fb.time);
            j.addProperty("uf_reply_content", fb.reply);
            j.addProperty("uf_reply_time", fb.replyTime);
            list.add(j);
        }
        a.feedbackUnread = 0;
        JsonObject r = StubServer.reply(1, "");
        r.add("data_list", list);
        return r;
    }

    private JsonObject help() {
        JsonArray list = new JsonArray();
        for (String[] h : HELP) {
            JsonObject j = new JsonObject();
            j.addProperty("title", h[0]);
            j.addProperty("content", h[1]);
            list.add(j);
        }
        JsonObject r = StubServer.reply(1, "");
        r.add("data_list", list);
        return r;
    }

    /** Page p (from 1) of ps entries. */
    private static <T> List<T> page(List<T> all, Map<String, String> f) {
        int ps = Integer.parseInt(f.get("ps"));
        int from = Math.min((Integer.parseInt(f.get("p")) - 1) * ps, all.size());
        return all.subList(from, Math.min(from + ps, all.size()));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
