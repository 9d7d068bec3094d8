/*
 * Exercises the group-notice compose screen against the stub server: numbers are typed, looked up
 * or imported, matched against blacklist and contacts, given pickup codes from the article-number
 * settings, and then sent as SMS or SMS plus cloud call, or stored as a deposit group. Each test
 * gets a fresh registered account; templateAndHome puts a template on the server and lets Home's
 * refresh copy it into the local table before a compose screen opens. Results are checked in three
 * places: the dialogs the screen shows, the notices and balances the server records, and the local
 * tables.
 */
package com.velvafen.tzb123.business.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;
import com.velvafen.tzb123.AppTest;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.business.home.ui.HomeActivity;
import com.velvafen.tzb123.business.home.ui.NoticeFragment;
import com.velvafen.tzb123.business.notice.ui.GroupNoticeActivity;
import com.velvafen.tzb123.business.notice.ui.ImportPhoneNumberActivity;
import com.velvafen.tzb123.business.notice.ui.NoticeSendDepositActivity;
import com.velvafen.tzb123.business.notice.ui.NoticeTemplateActivity;
import com.velvafen.tzb123.common.util.observa.LiveDataBus;
import com.velvafen.tzb123.service.SaveDataToDbService;
import com.velvafen.tzb123.source.database.CustomerDbSubscribe;
import com.velvafen.tzb123.source.database.NoticeDbSubscribe;
import com.velvafen.tzb123.source.database.NoticeTemplateDbSubscribe;
import com.velvafen.tzb123.source.database.PrestoreGroupDbSubscribe;
import com.velvafen.tzb123.source.database.table.NoticeTable;
import com.velvafen.tzb123.source.database.table.PrestoreGroupNoticeRelation;
import com.velvafen.tzb123.stubserver.NoticeCalls;
import com.velvafen.tzb123.stubserver.StationData;
import com.velvafen.tzb123.util.AccountUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.schedulers.Schedulers;

/** Compose a list of numbers with pickup codes on GroupNoticeActivity and send it (send/), or keep it as a deposit group. */
public class SendNoticeTest extends AppTest {

    /**
     * Set anew for each test in station(); call() and sent() read it.
     */
    private String account;

    /**
     * The local database and the LiveDataBus outlive each test's app in this JVM: start from empty
     * tables and a bus that screens of earlier tests no longer listen on.
     */
    @Before
    public void station() throws Exception {
        // A new phone number per test keeps server records of earlier tests out of the balances
        // and sent lists.
        account = newPhone();
        registerOnServer(account, "pw0501");
        loginAs(account, "pw0501");
        // the article-number settings ArticleNoActivity keeps: pickup codes A3<n>, n from 7
        MMKV.defaultMMKV().encode("ARTICLE_FIRST", "A");
        MMKV.defaultMMKV().encode("ARTICLE_SESOND", "3");
        MMKV.defaultMMKV().encode("ARTICLE_THIRD", 7);
    }

    private JsonObject call(String path, String... fields) throws Exception {
        // Every call carries the account and current login token ahead of the caller's fields,
        // which come as alternating names and values.
        List<String> all = new ArrayList<>(List.of("account", account, "token", AccountUtil.getToken()));
        all.addAll(List.of(fields));
        JsonObject reply = post(path, all.toArray(new String[0]));
        // Status 1 is the only accepted reply; the whole reply becomes the failure message.
        assertEquals(reply.toString(), 1, reply.get("status").getAsInt());
        return reply;
    }

    /** A template on the server, copied into the local table as Home does at the start; its id. */
    private long templateAndHome(String... more) throws Exception {
        // The company 驿站 is what compose and the tests look for in the template line, and the
        // content holds the #货号位置# placeholder that each pickup code replaces.
        long id = call("template/add/", "title", "取件", "company", "驿站", "content", "请凭#货号位置#取件", "lat", "0", "lng", "0").get("id").getAsLong();
        // more holds pairs of path and phone, so its length must be even; "blacklist/add/",
        // "13711112222" makes one call adding that number under the name 客户.
        for (int i = 0; i < more.length; i += 2) call(more[i], "name", "客户", "phone", more[i + 1], "group", "", "remark", "");
        start(HomeActivity.class);
        // Home starts the refresh service on launch; the test runs it by hand, as no system runs
        // it here.
        Intent service = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        Robolectric.buildIntentService(SaveDataToDbService.class, service).create().handleIntent();
        // Waits for the new id in the local table and a quiet server, so later screens find the
        // template and no upload is pending.
        waitFor(() -> NoticeTemplateDbSubscribe.getList().subscribeOn(Schedulers.io()).blockingGet().stream().anyMatch(t -> t.getId() == id) && server.quietFor(100));
        return id;
    }

