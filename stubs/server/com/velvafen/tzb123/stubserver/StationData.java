/*
 * The station data each account of the stand-in server keeps: its notice templates, deposit
 * (prestore) groups, contacts and blacklist, plus the courier companies every account picks from.
 * DataCalls serves and adds them; the edit/del/sort calls of later areas work on the same lists.
 *
 * Shape, for those calls:
 * - StationData.of(server) is the one StationData of a server; lists(account) the Lists of one
 *   account name (a.account), made empty on first use. The lists are plain public ArrayLists of
 *   the small record classes below, in the order the server serves them (templates and groups
 *   by their sort, the others as added); change them in place.
 * - Every record has a final id from nextId(): one counter for all records of all accounts, so an
 *   id names one record on the whole server (the app's CustomerTable keeps contacts and blacklist
 *   rows under the server's ids in one table).
 * - The server calls run one at a time (StubServer routes under its lock), so the lists need no
 *   locking of their own.
 * - Deposit groups hold their title, template, sort and send type only: the numbers of a group stay
 *   on the device (the app never sends them to prestore/ calls).
 */
package com.velvafen.tzb123.stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class StationData {

    private static final Map<StubServer, StationData> servers = new WeakHashMap<>();

    private final AtomicLong ids = new AtomicLong(1000);
    private final Map<String, Lists> accounts = new HashMap<>();

    public static synchronized StationData of(StubServer server) {
        return servers.computeIfAbsent(server, s -> new StationData());
    }

    public synchronized Lists lists(String account) {
        return accounts.computeIfAbsent(account, k -> new Lists());
    }

    public long nextId() {
        return ids.incrementAndGet();
    }

    /** Seconds since the epoch, the unit of the time fields the app reads. */
    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** One account's lists. */
    public static class Lists {
        public final List<Template> templates = new ArrayList<>();
        public final List<Group> groups = new ArrayList<>();
        public final List<Contact> contacts = new ArrayList<>();
        public final List<Blocked> blacklist = new ArrayList<>();
    }

    /** A notice template (ut_*). status: 1 pending review, 2 approved, 3 rejected. */
    public static class Template {
        public final long id;
        public String title, company, content;
        public double lat, lng;
        public int sort, status = 1;
        public long time = now();

        public Template(long id) {
            this.id = id;
        }
    }

    /** A deposit group (up_*). sendtype: 1 SMS, 2 cloud call, 3 both. */
    public static class Group {
        public final long id;
        public String title;
        public long template;
        public int sort, sendtype = 1;
        public long time = now();

        public Group(long id) {
            this.id = id;
        }
    }

    /** A contact (c_*); group as the app sends it, "" for none. */
    public static class Contact {
        public final long id;
        public String group = "", name, phone, remark = "";
        public long time = now();

        public Contact(long id) {
            this.id = id;
        }
    }

    /** A blacklisted phone (b_*). */
    public static class Blocked {
        public final long id;
        public String name, phone, remark = "";

        public Blocked(long id) {
            this.id = id;
        }
    }
}
