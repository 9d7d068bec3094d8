/*
 * Checks that SaveDataToDbService fills the local database from the account's server lists. Each
 * test builds a fresh account with station(), which posts a template, a deposit group using it, a
 * contact and a blacklisted phone. It then opens a screen, takes the service Intent that screen
 * started and runs it by hand with Robolectric. Finally it reads the tables back through the
 * DbSubscribe queries. Reads go through until(), so a check sees the expected rows once they are
 * there, or else the last rows read.
 */
package com.velvafen.tzb123.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.velvafen.tzb123.AppTest;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.business.home.ui.HomeActivity;
import com.velvafen.tzb123.business.home.ui.ToolboxFragment;
import com.velvafen.tzb123.source.database.CompanyDbSubscribe;
import com.velvafen.tzb123.source.database.CustomerDbSubscribe;
import com.velvafen.tzb123.source.database.NoticeTemplateDbSubscribe;
import com.velvafen.tzb123.source.database.PrestoreGroupDbSubscribe;
import com.velvafen.tzb123.source.database.table.CompanyTable;
import com.velvafen.tzb123.source.database.table.CustomerTable;
import com.velvafen.tzb123.source.database.table.NoticeTemplateTable;
import com.velvafen.tzb123.source.database.table.PrestoreGroupNoticeRelation;
import com.velvafen.tzb123.util.AccountUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Supplier;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/** SaveDataToDbService copies the account's lists from the server into the local database. */
public class SaveDataToDbServiceTest extends AppTest {

    /** Adds to the logged-in account's lists on the server, as the app's add screens do. */
    private static long add(String path, String... fields) throws Exception {
        // The first four slots carry the logged-in account and its token, so every post speaks for
        // that account. The caller's name/value pairs follow: two fields give an array of six.
        String[] all = new String[fields.length + 4];
        all[0] = "account";
        all[1] = AccountUtil.getAccount();
        all[2] = "token";
        all[3] = AccountUtil.getToken();
        System.arraycopy(fields, 0, all, 4, fields.length);
        JsonObject reply = post(path, all);
        // Any status but 1 fails the test, with the whole reply as the message so the server's
        // answer shows.
        assertEquals(reply.toString(), 1, reply.get("status").getAsInt());
        // The new row's id; station() passes a template's id on as the group's tempid.
        return reply.get("id").getAsLong();
    }

    /** A station with a template, a deposit group on it, a contact and a blacklisted phone. */
    private static String station(String pwd, String tag) throws Exception {
        String phone = newPhone();
        registerOnServer(phone, pwd);
        loginAs(phone, pwd);
        // Every value carries the tag, so the rows of two stations in one test tell apart: tag A
        // gives 取件A, 驿站A and 请取件A.
        long template = add("template/add/", "title", "取件" + tag, "company", "驿站" + tag, "content", "请取件" + tag, "lat", "31.2", "lng", "121.5");
        add("prestore/add/", "title", "分组" + tag, "tempid", String.valueOf(template));
        // The contact and the blacklisted number are the account phone with its first three
        // characters swapped for 139 or 137. That keeps them as unique as the account and lets the
        // test rebuild them later.
        add("contacts/add/", "group", "", "name", "张" + tag, "phone", "139" + phone.substring(3), "remark", "");
        add("blacklist/add/", "name", "李" + tag, "phone", "137" + phone.substring(3), "remark", "");
        return phone;
    }

    /** Runs the service the screen started, as the system would. */
    private static int runStartedService() throws InterruptedException {
        // Robolectric does not run a service a screen starts; it only records the Intent, which is
        // taken here from the shadow application.
        Intent intent = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertNotNull("no service started", intent);
        assertEquals(SaveDataToDbService.class.getName(), intent.getComponent().getClassName());
        // handleIntent calls the service's onHandleIntent directly on the test thread, so the copy
        // has run when this returns.
        Robolectric.buildIntentService(SaveDataToDbService.class, intent).create().handleIntent();
        // The extra tells which start this was: the home screen sends 0 and the toolbox sync -1,
        // as the tests assert. A missing extra also reads 0.
        return intent.getIntExtra("LOAD_BASE_DATA", 0);
    }

    private static <T> T read(Single<T> query) {
        // subscribeOn moves the query to an io thread, and blockingGet waits there for its single
        // result.
        return query.subscribeOn(Schedulers.io()).blockingGet();
    }

    private static Set<String> templates() {
        Set<String> titles = new TreeSet<>();
        // Each template becomes title/company/content/utStatus in a TreeSet, so comparing with
        // Set.of ignores row order and duplicates.
        for (NoticeTemplateTable t : read(NoticeTemplateDbSubscribe.getList())) titles.add(t.getTitle() + "/" + t.getCompany() + "/" + t.getContent() + "/" + t.getUtStatus());
        return titles;
    }