    /** A compose screen as NoticeFragment opens it, with the template last chosen. */
    private GroupNoticeActivity compose(long template) throws InterruptedException {
        // Stored under the key the compose screen reads for the last chosen template, so it opens
        // with this one already chosen.
        MMKV.defaultMMKV().encode("GROUP_TEMPLETE_ID", template);
        GroupNoticeActivity g = start(GroupNoticeActivity.class);
        // Returns the screen only once the template line names 驿站, that is, once the template has
        // loaded from the table.
        assertNotNull(waitFor(() -> text(g, R.id.qf_tzmb).contains("驿站") ? g : null));
        return g;
    }

    private static void typeNumbers(GroupNoticeActivity g, String... phones) throws InterruptedException {
        for (String p : phones) {
            // Counts rows before typing so the wait can tell when this number's row has arrived;
            // each number is listed before the next is typed.
            int before = rows(g).getAdapter().getItemCount();
            type(g, R.id.ed_phone, p);
            waitFor(() -> rows(g).getAdapter().getItemCount() > before);
        }
    }

    private static RecyclerView rows(Activity a) {
        RecyclerView r = a.findViewById(R.id.recy_view);
        r.measure(0, 0);
        // Same fixed layout box as in the template test, so rows bind without a window.
        r.layout(0, 0, 1080, 4000);
        return r;
    }

    private static View row(Activity a, int position) {
        return rows(a).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static DialogFragment dialog(FragmentActivity a, String tag) throws InterruptedException {
        // Waits for the dialog fragment by tag, as the screen shows it after asynchronous work.
        DialogFragment d = waitFor(() -> (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag));
        assertNotNull("dialog " + tag, d);
        return d;
    }

    private static String dialogText(FragmentActivity a, String tag) throws InterruptedException {
        return text(dialog(a, tag).getDialog().getWindow().getDecorView(), R.id.tv_content);
    }

    private static void confirm(FragmentActivity a, String tag) throws InterruptedException {
        click(dialog(a, tag).getDialog().getWindow().getDecorView(), R.id.tv_define);
    }

    private static void send(GroupNoticeActivity g) throws InterruptedException {
        click(g, R.id.fs);
        confirm(g, "send");
        // Confirming starts server calls; waiting for 100 ms of quiet lets their results land
        // before the assertions.
        waitFor(() -> server.quietFor(100));
    }

    private String balances() throws Exception {
        JsonObject info = call("user/info/").getAsJsonObject("user_info");
        // Formatted money/balance, e.g. "7/0" after three SMS from a credit of 10 and 0.
        return info.get("user_money").getAsString() + "/" + info.get("user_balance").getAsString();
    }

    private List<String> sent() {
        // Each recorded notice as phone, text and the two states written back to back, as in 20;
        // sorted so the sending order does not matter.
        return NoticeCalls.of(server).notices(account).stream().map(n -> n.phone + " " + n.text + " " + n.smsState + n.callState).sorted().collect(Collectors.toList());
    }

    private static NoticeFragment noticeTab(HomeActivity home) throws InterruptedException {
        return waitFor(() -> {
            // A NoticeFragment whose view is not yet created is skipped, and null keeps the wait
            // going.
            for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof NoticeFragment && f.getView() != null) return (NoticeFragment) f;
            return null;
        });
    }

