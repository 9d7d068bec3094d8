/*
 * Stand-in for the app's own server, which can't be had. It answers the ApiService calls the app
 * makes, from state it keeps in memory, on 127.0.0.1 only. Rules:
 * - Every call is a multipart/form-data POST to the ApiService path under the base URL
 *   "http://127.0.0.1:PORT/"; text parts are read as fields, parts with a filename as raw bytes.
 *   An unknown path answers HTTP 404.
 * - Replies are JSON {"status": int, "msg": string, ...}: 1 success, 0 a fault whose Chinese msg
 *   the app shows, -1 when a call that needs login carries no valid account + token.
 * - smscaptcha/ makes a random 6-digit code for the phone and "sends" it to an outbox that tests
 *   read with lastSms(phone). The code stays good until it is used once (reg/ or forgetpwd/) or a
 *   new one is sent to that phone.
 * - Tokens are random UUIDs issued by reg/ and login/; an account holds one token at a time, so a
 *   new login ends the previous one. logout/ ends it; logout/del deletes the account.
 * - A new account holds 0 money; setup/ serves the about data and the upgrade entry (version "1.0",
 *   the app's own versionName, so no update is offered until a test calls setUpgrade).
 */
package com.velvafen.tzb123.stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StubServer {

    private final HttpServer server;
    /** Main accounts by account name (the phone number). */
    final Map<String, Account> accounts = new HashMap<>();
    /** Codes not yet used, by phone. */
    private final Map<String, String> codes = new HashMap<>();
    /** Last code sent to each phone. */
    private final Map<String, String> outbox = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private final JsonObject about = new JsonObject();
    private final JsonObject upgrade = new JsonObject();
    private String alert = "";

    /** A call that needs login: the account it was made for, its fields and its files. */
    interface Call {
        JsonObject answer(Account a, Map<String, String> f, Map<String, byte[]> files);
    }

    /** The calls that need login, by path. */
    final Map<String, Call> calls = new HashMap<>();
    /** Profile, real name and sub-accounts, whose login goes through login/ (MineCalls). */
    public final MineCalls mine = new MineCalls(this);

    private StubServer(HttpServer server) {
        this.server = server;
        calls.put("user/password", (a, f, files) -> changePassword(a, f));
        calls.put("user/info", (a, f, files) -> userInfo(a, f));
        calls.put("logout", (a, f, files) -> {
            a.token = null;
            return reply(1, "已退出登录");
        });
        calls.put("logout/del", (a, f, files) -> {
            if (!a.pwd.equals(f.get("pwd"))) {
                return reply(0, "密码错误");
            }
            accounts.remove(a.account);
            return reply(1, "账号已注销");
        });
        about.addProperty("company", "tzb123 本地服务");
        about.addProperty("tel", "400-000-0000");
        about.addProperty("weixin", "tzb123");
        about.addProperty("web", "http://127.0.0.1/");
        setUpgrade("1.0", "", "", false);
        PayCalls.register(this);
        MineCalls.register(this);
        StockCalls.register(this);
        RetainCalls.register(this);
        DataCalls.register(this);
        NoticeCalls.register(this);
        ListCalls.register(this);
        DepositCalls.register(this);
        RecordCalls.register(this);
    }

    /** Starts a server on 127.0.0.1:port; port 0 takes a free port. */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StubServer stub = new StubServer(http);
            http.createContext("/", stub::handle);
            http.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Port: the first argument, else the system property stub.port, else 8080. */
    public static void main(String[] args) {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8080));
        System.out.println("http://127.0.0.1:" + stub.port() + "/");
    }

    // ---- test hooks ----

    /** The last SMS code sent to this phone, or null. */
    public synchronized String lastSms(String phone) {
        return outbox.get(phone);
    }

    public synchronized boolean hasAccount(String phone) {
        return accounts.containsKey(phone);
    }

    /** Ends the account's login, so its next call that needs login answers -1. */
    public synchronized void expireToken(String account) {
        Account a = accounts.get(account);
        if (a != null) {
            a.token = null;
        }
    }

    /** The upgrade entry setup/ serves; the app offers an update when version sorts after its own. */
    public synchronized void setUpgrade(String version, String url, String content, boolean must) {
        upgrade.addProperty("androidVersion", version);
        upgrade.addProperty("androidUrl", url);
        upgrade.addProperty("androidContent", content);
        upgrade.addProperty("androidMust", must ? 1 : 0);
    }

    /** The notice setup/ serves as "alert" (the app shows it as a banner when not empty). */
    public synchronized void setAlert(String alert) {
        this.alert = alert;
    }

    // ---- HTTP ----

    private final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastDone;

    /** Test hook: no request in progress and none finished in the last ms milliseconds. */
    public boolean quietFor(long ms) {
        return inFlight.get() == 0 && System.currentTimeMillis() - lastDone >= ms;
    }

    private void handle(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Multipart body = Multipart.parse(ex.getRequestHeaders().getFirst("Content-Type"),
                    ex.getRequestBody().readAllBytes());
            JsonObject reply;
            synchronized (this) {
                reply = route(path, body.fields, body.files);
            }
            if (reply == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            lastDone = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    /** The reply for one call, or null for an unknown path. files is for the upload calls. */
    private JsonObject route(String path, Map<String, String> f, Map<String, byte[]> files) {
        switch (path) {
            case "smscaptcha":
                return smscaptcha(f);
            case "reg":
                return register(f);
            case "login":
                return login(f);
            case "forgetpwd":
                return forgetPassword(f);
            case "setup":
                return setup();
            default:
                break;
        }
        // Everything below needs login.
        Call call = calls.get(path);
        if (call == null) {
            return null;
        }
        Account a = accounts.get(f.get("account"));
        if (a == null || a.token == null || !a.token.equals(f.get("token"))) {
            // or a logged-in sub-account, which acts on its main account
            a = mine.mainOf(f.get("account"), f.get("token"));
        }
        if (a == null) {
            return reply(-1, "登录失效，请重新登录");
        }
        return call.answer(a, f, files);
    }

    // ---- calls without login ----

    /** type 1: code to register (the phone must be new); type 2: code to reset the password. */
    private JsonObject smscaptcha(Map<String, String> f) {
        String phone = f.getOrDefault("phone", "");
        String type = f.get("type");
        if (!phone.matches("1\\d{10}")) {
            return reply(0, "请输入正确的手机号");
        }
        if ("1".equals(type)) {
            if (accounts.containsKey(phone)) {
                return reply(0, "该手机号已注册");
            }
        } else if ("2".equals(type)) {
            if (!accounts.containsKey(phone)) {
                return reply(0, "该手机号未注册");
            }
        } else {
            return reply(0, "参数错误");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        outbox.put(phone, code);
        return reply(1, "验证码已发送");
    }

    private JsonObject register(Map<String, String> f) {
        String phone = f.getOrDefault("account", "");
        String pwd1 = f.getOrDefault("pwd1", "");
        if (!phone.matches("1\\d{10}")) {
            return reply(0, "请输入正确的手机号");
        }
        if (accounts.containsKey(phone)) {
            return reply(0, "该手机号已注册");
        }
        JsonObject fault = checkCodeAndPasswords(phone, f);
        if (fault != null) {
            return fault;
        }
        Account a = new Account(phone, pwd1);
        if (f.get("name") != null) {
            a.name = f.get("name");
        }
        accounts.put(phone, a);
        a.token = UUID.randomUUID().toString();
        JsonObject r = reply(1, "注册成功");
        r.addProperty("token", a.token);
        return r;
    }

    private JsonObject login(Map<String, String> f) {
        Account a = accounts.get(f.get("account"));
        // A name no main account has may be a sub-account's (subuser/add/).
        if (a == null) {
            return mine.login(f);
        }
        if (!a.pwd.equals(f.get("pwd"))) {
            return reply(0, "账号或密码错误");
        }
        a.token = UUID.randomUUID().toString();
        JsonObject r = reply(1, "登录成功");
        r.addProperty("token", a.token);
        return r;
    }

    private JsonObject forgetPassword(Map<String, String> f) {
        Account a = accounts.get(f.get("account"));
        if (a == null) {
            return reply(0, "该手机号未注册");
        }
        JsonObject fault = checkCodeAndPasswords(a.account, f);
        if (fault != null) {
            return fault;
        }
        a.pwd = f.get("pwd1");
        return reply(1, "密码重置成功");
    }

    /** Checks code, pwd1 and pwd2 of reg/ and forgetpwd/; uses the code up when all are right. */
    private JsonObject checkCodeAndPasswords(String phone, Map<String, String> f) {
        String code = f.get("code");
        String pwd1 = f.getOrDefault("pwd1", "");
        if (code == null || !code.equals(codes.get(phone))) {
            return reply(0, "验证码错误");
        }
        if (pwd1.isEmpty()) {
            return reply(0, "密码不能为空");
        }
        if (!pwd1.equals(f.get("pwd2"))) {
            return reply(0, "两次输入的密码不一致");
        }
        codes.remove(phone);
        return null;
    }

    /** about (AboutUsVo), upgrade (SettingVo) and alert, which the app caches. */
    private JsonObject setup() {
        JsonObject r = reply(1, "");
        r.add("about", about.deepCopy());
        r.add("upgrade", upgrade.deepCopy());
        r.addProperty("alert", alert);
        return r;
    }

    // ---- calls with login ----

    /** pwd1 is the old password, pwd2 and pwd3 the new one twice. */
    private JsonObject changePassword(Account a, Map<String, String> f) {
        String pwd2 = f.getOrDefault("pwd2", "");
        if (!a.pwd.equals(f.get("pwd1"))) {
            return reply(0, "原密码错误");
        }
        if (pwd2.isEmpty()) {
            return reply(0, "新密码不能为空");
        }
        if (!pwd2.equals(f.get("pwd3"))) {
            return reply(0, "两次输入的新密码不一致");
        }
        a.pwd = pwd2;
        return reply(1, "密码修改成功");
    }

    /** "user_info" as InformationVo reads it. */
    private JsonObject userInfo(Account a, Map<String, String> f) {
        JsonObject u = new JsonObject();
        u.addProperty("user_account", a.account);
        // Empty for a main account; the sub-account's name when a sub-account asks.
        u.addProperty("user_sub", mine.subName(f));
        u.addProperty("user_name", a.name);
        u.addProperty("user_phone", a.phone);
        u.addProperty("user_weixin", a.weixin);
        u.addProperty("user_industry", a.industry);
        u.addProperty("user_company", a.company);
        u.addProperty("user_address", a.address);
        u.addProperty("user_real_name", a.realName);
        u.addProperty("user_real_card", a.realCard);
        u.addProperty("user_real_status", a.realStatus);
        u.addProperty("user_money", a.money.toPlainString());
        u.addProperty("user_balance", a.balance.toPlainString());
        u.addProperty("user_total", a.total.toPlainString());
        u.addProperty("user_feedback_unread", String.valueOf(a.feedbackUnread));
        // The notice, sms, call and stock counters come with the send/ and stock/ calls.
        NoticeCalls.of(this).counters(a, u);
        JsonObject r = reply(1, "");
        r.add("user_info", u);
        return r;
    }

    static JsonObject reply(int status, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("msg", msg);
        return r;
    }
}
