/*
 * Take-retain photos and the phone location of the stand-in server. Rules it decides:
 * - stock/picture/ keeps the photo (picture_base64, a "data:image/...;base64," URI or bare
 *   Base64) with its waybill (waybillno, may be empty) and the upload time, for the account. An
 *   empty or undecodable picture answers 0. With isign "1" (sign the parcel out as well) it takes
 *   the waybill's record in stock out, as stock/output/ does (status "2", its out time); a waybill
 *   not in stock keeps the photo all the same.
 * - The kept photos are served by a small HTTP server of this class on 127.0.0.1 (its own port);
 *   a record's sp_path is "http://127.0.0.1:PORT/ID.jpg". The "!s" thumbnail suffix the app
 *   appends serves the same photo.
 * - stock/picturelist/ lists the account's photos uploaded on the day "time" (yyyyMMdd, this
 *   machine's time zone) whose waybill contains "keyword" (empty: all), newest first, as data_list
 *   of {sp_id, sp_barcode, sp_time (seconds), sp_path}.
 * - mobilelocation/ has no carrier database. It answers the location in msg from the table
 *   LOCATIONS below (7-digit prefixes, sample entries of this replacement, not real numbering
 *   data) and "未知" for any other number; a "phone" that is not 11 digits starting with 1
 *   answers 0.
 */
package com.velvafen.tzb123.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RetainCalls {

    static final Map<String, String> LOCATIONS = Map.of(
            "1380000", "北京 移动",
            "1390210", "上海 移动",
            "1300200", "广东 广州 联通",
            "1890755", "广东 深圳 电信");

    /** One kept photo. */
    private static class Photo {
        long id;
        String account;
        String barcode;
        long time;
        byte[] jpeg;
    }

    private final List<Photo> photos = new ArrayList<>();
    private final HttpServer pictures;

    private RetainCalls() {
        try {
            pictures = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        pictures.createContext("/", this::serve);
        pictures.start();
    }

    static void register(StubServer s) {
        RetainCalls r = new RetainCalls();
        s.calls.put("stock/picture", (a, f, files) -> {
            JsonObject reply = r.upload(a, f);
            if (reply.get("status").getAsInt() == 1 && "1".equals(f.get("isign"))) {
                s.calls.get("stock/output").answer(a, Map.of("barcode", f.getOrDefault("waybillno", "")), files);
            }
            return reply;
        });
        s.calls.put("stock/picturelist", (a, f, files) -> r.list(a, f));
        s.calls.put("mobilelocation", (a, f, files) -> location(f.getOrDefault("phone", "")));
    }

    private synchronized JsonObject upload(Account a, Map<String, String> f) {
        String picture = f.getOrDefault("picture_base64", "");
        byte[] jpeg;
        try {
            jpeg = Base64.getMimeDecoder().decode(picture.substring(picture.indexOf(',') + 1));
        } catch (IllegalArgumentException e) {
            jpeg = new byte[0];
        }
        if (jpeg.length == 0) {
            return StubServer.reply(0, "图片上传失败");
        }
        Photo p = new Photo();
        p.id = photos.size() + 1;
        p.account = a.account;
        p.barcode = f.getOrDefault("waybillno", "");
        p.time = System.currentTimeMillis() / 1000;
        p.jpeg = jpeg;
        photos.add(p);
        return StubServer.reply(1, "上传成功");
    }

    private synchronized JsonObject list(Account a, Map<String, String> f) {
        String day = f.getOrDefault("time", "");
        String keyword = f.getOrDefault("keyword", "");
        JsonArray list = new JsonArray();
        for (int i = photos.size() - 1; i >= 0; i--) {
            Photo p = photos.get(i);
            if (p.account.equals(a.account) && p.barcode.contains(keyword)
                    && new SimpleDateFormat("yyyyMMdd").format(new Date(p.time * 1000)).equals(day)) {
                JsonObject o = new JsonObject();
                o.addProperty("sp_id", p.id);
                o.addProperty("sp_barcode", p.barcode);
                o.addProperty("sp_time", p.time);
                o.addProperty("sp_path", "http://127.0.0.1:" + pictures.getAddress().getPort() + "/" + p.id + ".jpg");
                list.add(o);
            }
        }
        JsonObject r = StubServer.reply(1, "");
        r.add("data_list", list);
        return r;
    }

    private static JsonObject location(String phone) {
        if (!phone.matches("1\\d{10}")) {
            return StubServer.reply(0, "请输入正确的手机号");
        }
        return StubServer.reply(1, LOCATIONS.getOrDefault(phone.substring(0, 7), "未知"));
    }

    /** GET /ID.jpg (or /ID.jpg!s): the kept photo; 404 for any other. */
    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String name = ex.getRequestURI().getPath().replaceAll("^/|!s$", "");
            byte[] jpeg = null;
            synchronized (this) {
                for (Photo p : photos) {
                    if (name.equals(p.id + ".jpg")) jpeg = p.jpeg;
                }
            }
            if (jpeg == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
            ex.sendResponseHeaders(200, jpeg.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(jpeg);
            }
        }
    }
}
