/*
 * The "mine" calls of the stand-in server: profile, real-name check, sub-accounts. Rules:
 * - user/update/ sets each profile field the call carries (name, phone, weixin, industry, company,
 *   address); user/info/ reports them from then on.
 * - upload/files/ keeps the file: file_base64 is a data URI ("data:image/<type>;base64,...") whose
 *   bytes the server holds for the account until the next user/idcard/ takes them; a body that is
 *   no such URI is refused.
 * - user/idcard/: this server can check no identity. It stores the name, the ID number and the files
 *   uploaded since the last submission as the account's submission, and user/info/ then reports
 *   user_real_status "2" (submitted, under review). It never reports "1" (verified); "0" is "not
 *   submitted".
 * - Sub-accounts belong to one main account; a sub-account's name may be no main account's and no
 *   other sub-account's. subuser/del/ stops a sub-account (us_status 0, listed as stopped, its login
 *   ended and refused from then on); it stays in the list. login/ with a sub-account's name and
 *   password gives it a token of its own; its calls carry account=<its name> and that token, act on
 *   its main account's data, and user/info/ reports its name as user_sub; its logout/ ends its own
 *   login only.
 */
package com.velvafen.tzb123.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MineCalls {

    /** A sub-account of a main account. */
    static class Sub {
        final long id;
        final Account main;
        String account;
        String pwd;
        String name;
        /** 1 normal, 0 stopped. */
        int status = 1;
        String token;

        Sub(long id, Account main) {
            this.id = id;
            this.main = main;
        }
    }

    private final StubServer s;
    private final List<Sub> subs = new ArrayList<>();
    private long nextId = 1;
    /** Files uploaded and not yet part of a submission, by account. */
    private final Map<String, List<byte[]>> uploads = new HashMap<>();
    /** The files of each account's last real-name submission. */
    private final Map<String, List<byte[]>> submitted = new HashMap<>();

    MineCalls(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        MineCalls m = s.mine;
        s.calls.put("user/update", (a, f, files) -> m.update(a, f));
        s.calls.put("upload/files", (a, f, files) -> m.upload(a, f));
        s.calls.put("user/idcard", (a, f, files) -> m.idcard(a, f));
        s.calls.put("subuser/datalist", (a, f, files) -> m.list(a));
        s.calls.put("subuser/add", (a, f, files) -> m.save(a, f, false));
        s.calls.put("subuser/edit", (a, f, files) -> m.save(a, f, true));
        s.calls.put("subuser/del", (a, f, files) -> m.stop(m.byId(a, f.get("id"))));
        // logout/ of a sub-account ends its own login, not its main account's.
        StubServer.Call logout = s.calls.get("logout");
        s.calls.put("logout", (a, f, files) -> m.subName(f).isEmpty() ? logout.answer(a, f, files) : m.logout(f));
    }

    // ---- test hooks ----

    /** The files of the account's last real-name submission, or null when it submitted none. */
    public List<byte[]> submittedFiles(String account) {
        synchronized (s) {
            return submitted.get(account);
        }
    }

    // ---- sub-account login (StubServer's login/, its calls and user/info/) ----

    /** login/ for a name no main account has. */
    JsonObject login(Map<String, String> f) {
        Sub sub = byName(f.get("account"));
        if (sub == null || !sub.pwd.equals(f.get("pwd"))) {
            return StubServer.reply(0, "账号或密码错误");
        }
        if (sub.status != 1 || s.accounts.get(sub.main.account) != sub.main) {
            return StubServer.reply(0, "该子账号已停用");
        }
        sub.token = UUID.randomUUID().toString();
        JsonObject r = StubServer.reply(1, "登录成功");
        r.addProperty("token", sub.token);
        return r;
    }

    /** The main account of the logged-in sub-account with this name and token, or null. */
    Account mainOf(String account, String token) {
        Sub sub = byName(account);
        return sub != null && sub.token != null && sub.token.equals(token)
                && s.accounts.get(sub.main.account) == sub.main ? sub.main : null;
    }

    /** user_sub: the name of the sub-account making the call, "" for a main account. */
    String subName(Map<String, String> f) {
        return mainOf(f.get("account"), f.get("token")) != null ? f.get("account") : "";
    }

    private JsonObject logout(Map<String, String> f) {
        byName(f.get("account")).token = null;
        return StubServer.reply(1, "已退出登录");
    }

    // ---- calls ----

    private JsonObject update(Account a, Map<String, String> f) {
        a.name = f.getOrDefault("name", a.name);
        a.phone = f.getOrDefault("phone", a.phone);
        a.weixin = f.getOrDefault("weixin", a.weixin);
        a.industry = f.getOrDefault("industry", a.industry);
        a.company = f.getOrDefault("company", a.company);
        a.address = f.getOrDefault("address", a.address);
        return StubServer.reply(1, "修改成功");
    }

    private JsonObject upload(Account a, Map<String, String> f) {
        String uri = f.getOrDefault("file_base64", "");
        int start = uri.indexOf(";base64,");
        byte[] bytes = new byte[0];
        try {
            if (uri.startsWith("data:") && start > 0) {
                bytes = Base64.getMimeDecoder().decode(uri.substring(start + 8));
            }
        } catch (IllegalArgumentException e) {
            // not base64: refused below
        }
        if (bytes.length == 0) {
            return StubServer.reply(0, "文件格式错误");
        }
        uploads.computeIfAbsent(a.account, k -> new ArrayList<>()).add(bytes);
        return StubServer.reply(1, "上传成功");
    }

    private JsonObject idcard(Account a, Map<String, String> f) {
        a.realName = f.getOrDefault("name", "");
        a.realCard = f.getOrDefault("idcard", "");
        a.realStatus = "2";
        List<byte[]> files = uploads.remove(a.account);
        submitted.put(a.account, files == null ? new ArrayList<>() : files);
        return StubServer.reply(1, "已提交，等待审核");
    }

    /** "data_list" as SonAccountVo reads it; the password is not listed. */
    private JsonObject list(Account a) {
        JsonArray list = new JsonArray();
        for (Sub sub : subs) {
            if (sub.main == a) {
                JsonObject o = new JsonObject();
                o.addProperty("us_id", sub.id);
                o.addProperty("us_account", sub.account);
                o.addProperty("us_name", sub.name);
                o.addProperty("us_status", sub.status);
                list.add(o);
            }
        }
        JsonObject r = StubServer.reply(1, "");
        r.add("data_list", list);
        return r;
    }

    /** subuser/add and subuser/edit (by id). */
    private JsonObject save(Account a, Map<String, String> f, boolean edit) {
        String account = f.getOrDefault("sub_account", "");
        String pwd = f.getOrDefault("sub_pwd", "");
        Sub sub = edit ? byId(a, f.get("id")) : null;
        Sub other = byName(account);
        if (edit && sub == null) {
            return StubServer.reply(0, "子账号不存在");
        }
        if (account.isEmpty() || pwd.isEmpty()) {
            return StubServer.reply(0, "子账号和密码不能为空");
        }
        if (s.accounts.containsKey(account) || (other != null && other != sub)) {
            return StubServer.reply(0, "该账号已存在");
        }
        if (sub == null) {
            sub = new Sub(nextId++, a);
            subs.add(sub);
        }
        sub.account = account;
        sub.pwd = pwd;
        sub.name = f.getOrDefault("sub_name", "");
        return StubServer.reply(1, edit ? "修改成功" : "添加成功");
    }

    private JsonObject stop(Sub sub) {
        if (sub == null) {
            return StubServer.reply(0, "子账号不存在");
        }
        sub.status = 0;
        sub.token = null;
        return StubServer.reply(1, "已停用");
    }

    private Sub byId(Account a, String id) {
        for (Sub sub : subs) {
            if (sub.main == a && String.valueOf(sub.id).equals(id)) {
                return sub;
            }
        }
        return null;
    }

    private Sub byName(String account) {
        for (Sub sub : subs) {
            if (sub.account.equals(account)) {
                return sub;
            }
        }
        return null;
    }
}
