/*
 * Stock in and out (stock/...) and the waybill lookup (wuliu/) of the stand-in server. Rules:
 * - Each account keeps its own stock records: waybill (barcode), pickup code (number), phone,
 *   status "1" in stock / "2" out, in and out times. Ids come from one counter for the server.
 * - stock/input/ stores a record in stock. A waybill is in stock until stock/output/ takes it out;
 *   while it is, stock/input/ refuses it again ("该单号已入库"). One taken out may come in again
 *   as a new record.
 * - stock/output/ takes out the record named by id, else the waybill's record in stock; with none
 *   it answers status 0 "该单号不在库存中" (the app lists that as a failed row).
 * - A record belongs to the day (server local time) it came in. stock/stats/ (time: a month,
 *   yyyyMM or yyyy-MM) answers for each day of it with records, newest day first: ss_in the
 *   records that came in that day, ss_out those of them taken out since, ss_rest those still in.
 *   stock/datalist/ (time: a day yyyyMMdd) lists that day's records and the same three counts as
 *   data_stats, so the records and the statistics agree.
 * - Storage fee: no VO of the app names one (StatisticsVo and StockRecordVo carry the three counts
 *   only), so none is reckoned.
 * - stock/search/ (time: 3, 7 or 14 = came in within that many days, else a month) lists records,
 *   newest first. datalist and search take keyword (a part of the waybill) and page with p and ps.
 * - stock/edit/ sets the record's pickup code to remark (the app's contracts name the value
 *   newNumber; no VO has a remark). stock/del/ deletes the record. An unknown id answers status 0.
 * - wuliu/: no courier stands behind this server, so it answers from the stock records it holds
 *   for that waybill, whatever the company: each record's coming in and, once out, its going out,
 *   newest first. A waybill it holds nothing for answers status 0 "暂无该单号的物流记录".
 * - Times go out as seconds since the epoch, as the app's DateUtil reads them; wuliu/ times as
 *   "yyyy-MM-dd HH:mm:ss" text, which the app shows as it is.
 */