    @Test
    public void typeThreeNumbersPickATemplateAndSendFromHome() throws Exception {
        // Ten SMS and no calls; three SMS take the money to 7.
        NoticeCalls.of(server).credit(account, 10, 0);
        templateAndHome();
        HomeActivity home = start(HomeActivity.class);
        NoticeFragment notices = noticeTab(home);
        click(notices.getView(), R.id.tongzhi);
        GroupNoticeActivity g = next(home, GroupNoticeActivity.class);
        assertEquals("群发短信", text(g, R.id.noticeType));
        // The settings A, 3 and 7 from station() give A37 as the first pickup code.
        assertEquals("A37", text(g, R.id.huohao));

        click(g, R.id.qf_tzmb);
        NoticeTemplateActivity templates = next(g, NoticeTemplateActivity.class);
        waitFor(() -> rows(templates).getAdapter().getItemCount() == 1);
        // Tapping a template's content chooses it and closes the template list.
        row(templates, 0).findViewById(R.id.tv_content).performClick();
        assertTrue(templates.isFinishing());
        assertEquals("【驿站】请凭#货号位置#取件", waitFor(() -> text(g, R.id.qf_tzmb).contains("驿站") ? text(g, R.id.qf_tzmb) : null));

        typeNumbers(g, "13900000001", "13900000002", "13900000003");
        // Row 0 holds the last typed number, shown split 3-4-4; a number with no customer record
        // is tagged 新客户.
        assertEquals("139-0000-0003", text(row(g, 0), R.id.tv_phone_numbers));
        assertEquals("新客户", text(row(g, 0), R.id.img_black_tag));
        send(g);
        assertEquals("已提交3个号码的通知，计费3条", dialogText(g, "error_alert"));
        // Pickup codes rise by one per number in typing order, A37 to A39, and replace #货号位置# in
        // the template text.
        assertEquals(List.of("13900000001 【驿站】请凭A37取件 20", "13900000002 【驿站】请凭A38取件 20", "13900000003 【驿站】请凭A39取件 20"), sent());
        assertEquals("7/0", balances());

        confirm(g, "error_alert");
        assertTrue(waitFor(g::isFinishing));
        // the sent list is gone; the numbers are known customers now
        assertTrue(NoticeDbSubscribe.loadDataByPid(0).subscribeOn(Schedulers.io()).blockingGet().isEmpty());
        assertEquals(1, CustomerDbSubscribe.loadByPhone("13900000002").subscribeOn(Schedulers.io()).blockingGet().get(0).getPhotoType());
        // back on Home, today's SMS count shows them
        NoticeFragment again = noticeTab(start(HomeActivity.class));
        // The count reaches the fragment after Home loads, so it is polled until it reads 3.
        waitFor(() -> "3".equals(text(again.getView(), R.id.smsText)));
        assertEquals("3", text(again.getView(), R.id.smsText));
    }

    @Test
    public void tooLittleBalanceShowsTheRefusalAndRecordsNothing() throws Exception {
        // Five SMS and two calls; SMS plus cloud call needs three of each, so the call balance is
        // one short.
        NoticeCalls.of(server).credit(account, 5, 2);
        GroupNoticeActivity g = compose(templateAndHome());
        click(g, R.id.noticeType);
        click(dialog(g, "select_dialog").getDialog().getWindow().getDecorView(), R.id.tv_smsy);
        assertEquals("短信+云呼一起发", text(g, R.id.noticeType));
        typeNumbers(g, "13900000001", "13900000002", "13900000003");
        send(g);
        // Nothing is sent or charged, and the three numbers stay on the screen for another try.
        assertEquals("电话余额不足，本次需3条，剩余2条，请充值", dialogText(g, "error_alert"));
        assertTrue(sent().isEmpty());
        assertEquals("5/2", balances());
        assertEquals(3, rows(g).getAdapter().getItemCount());

        // Adds one call, which the final 2/0 shows brought the calls to 3: 5-3 SMS and 3-3 calls.
        NoticeCalls.of(server).credit(account, 0, 1);
        send(g);
        assertEquals(3, sent().size());
        // Both states read 2 when SMS and call go together, against 20 for SMS alone.
        assertTrue(sent().get(0).endsWith(" 22"));
        assertEquals("2/0", balances());
    }

    @Test
    public void aBlacklistedNumberIsMarkedAndNotSent() throws Exception {
        NoticeCalls.of(server).credit(account, 10, 0);
        // The number is blacklisted on the server before Home's refresh, so the compose screen can
        // tag it.
        GroupNoticeActivity g = compose(templateAndHome("blacklist/add/", "13711112222"));
        typeNumbers(g, "13711112222", "13900000001");
        // Row 1 is the blacklisted number, typed first, since newer rows go on top.
        assertEquals("黑名单", text(row(g, 1), R.id.img_black_tag));
        send(g);
        assertEquals("已提交1个号码的通知，计费1条；1个黑名单号码未发送", dialogText(g, "error_alert"));
        // Codes follow typing order, A37 to the blacklisted number, so the one sent carries A38;
        // one SMS is charged, leaving 9.
        assertEquals(List.of("13900000001 【驿站】请凭A38取件 20"), sent());
        assertEquals("9/0", balances());
    }

