/*
 * Drives the customer and blacklist screens with Robolectric against the stub server and checks,
 * after each add, edit and delete, that the account's server lists and the local CustomerTable
 * rows agree. Each test starts logged in as a newly registered account. contacts(), blacklist()
 * and local() render both sides as sorted id/name/phone or id/phone strings, so one equals call
 * compares them. tagInCompose reads how the compose screen labels a typed number, which shows
 * whether the app treats it as a named customer, as blacklisted (黑名单) or as new (新客户).
 */
package com.velvafen.tzb123.business.notice;

import static com.velvafen.tzb123.business.notice.NoticeTemplateTest.confirm;
import static com.velvafen.tzb123.business.notice.NoticeTemplateTest.row;
import static com.velvafen.tzb123.business.notice.NoticeTemplateTest.rows;
import static com.velvafen.tzb123.business.notice.NoticeTemplateTest.runService;
import static com.velvafen.tzb123.business.notice.NoticeTemplateTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velvafen.tzb123.AppTest;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.business.home.ui.HomeActivity;
import com.velvafen.tzb123.business.home.ui.NoticeFragment;
import com.velvafen.tzb123.business.notice.customer.ui.CustomerActivity;
import com.velvafen.tzb123.business.notice.customer.ui.CustomerEditActivity;
import com.velvafen.tzb123.business.notice.model.BlacklistVo;
import com.velvafen.tzb123.business.notice.ui.AddBlacklistActivity;
import com.velvafen.tzb123.business.notice.ui.BlacklistActivity;
import com.velvafen.tzb123.business.notice.ui.GroupNoticeActivity;
import com.velvafen.tzb123.source.database.CustomerDbSubscribe;
import com.velvafen.tzb123.source.database.NoticeDbSubscribe;
import com.velvafen.tzb123.stubserver.StationData;
import com.velvafen.tzb123.util.AccountUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import io.reactivex.schedulers.Schedulers;

/** Customers (contacts/*) and the blacklist (blacklist/*), kept as CustomerTable rows by type. */
public class CustomerAndBlacklistTest extends AppTest {

    /**
     * Number registered in station(); onServer reads only this account's lists from the server.
     */
    private String account;

    @Before
    public void station() throws Exception {
        // A newly registered number per test means the server lists start empty, which
        // malformedNumbersAreRefusedByTheScreens relies on when it asserts both are empty.
        account = newPhone();
        registerOnServer(account, "pw0801");
        loginAs(account, "pw0801");
    }