package com.velvafen.tzb123.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class StockCalls {

    /** One parcel's stay in stock. */
    static class Stock {
        final long id;
        final String barcode;
        String number;
        final String phone;
        String status = "1";
        final long in = System.currentTimeMillis() / 1000;
        long out;

        Stock(long id, String barcode, String number, String phone) {
            this.id = id;
            this.barcode = barcode;
            this.number = number;
            this.phone = phone;
        }

        String day() {
            return new SimpleDateFormat("yyyyMMdd").format(new Date(in * 1000));
        }
    }

    private final Map<String, List<Stock>> stocks = new HashMap<>();
    private long nextId = 1;

    static void register(StubServer s) {
        StockCalls c = new StockCalls();
        s.calls.put("stock/input", (a, f, files) -> c.input(c.of(a), f));
        s.calls.put("stock/output", (a, f, files) -> c.output(c.of(a), f));
        s.calls.put("stock/stats", (a, f, files) -> c.stats(c.of(a), f));
        s.calls.put("stock/datalist", (a, f, files) -> c.datalist(c.of(a), f));
        s.calls.put("stock/search", (a, f, files) -> c.search(c.of(a), f));
        s.calls.put("stock/edit", (a, f, files) -> c.edit(c.of(a), f));
        s.calls.put("stock/del", (a, f, files) -> {
            Stock st = byId(c.of(a), f.get("id"));
            if (st == null) return StubServer.reply(0, "记录不存在");
            c.of(a).remove(st);
            return StubServer.reply(1, "删除成功");
        });
        s.calls.put("wuliu", (a, f, files) -> c.wuliu(c.of(a), f));
    }

    private List<Stock> of(Account a) {
        return stocks.computeIfAbsent(a.account, k -> new ArrayList<>());
    }

    private JsonObject input(List<Stock> list, Map<String, String> f) {
        String barcode = f.getOrDefault("barcode", "").trim();
        if (barcode.isEmpty()) {
            return StubServer.reply(0, "单号不能为空");
        }
        if (list.stream().anyMatch(st -> st.barcode.equals(barcode) && "1".equals(st.status))) {
            return StubServer.reply(0, "该单号已入库");
        }
        list.add(new Stock(nextId++, barcode, f.getOrDefault("number", ""), f.getOrDefault("phone", "")));
        return StubServer.reply(1, "入库成功");
    }

    private JsonObject output(List<Stock> list, Map<String, String> f) {
        String barcode = f.getOrDefault("barcode", "").trim();
        Stock st = f.containsKey("id") ? byId(list, f.get("id"))
                : list.stream().filter(x -> x.barcode.equals(barcode) && "1".equals(x.status)).findFirst().orElse(null);
        if (st == null || !"1".equals(st.status)) {
            return StubServer.reply(0, "该单号不在库存中");
        }
        st.status = "2";
        st.out = System.currentTimeMillis() / 1000;
        return StubServer.reply(1, "出库成功");
    }

    private JsonObject stats(List<Stock> list, Map<String, String> f) {
        String month = f.getOrDefault("time", "").replace("-", "");
        Map<String, List<Stock>> days = new TreeMap<>(Comparator.reverseOrder());
        for (Stock st : list) {
            if (st.day().startsWith(month)) days.computeIfAbsent(st.day(), k -> new ArrayList<>()).add(st);
        }
        JsonArray rows = new JsonArray();
        days.forEach((day, of) -> {
            JsonObject row = counts(of);
            row.addProperty("ss_date", day);
            rows.add(row);
        });
        JsonObject r = StubServer.reply(1, "");
        r.add("data_list", rows);
        return r;
    }

    private JsonObject datalist(List<Stock> list, Map<String, String> f) {
        String day = f.getOrDefault("time", "");
        List<Stock> ofDay = list.stream().filter(st -> st.day().startsWith(day)).collect(Collectors.toList());
        JsonObject r = page(ofDay, f, st -> true);
        r.add("data_stats", counts(ofDay));
        return r;
    }

    private JsonObject search(List<Stock> list, Map<String, String> f) {
        String time = f.getOrDefault("time", "");
        Predicate<Stock> when = time.length() <= 2 && time.matches("\\d+")
                ? st -> st.in >= System.currentTimeMillis() / 1000 - Long.parseLong(time) * 86400
                : st -> st.day().startsWith(time);
        return page(list, f, when);
    }

    private JsonObject edit(List<Stock> list, Map<String, String> f) {
        Stock st = byId(list, f.get("id"));
        if (st == null) {
            return StubServer.reply(0, "记录不存在");
        }
        st.number = f.getOrDefault("remark", "");
        return StubServer.reply(1, "修改成功");
    }

    private JsonObject wuliu(List<Stock> list, Map<String, String> f) {
        String barcode = f.getOrDefault("barcode", "").trim();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<Object[]> events = new ArrayList<>();
        for (Stock st : list) {
            if (!st.barcode.equals(barcode)) continue;
            events.add(new Object[]{st.in, "快件已入库" + (st.number.isEmpty() ? "" : "，取件码 " + st.number)});
            if ("2".equals(st.status)) events.add(new Object[]{st.out, "快件已出库签收"});
        }
        if (events.isEmpty()) {
            return StubServer.reply(0, "暂无该单号的物流记录");
        }
        // newest first; of two at the same second the later one was added later
        JsonArray items = new JsonArray();
        for (int i = events.size() - 1; i >= 0; i--) {
            JsonObject item = new JsonObject();
            item.addProperty("time", format.format(new Date((long) events.get(i)[0] * 1000)));
            item.addProperty("content", (String) events.get(i)[1]);
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", items);
        JsonObject r = StubServer.reply(1, "");
        r.add("data_list", data);
        return r;
    }

    /** The records that match keyword and when, newest first, page p of ps, as StockRecordVo. */
    private static JsonObject page(List<Stock> list, Map<String, String> f, Predicate<Stock> when) {
        String keyword = f.getOrDefault("keyword", "");
        int p = Math.max(1, Integer.parseInt(f.getOrDefault("p", "1")));
        int ps = Math.max(1, Integer.parseInt(f.getOrDefault("ps", "20")));
        List<Stock> found = list.stream().filter(when).filter(st -> st.barcode.contains(keyword))
                .sorted(Comparator.comparingLong((Stock st) -> st.id).reversed()).collect(Collectors.toList());
        JsonArray rows = new JsonArray();
        for (Stock st : found.subList(Math.min(found.size(), (p - 1) * ps), Math.min(found.size(), p * ps))) {
            JsonObject row = new JsonObject();
            row.addProperty("stock_id", String.valueOf(st.id));
            row.addProperty("stock_barcode", st.barcode);
            row.addProperty("stock_number", st.number);
            row.addProperty("stock_status", st.status);
            row.addProperty("stock_intime", String.valueOf(st.in));
            row.addProperty("stock_outtime", st.out == 0 ? "" : String.valueOf(st.out));
            row.addProperty("stock_phone", st.phone);
            rows.add(row);
        }
        JsonObject r = StubServer.reply(1, "");
        r.add("data_list", rows);
        return r;
    }

    private static JsonObject counts(List<Stock> of) {
        long out = of.stream().filter(st -> "2".equals(st.status)).count();
        JsonObject c = new JsonObject();
        c.addProperty("ss_in", of.size());
        c.addProperty("ss_out", out);
        c.addProperty("ss_rest", of.size() - out);
        return c;
    }

    private static Stock byId(List<Stock> list, String id) {
        return list.stream().filter(st -> String.valueOf(st.id).equals(id)).findFirst().orElse(null);
    }
}