    private static Set<String> groups() {
        Set<String> titles = new TreeSet<>();
        // A group without a template row shows as title/null instead of throwing.
        for (PrestoreGroupNoticeRelation g : read(PrestoreGroupDbSubscribe.getList())) titles.add(g.getGroupTable().getTitle() + "/" + (g.getTemplate() == null ? null : g.getTemplate().getTitle()));
        return titles;
    }

    private static Set<String> customers() {
        Set<String> rows = new TreeSet<>();
        // The first field is the list a number is on: 3 for a contact and 2 for a blacklisted
        // number. A blacklisted number is stored under the name 黑名单, not the name posted.
        for (CustomerTable c : read(CustomerDbSubscribe.loadDataAll())) rows.add(c.getPhotoType() + "/" + c.getName() + "/" + c.getPhone());
        return rows;
    }

    private static <T> T until(Supplier<T> value, T expected) throws InterruptedException {
        // The supplier gives null until the read equals expected, which makes waitFor keep
        // polling.
        T got = waitFor(() -> expected.equals(value.get()) ? value.get() : null);
        // If the wait ends without a match, the last actual read is returned, so the following
        // assertion prints it instead of null.
        return got != null ? got : value.get();
    }

    @Test
    public void homeCopiesTheAccountsListsAndASecondAccountGetsItsOwn() throws Exception {
        String first = station("pw0101", "A");
        start(HomeActivity.class);
        assertEquals(0, runStartedService());
        assertEquals(Set.of("取件A/驿站A/请取件A/1"), until(SaveDataToDbServiceTest::templates, Set.of("取件A/驿站A/请取件A/1")));
        assertEquals(Set.of("分组A/取件A"), until(SaveDataToDbServiceTest::groups, Set.of("分组A/取件A")));
        String contact = "139" + first.substring(3);
        String blocked = "137" + first.substring(3);
        Set<String> firstCustomers = Set.of("3/张A/" + contact, "2/黑名单/" + blocked);
        // containsAll rather than equals: the customers table may still hold rows from other
        // tests.
        assertTrue(until(SaveDataToDbServiceTest::customers, firstCustomers).containsAll(firstCustomers));

        station("pw0102", "B");
        start(HomeActivity.class);
        runStartedService();
        // After the second account's copy only B's template and group remain, so the copy replaces
        // these lists rather than adding to them.
        assertEquals(Set.of("取件B/驿站B/请取件B/1"), until(SaveDataToDbServiceTest::templates, Set.of("取件B/驿站B/请取件B/1")));
        assertEquals(Set.of("分组B/取件B"), until(SaveDataToDbServiceTest::groups, Set.of("分组B/取件B")));
    }

    @Test
    public void toolboxSyncRefreshesTheListsAndLoadsTheCompanies() throws Exception {
        station("pw0103", "C");
        HomeActivity home = start(HomeActivity.class);
        // Drops the service start the home screen made, so runStartedService below finds the one
        // sent by the sync button.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Waits until the fragment has a view, since the click below is made on toolbox.getView().
        ToolboxFragment toolbox = waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof ToolboxFragment && f.getView() != null) return (ToolboxFragment) f;
            }
            return null;
        });
        // Posted after the home screen's start, so only the sync can bring these rows into the
        // database.
        long template = add("template/add/", "title", "新模板", "company", "驿站C", "content", "新内容", "lat", "0", "lng", "0");
        add("prestore/add/", "title", "新分组", "tempid", String.valueOf(template));

        click(toolbox.getView(), R.id.syndata);
        assertEquals(-1, runStartedService());
        DialogFragment done = waitFor(() -> (DialogFragment) toolbox.getChildFragmentManager().findFragmentByTag("success_alert"));
        assertNotNull("sync result", done);
        assertEquals("数据同步完成！", ((TextView) done.getDialog().findViewById(R.id.tv_content)).getText().toString());
        // C's template from station() plus the new one, so the sync adds the new template and
        // keeps the old.
        assertEquals(2, until(() -> templates().size(), 2).intValue());
        assertEquals(Set.of("分组C/取件C", "新分组/新模板"), until(SaveDataToDbServiceTest::groups, Set.of("分组C/取件C", "新分组/新模板")));
        // The supplier gives null while the company table is empty, so this waits for the first
        // non-empty read.
        List<CompanyTable> companies = waitFor(() -> {
            List<CompanyTable> list = read(CompanyDbSubscribe.getList());
            return list.isEmpty() ? null : list;
        });
        assertNotNull(companies);
        assertEquals(20, companies.size());
        assertTrue(companies.stream().anyMatch(c -> "中通快递".equals(c.getTitle()) && c.getHot() == 1 && "Z".equals(c.getInitial())));
    }
}