    @Test
    public void repeatsTailLookupAndAnImportedListArrive() throws Exception {
        // The contact 13655556666 is what the tail lookup of 6666 finds below.
        GroupNoticeActivity g = compose(templateAndHome("contacts/add/", "13655556666"));
        // a number kept in a deposit group earlier stays there
        NoticeTable kept = new NoticeTable();
        // A row under pid 99, apart from the pid 0 list the screen composes; it must survive every
        // addition below.
        kept.setPid(99L);
        kept.setPhone("13500000000");
        kept.setP1("A-3-1");
        NoticeDbSubscribe.insert(kept).subscribeOn(Schedulers.io()).blockingFirst();

        typeNumbers(g, "13900000001");
        // Typing a number already listed asks first, in the dialog tagged delete.
        type(g, R.id.ed_phone, "13900000001");
        assertEquals("13900000001重复,确定录入？", dialogText(g, "delete"));
        confirm(g, "delete");
        waitFor(() -> rows(g).getAdapter().getItemCount() == 2);
        // Each copy of a repeated number shows the count in brackets.
        assertEquals("139-0000-0001(2)", text(row(g, 0), R.id.tv_phone_numbers));

        type(g, R.id.ed_phone, "6666");
        // With four digits in the field, qd lists known numbers ending in them in the store
        // dialog.
        click(g, R.id.qd);
        RecyclerView known = dialog(g, "store").getDialog().findViewById(R.id.ry_group_list);
        known.measure(0, 0);
        known.layout(0, 0, 1080, 1000);
        assertEquals("13655556666", text(known.findViewHolderForAdapterPosition(0).itemView, R.id.ub_phone));
        // In this dialog tv_del adds the number to the list, which grows to 3, and the row takes
        // the contact's name 客户 as its tag.
        known.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_del).performClick();
        waitFor(() -> rows(g).getAdapter().getItemCount() == 3);
        assertEquals("客户", text(row(g, 0), R.id.img_black_tag));

        click(g, R.id.img_choose);
        click(g, R.id.tv_import);
        ImportPhoneNumberActivity importing = next(g, ImportPhoneNumberActivity.class);
        // A full-width comma, a space and a non-number word separate three numbers; the last
        // repeats one already listed twice.
        type(importing, R.id.ed_content, "13800138000，13800138001 abc 13900000001");
        click(importing, R.id.tv_import);
        assertTrue(importing.isFinishing());
        waitFor(() -> rows(g).getAdapter().getItemCount() == 6);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 6; i++) shown.add(text(row(g, i), R.id.tv_phone_numbers));
        // Sorted because the row order is not checked; 13900000001 now appears three times, each
        // copy marked (3).
        assertEquals(List.of("136-5555-6666", "138-0013-8000", "138-0013-8001", "139-0000-0001(3)", "139-0000-0001(3)", "139-0000-0001(3)"), shown.stream().sorted().collect(Collectors.toList()));
        // The pid 99 row is untouched by typing, lookup and import.
        assertEquals(1, NoticeDbSubscribe.loadDataByPid(99).subscribeOn(Schedulers.io()).blockingGet().size());
    }

    @Test
    public void aListKeptAsADepositGroupIsOnTheServerAndInTheLocalTable() throws Exception {
        long template = templateAndHome();
        GroupNoticeActivity g = compose(template);
        typeNumbers(g, "13900000001", "13900000002");
        // qf_yc opens the store dialog, here used to name the group.
        click(g, R.id.qf_yc);
        DialogFragment name = dialog(g, "store");
        ((TextView) name.getDialog().findViewById(R.id.ed_content)).setText("周一");
        name.getDialog().findViewById(R.id.tv_add).performClick();
        // Storing closes the compose screen, and success_alert is then found on it.
        assertTrue(waitFor(g::isFinishing));
        assertEquals("预存成功", dialogText(g, "success_alert"));
        List<StationData.Group> groups = StationData.of(server).lists(account).groups;
        assertEquals(1, groups.size());
        assertEquals("周一", groups.get(0).title);
        // The server group keeps the id of the template chosen at compose.
        assertEquals(template, groups.get(0).template);
        PrestoreGroupNoticeRelation local = PrestoreGroupDbSubscribe.getList().subscribeOn(Schedulers.io()).blockingGet().get(0);
        // The local group takes the server's id, so local and server groups match by id.
        assertEquals(groups.get(0).id, (long) local.getGroupTable().getId());
        assertEquals(2, local.getNoticeList().size());

        // reopened from the deposit groups, it holds its numbers and updates the server's group
        NoticeSendDepositActivity deposits = start(NoticeSendDepositActivity.class);
        waitFor(() -> rows(deposits).getAdapter().getItemCount() == 1);
        // Editing a deposit group opens the compose screen with its title and numbers loaded.
        row(deposits, 0).findViewById(R.id.tv_edit).performClick();
        GroupNoticeActivity edit = next(deposits, GroupNoticeActivity.class);
        assertEquals("周一", text(edit, R.id.viewtitle));
        assertNotNull(waitFor(() -> rows(edit).getAdapter().getItemCount() == 2 ? edit : null));
        click(edit, R.id.qf_yc);
        DialogFragment rename = dialog(edit, "store");
        ((TextView) rename.getDialog().findViewById(R.id.ed_content)).setText("周二");
        rename.getDialog().findViewById(R.id.tv_add).performClick();
        assertTrue(waitFor(edit::isFinishing));
        // groups is the server list read above; its first entry now shows 周二, so the rename
        // changed the existing group.
        assertEquals("周二", groups.get(0).title);
    }
}