    /** Home as the app starts it, its first sync run, then the NoticeFragment entry {@code img}. */
    private static <T extends Activity> ActivityController<T> fromHome(int img, Class<T> screen) throws Exception {
        HomeActivity home = start(HomeActivity.class);
        // Home's first sync must finish before a tile is tapped, so the screen opens on local
        // tables already copied from the server; this run is expected to return 0.
        assertEquals(0, runService());
        // Right after start the fragment may not be attached or may have no view yet, so the
        // lookup is polled until a NoticeFragment with a view turns up.
        NoticeFragment notices = waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof NoticeFragment && f.getView() != null) return (NoticeFragment) f;
            return null;
        });
        click(notices.getView(), img);
        // Under Robolectric the tap only records the started intent; the screen is then built from
        // that same intent so it receives the extras Home put on it.
        Intent intent = waitFor(() -> shadowOf(home).getNextStartedActivity());
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so the returned
        // controller's screen is already showing.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private List<String> contacts() {
        // Each contact becomes "id/name/phone", the same shape local(3) builds, so the two lists
        // can be compared directly.
        return onServer(lists -> lists.contacts.stream().map(c -> c.id + "/" + c.name + "/" + c.phone));
    }

    private List<String> blacklist() {
        // Server blacklist entries become "id/phone" with no name, to match local(2), which leaves
        // the name out.
        return onServer(lists -> lists.blacklist.stream().map(b -> b.id + "/" + b.phone));
    }

    /** The account's rows on the server, read under the lock the server changes them under. */
    private List<String> onServer(Function<StationData.Lists, Stream<String>> rows) {
        // Holding the server's monitor keeps a request from changing the lists while they are
        // read.
        synchronized (server) {
            // Both sides are sorted because neither list's order is part of what the tests check.
            return rows.apply(StationData.of(server).lists(account)).sorted().collect(Collectors.toList());
        }
    }

    /** Local rows of a type; blacklist rows keep no name of their own (all read 黑名单). */
    private static List<String> local(int type) {
        // Type 3 rows are compared with the server's contacts and type 2 rows with its blacklist;
        // the Rx query runs on the io scheduler and blocks until it returns.
        return CustomerDbSubscribe.loadAllByPhoneType(type).subscribeOn(Schedulers.io()).blockingGet().stream()
                .map(c -> c.getId() + "/" + (type == 2 ? "" : c.getName() + "/") + c.getPhone()).sorted().collect(Collectors.toList());
    }

    private static void saveCustomer(Activity from, String phone, String name) throws InterruptedException {
        // The tap that opens CustomerEditActivity must already have happened; next() picks up the
        // screen it started.
        CustomerEditActivity edit = next(from, CustomerEditActivity.class);
        type(edit, R.id.phone_content, phone);
        type(edit, R.id.name_content, name);
        click(edit, R.id.tv_the_save);
        // The save counts as done once the edit screen is finishing.
        assertTrue(waitFor(edit::isFinishing));
    }

    /** The tag GroupNoticeActivity shows on a number typed into its empty list. */
    private static String tagInCompose(String phone) throws InterruptedException {
        // Clearing the notice table leaves the typed number as the only row, so row 0 is the
        // number under test.
        NoticeDbSubscribe.deleteAll().subscribeOn(Schedulers.io()).blockingFirst();
        GroupNoticeActivity g = start(GroupNoticeActivity.class);
        type(g, R.id.ed_phone, phone);
        waitFor(() -> rows(g, R.id.recy_view).getAdapter().getItemCount() == 1);
        // The row may show the number with dashes, so they are stripped before comparing it with
        // the digits typed.
        assertEquals(phone, text(row(g, 0), R.id.tv_phone_numbers).replace("-", ""));
        return text(row(g, 0), R.id.img_black_tag);
    }

    @Test
    public void addTwoCustomersEditOneDeleteOne() throws Exception {
        // Tile img_9 of the notice tab opens the customer list.
        ActivityController<CustomerActivity> screen = fromHome(R.id.img_9, CustomerActivity.class);
        CustomerActivity customers = screen.get();
        click(customers, R.id.add);
        saveCustomer(customers, "13900000011", "张三");
        click(customers, R.id.add);
        saveCustomer(customers, "13900000012", "李四");
        // The screen is cycled through pause and resume before its rows are counted, so the list
        // checked is the one loaded on resume.
        screen.pause().resume();
        waitFor(() -> rows(customers, R.id.recy_view).getAdapter().getItemCount() == 2);
        // The local rows must equal the server's before the count is checked, so the two saves
        // reached both sides.
        assertEquals(contacts(), local(3));
        assertEquals(2, contacts().size());

        // Row order is not fixed, so the first customer's row is picked by the name it shows.
        View zhang = "张三".equals(text(row(customers, 0), R.id.top_name)) ? row(customers, 0) : row(customers, 1);
        zhang.findViewById(R.id.tv_edit).performClick();
        CustomerEditActivity edit = next(customers, CustomerEditActivity.class);
        assertEquals("13900000011", text(edit.getWindow().getDecorView(), R.id.phone_content));
        // Both phone and name change here; the check below looks for one contact ending in the new
        // pair.
        type(edit, R.id.phone_content, "13900000013");
        type(edit, R.id.name_content, "张三丰");
        click(edit, R.id.tv_the_save);
        assertTrue(waitFor(edit::isFinishing));
        assertTrue(contacts().toString(), contacts().stream().anyMatch(c -> c.endsWith("/张三丰/13900000013")));
        // The poll returns local(3) only once it equals the server list and null until then, so
        // the assert fails on a timeout instead of passing too early.
        assertEquals(contacts(), waitFor(() -> local(3).equals(contacts()) ? local(3) : null));

        screen.pause().resume();
        waitFor(() -> rows(customers, R.id.recy_view).getAdapter().getItemCount() == 2);
        // After the edit the list is reloaded and the second customer is found by name again, as
        // row order still isn't fixed.
        View li = "李四".equals(text(row(customers, 0), R.id.top_name)) ? row(customers, 0) : row(customers, 1);
        li.findViewById(R.id.tv_del).performClick();
        confirm(customers, "delete");
        // Both counts must drop to one; only then are the remaining rows compared.
        waitFor(() -> contacts().size() == 1 && local(3).size() == 1);
        assertEquals(contacts(), local(3));
        // The kept customer's new number is labelled in compose with the new name, so the edit
        // reached the local table that compose reads.
        assertEquals("张三丰", tagInCompose("13900000013"));
    }

    @Test
    public void aBlacklistedNumberIsMarkedInComposeUntilRemoved() throws Exception {
        // Tile img_8 of the notice tab opens the blacklist screen.
        ActivityController<BlacklistActivity> screen = fromHome(R.id.img_8, BlacklistActivity.class);
        BlacklistActivity blacklist = screen.get();
        type(blacklist, R.id.phone, "13711110001");
        click(blacklist, R.id.add);
        // Besides the count, row 0 must have a ub_phone view, so a row without one does not count
        // as the new entry.
        waitFor(() -> rows(blacklist, R.id.recy_view).getAdapter().getItemCount() == 1 && row(blacklist, 0).findViewById(R.id.ub_phone) != null);
        assertEquals("13711110001", text(row(blacklist, 0), R.id.ub_phone));
        assertEquals(blacklist(), local(2));
        // A blacklisted number is labelled 黑名单 in compose rather than with a name.
        assertEquals("黑名单", tagInCompose("13711110001"));

        row(blacklist, 0).findViewById(R.id.tv_del).performClick();
        confirm(blacklist, "delete");
        // Waits until both the server and the local table are empty.
        waitFor(() -> blacklist().isEmpty() && local(2).isEmpty());
        assertEquals(List.of(), local(2));
        // Once it is removed, the same number is labelled 新客户 again.
        assertEquals("新客户", tagInCompose("13711110001"));
    }

    @Test
    public void theBlacklistEntryIsEditedAndANumberIsNotBlacklistedTwice() throws Exception {
        // The entry is made over HTTP, bypassing the screens; status 1 is the success the test
        // expects.
        JsonObject added = post("blacklist/add/", "account", account, "token", AccountUtil.getToken(), "name", "王五", "phone", "13711110002", "remark", "");
        assertEquals(1, added.get("status").getAsInt());
        JsonObject listed = post("blacklist/datalist/", "account", account, "token", AccountUtil.getToken());
        // The first data_list entry is parsed into a BlacklistVo and passed as the edit_blacklist
        // extra, which opens AddBlacklistActivity on that entry.
        BlacklistVo entry = new Gson().fromJson(listed.getAsJsonArray("data_list").get(0), BlacklistVo.class);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddBlacklistActivity.class).putExtra("edit_blacklist", entry);
        AddBlacklistActivity edit = Robolectric.buildActivity(AddBlacklistActivity.class, intent).setup().get();
        assertEquals("王五", text(edit.getWindow().getDecorView(), R.id.ed_name));
        type(edit, R.id.ed_name, "王小五");
        click(edit, R.id.tv_save);
        assertTrue(waitFor(edit::isFinishing));
        // Still one entry with the id and phone from the add, so saving an edit updates the entry
        // rather than adding another.
        assertEquals(List.of(added.get("id").getAsLong() + "/13711110002"), blacklist());
        assertEquals(List.of("王小五"), onServer(lists -> lists.blacklist.stream().map(b -> b.name)));

        // A fresh add screen, not the edit one, is used for the duplicate number.
        AddBlacklistActivity add = start(AddBlacklistActivity.class);
        type(add, R.id.ed_phone_number, "13711110002");
        type(add, R.id.ed_name, "再加");
        click(add, R.id.tv_save);
        // The duplicate is refused with this alert and the server count stays at one.
        assertEquals("该号码已在黑名单中", alert(add));
        assertEquals(1, blacklist().size());
    }

    @Test
    public void aBlacklistedNumberBecomesACustomerAfterConfirming() throws Exception {
        // Blacklisted on the server before Home runs, so Home's sync copies it in.
        post("blacklist/add/", "account", account, "token", AccountUtil.getToken(), "name", "赵六", "phone", "13711110003", "remark", "");
        CustomerActivity customers = fromHome(R.id.img_9, CustomerActivity.class).get();
        // Waits for the sync to store the entry locally as a type 2 row.
        waitFor(() -> local(2).size() == 1);
        click(customers, R.id.add);
        CustomerEditActivity edit = next(customers, CustomerEditActivity.class);
        type(edit, R.id.phone_content, "13711110003");
        type(edit, R.id.name_content, "赵六");
        click(edit, R.id.tv_the_save);
        // Saving a customer whose number is blacklisted raises a dialog tagged delete; confirming
        // it goes on with the save.
        confirm(edit, "delete");
        assertTrue(waitFor(edit::isFinishing));
        // After confirming, the number is gone from the blacklist on both sides and saved once as
        // a customer.
        assertTrue(blacklist().isEmpty());
        assertEquals(1, contacts().size());
        assertEquals(contacts(), local(3));
        assertEquals(List.of(), local(2));
    }

    @Test
    public void malformedNumbersAreRefusedByTheScreens() throws Exception {
        // Opened directly, without Home or a sync, since only input checks are under test.
        BlacklistActivity blacklist = start(BlacklistActivity.class);
        // Ten digits, one short of a mobile number, so the blacklist screen refuses it.
        type(blacklist, R.id.phone, "1371111000");
        click(blacklist, R.id.add);
        assertEquals("请输入正确的手机号码", alert(blacklist));

        CustomerEditActivity edit = start(CustomerEditActivity.class);
        // Eleven digits but with a 12 prefix, which the customer edit screen refuses.
        type(edit, R.id.phone_content, "12345678901");
        click(edit, R.id.tv_the_save);
        assertEquals("请输入正确到号码！", alert(edit));
        // The server must go quiet before the lists are read, so a refused input that still sent a
        // request would show up in them.
        waitFor(() -> server.quietFor(100));
        assertTrue(blacklist().isEmpty() && contacts().isEmpty());
    }
}
