/*
 * Drives deposit groups with Robolectric against the stub server: saving compose lists as groups,
 * reordering them by drag, searching, reopening one to send, and deleting, with the server's
 * groups, the local PrestoreGroup rows and the rows shown checked against each other. station()
 * registers a fresh account, seeds the MMKV keys that number parcels, and adds one template on the
 * server; home() then starts Home and waits until its sync has copied that template in. Screens
 * are opened through Home's notice tab, and the home field holds the Home they start from. Checks
 * poll rather than read once: agreed() waits for local titles to match the server's sort order and
 * until() waits for the shown rows.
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

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.velvafen.tzb123.AppTest;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.business.home.ui.HomeActivity;
import com.velvafen.tzb123.business.home.ui.NoticeFragment;
import com.velvafen.tzb123.business.notice.ui.GroupNoticeActivity;
import com.velvafen.tzb123.business.notice.ui.NoticeSendDepositActivity;
import com.velvafen.tzb123.business.notice.ui.NoticeSendDepositPaiXuActivity;
import com.velvafen.tzb123.business.notice.ui.NoticeTemplateActivity;
import com.velvafen.tzb123.source.database.NoticeDbSubscribe;
import com.velvafen.tzb123.source.database.NoticeTemplateDbSubscribe;
import com.velvafen.tzb123.source.database.PrestoreGroupDbSubscribe;
import com.velvafen.tzb123.stubserver.NoticeCalls;
import com.velvafen.tzb123.stubserver.StationData;
import com.velvafen.tzb123.util.AccountUtil;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import io.reactivex.schedulers.Schedulers;

/** Deposit groups (prestore/*): save lists as groups, reorder, search, reopen and send, delete. */
public class DepositGroupTest extends AppTest {

    /**
     * Number registered in station(); onServer reads this account's groups.
     */
    private String account;
    /**
     * Server id of the template added in station(); home() waits until the local table holds it.
     */
    private long template;
    /**
     * Set by home(); deposits() and the tests find screens started from this Home.
     */
    private HomeActivity home;

    /** As SendNoticeTest: empty local tables and bus; a template on the server, copied in by Home. */
    @Before
    public void station() throws Exception {
        account = newPhone();
        registerOnServer(account, "pw0901");
        loginAs(account, "pw0901");
        // Compose builds each notice's parcel number from these three keys; with "A", "3" and 7
        // the first two numbers are sent as A37 and A38, as the sent texts checked in the first
        // test show.
        MMKV.defaultMMKV().encode("ARTICLE_FIRST", "A");
        MMKV.defaultMMKV().encode("ARTICLE_SESOND", "3");
        MMKV.defaultMMKV().encode("ARTICLE_THIRD", 7);
        // The template's company 驿站 is what keep() and the send step wait to see on the template
        // button.
        template = post("template/add/", "account", account, "token", AccountUtil.getToken(), "title", "取件", "company", "驿站",
                "content", "请凭#货号位置#取件", "lat", "0", "lng", "0").get("id").getAsLong();
    }

    /** Home as the app starts it, once its sync has copied the server's lists in. */
    private NoticeFragment home() throws InterruptedException {
        // The field is set here so deposits() can find screens this Home starts.
        home = start(HomeActivity.class);
        assertEquals(0, runService());
        // Waits until Home's sync has put the template into the local table and the server has
        // gone quiet, so no sync request is still running.
        waitFor(() -> NoticeTemplateDbSubscribe.getList().subscribeOn(Schedulers.io()).blockingGet().stream().anyMatch(t -> t.getId() == template) && server.quietFor(100));
        // The fragment may have no view right after start, so the lookup is polled.
        return waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof NoticeFragment && f.getView() != null) return (NoticeFragment) f;
            return null;
        });
    }

    private NoticeSendDepositActivity deposits(NoticeFragment notices) throws InterruptedException {
        // Tile img_7 opens the deposit group list.
        click(notices.getView(), R.id.img_7);
        return next(home, NoticeSendDepositActivity.class);
    }

    /** Types the numbers and keeps the list as a group named title (qf_yc, dialog "store"). */
    private static void keep(GroupNoticeActivity g, String title, String... phones) throws InterruptedException {
        // Numbers are typed only after the template button shows the company, that is once the
        // template has loaded.
        assertNotNull(waitFor(() -> text(g.getWindow().getDecorView(), R.id.qf_tzmb).contains("驿站")));
        for (String p : phones) {
            // The count is taken before each number and must grow, so every number is a row before
            // the next is typed.
            int before = rows(g, R.id.recy_view).getAdapter().getItemCount();
            type(g, R.id.ed_phone, p);
            assertNotNull(waitFor(() -> rows(g, R.id.recy_view).getAdapter().getItemCount() > before));
        }
        // qf_yc opens a name dialog tagged store; the title goes into ed_content and tv_add
        // confirms it.
        click(g, R.id.qf_yc);
        DialogFragment name = waitFor(() -> (DialogFragment) g.getSupportFragmentManager().findFragmentByTag("store"));
        ((TextView) name.getDialog().findViewById(R.id.ed_content)).setText(title);
        name.getDialog().findViewById(R.id.tv_add).performClick();
        // Saving closes the compose screen; the sync run after it is expected to return 2.
        assertTrue(waitFor(g::isFinishing));
        assertEquals(2, runService());
    }

    /** Group name and number count of each row the list shows. */
    private static List<String> shown(Activity a) {
        List<String> out = new ArrayList<>();
        RecyclerView r = rows(a, R.id.recy_view);
        for (int i = 0; i < r.getAdapter().getItemCount(); i++) {
            View v = r.findViewHolderForAdapterPosition(i).itemView;
            // Rows without tv_group_name are left out, so only group rows are listed.
            if (v.findViewById(R.id.tv_group_name) != null) out.add(text(v, R.id.tv_group_name) + " " + text(v, R.id.tv_number));
        }
        return out;
    }

    private static List<String> until(Supplier<List<String>> value, List<String> expected) throws InterruptedException {
        // If the wait ends without a match, the current value is still returned, so the caller's
        // assertEquals shows the difference instead of a bare failure.
        waitFor(() -> expected.equals(value.get()));
        return value.get();
    }

    private List<String> onServer() {
        // Titles in ascending order of the server's sort field, the order the app is expected to
        // show.
        return StationData.of(server).lists(account).groups.stream().sorted(Comparator.comparingInt(g -> g.sort))
                .map(g -> g.title).collect(Collectors.toList());
    }

    private static List<String> local() {
        // Titles in the order the local query returns them, which agreed() compares with the
        // server's sort order.
        return PrestoreGroupDbSubscribe.getList().subscribeOn(Schedulers.io()).blockingGet().stream()
                .map(g -> g.getGroupTable().getTitle()).collect(Collectors.toList());
    }

    /** The local groups once they are the server's, in its order. */
    private List<String> agreed() throws InterruptedException {
        // The server must go quiet as well, so a reorder or delete still in flight isn't taken as
        // agreement.
        waitFor(() -> server.quietFor(100) && local().equals(onServer()));
        return local();
    }

    /** Drags row from onto row to on the reorder screen, as ItemTouchHelper would. */
    private static void drag(NoticeSendDepositPaiXuActivity sort, int from, int to) throws Exception {
        // The screen must have exactly two rows before dragging, since both positions are looked
        // up as view holders.
        waitFor(() -> rows(sort, R.id.recy_view).getAdapter().getItemCount() == 2);
        RecyclerView r = rows(sort, R.id.recy_view);
        // ItemTouchHelper is reached through reflection on the screen's private itemTouchHelper
        // field and the helper's private mCallback.
        Field helper = NoticeSendDepositPaiXuActivity.class.getDeclaredField("itemTouchHelper");
        helper.setAccessible(true);
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ItemTouchHelper.Callback c = (ItemTouchHelper.Callback) callback.get(helper.get(sort));
        // onMove with the two holders moves row from to position to, as during a drag.
        c.onMove(r, r.findViewHolderForAdapterPosition(from), r.findViewHolderForAdapterPosition(to));
        // clearView is what ItemTouchHelper calls when a drag ends; after it the test expects a
        // sync run and the new order on the server.
        c.clearView(r, r.findViewHolderForAdapterPosition(to));
    }

    @Test
    public void saveReorderSearchReopenSendAndDeleteGroups() throws Exception {
        // The account gets credit before Home starts, so the later send of two notices can be
        // billed.
        NoticeCalls.of(server).credit(account, 10, 0);
        NoticeFragment notices = home();
        // one list from 群发通知 with the template last chosen, one from the groups' add button
        MMKV.defaultMMKV().encode("GROUP_TEMPLETE_ID", template);
        click(notices.getView(), R.id.tongzhi);
        keep(next(home, GroupNoticeActivity.class), "周一", "13900000001", "13900000002");
        NoticeSendDepositActivity deposits = deposits(notices);
        click(deposits, R.id.add);
        GroupNoticeActivity added = next(deposits, GroupNoticeActivity.class);
        // Opened from the group list's add button, compose is titled 新增分组 and the template is
        // picked on NoticeTemplateActivity.
        assertEquals("新增分组", text(added.getWindow().getDecorView(), R.id.viewtitle));
        click(added, R.id.qf_tzmb);
        NoticeTemplateActivity templates = next(added, NoticeTemplateActivity.class);
        assertNotNull(waitFor(() -> rows(templates, R.id.recy_view).getAdapter().getItemCount() == 1));
        row(templates, 0).findViewById(R.id.tv_content).performClick();
        keep(added, "周二", "13900000003");
        // Both groups are on the server and local in creation order.
        assertEquals(List.of("周一", "周二"), agreed());
        NoticeSendDepositActivity list = deposits(notices);
        assertEquals(List.of("周一 2", "周二 1"), until(() -> shown(list), List.of("周一 2", "周二 1")));

        click(list, R.id.paixu);
        NoticeSendDepositPaiXuActivity sort = next(list, NoticeSendDepositPaiXuActivity.class);
        // Dragging row 1 onto row 0 swaps the two groups, so the order becomes 周二, 周一.
        drag(sort, 1, 0);
        assertEquals(2, runService());
        assertEquals(List.of("周二", "周一"), agreed());
        click(sort, R.id.complete);
        NoticeSendDepositActivity reordered = deposits(notices);
        assertEquals(List.of("周二 1", "周一 2"), until(() -> shown(reordered), List.of("周二 1", "周一 2")));
        // The search narrows the list to the one matching group.
        type(reordered, R.id.search_content, "周一");
        assertEquals(List.of("周一 2"), until(() -> shown(reordered), List.of("周一 2")));

        // tv_fasong reopens that group in compose under its own title with its two numbers.
        row(reordered, 0).findViewById(R.id.tv_fasong).performClick();
        GroupNoticeActivity send = next(reordered, GroupNoticeActivity.class);
        assertEquals("周一", text(send.getWindow().getDecorView(), R.id.viewtitle));
        waitFor(() -> rows(send, R.id.recy_view).getAdapter().getItemCount() == 2 && text(send.getWindow().getDecorView(), R.id.qf_tzmb).contains("驿站"));
        click(send, R.id.fs);
        confirm(send, "send");
        // Two numbers sent and two messages billed, matching the 10 credited above.
        assertEquals("已提交2个号码的通知，计费2条", alert(send));
        // The template's placeholder became A37 and A38 from the MMKV seeds.
        assertEquals(List.of("13900000001 【驿站】请凭A37取件", "13900000002 【驿站】请凭A38取件"),
                NoticeCalls.of(server).notices(account).stream().map(n -> n.phone + " " + n.text).sorted().collect(Collectors.toList()));
        confirm(send, "error_alert");
        assertTrue(waitFor(send::isFinishing));

        // the sent group stays, empty; deleting the other puts its number back on the compose list
        NoticeSendDepositActivity after = deposits(notices);
        // The sent group stays in the list with 0 numbers, after 周二.
        assertEquals(List.of("周二 1", "周一 0"), until(() -> shown(after), List.of("周二 1", "周一 0")));
        // Row 0 is now 周二, the group holding one unsent number.
        row(after, 0).findViewById(R.id.tv_del).performClick();
        confirm(after, "delete");
        assertEquals(List.of("周一"), agreed());
        assertEquals(List.of("周一 0"), until(() -> shown(after), List.of("周一 0")));
        // Rows with pid 0 are the compose list; the deleted group's one number is back on it.
        assertEquals(1, NoticeDbSubscribe.loadDataByPid(0).subscribeOn(Schedulers.io()).blockingGet().size());
    }

    @Test
    public void aGroupGoneFromTheServerIsNeitherReorderedNorDeleted() throws Exception {
        // Account and token pairs reused by the three direct calls below.
        String[] auth = {"account", account, "token", AccountUtil.getToken()};
        // The id of the first group is kept so it can be deleted on the server behind the app's
        // back.
        long gone = post("prestore/add/", auth[0], auth[1], auth[2], auth[3], "title", "旧组", "tempid", String.valueOf(template)).get("id").getAsLong();
        post("prestore/add/", auth[0], auth[1], auth[2], auth[3], "title", "新组", "tempid", String.valueOf(template));
        NoticeFragment notices = home();
        assertEquals(List.of("旧组", "新组"), agreed());
        // deleted on another device since Home's sync
        post("prestore/del/", auth[0], auth[1], auth[2], auth[3], "id", String.valueOf(gone));

        NoticeSendDepositActivity list = deposits(notices);
        click(list, R.id.paixu);
        NoticeSendDepositPaiXuActivity sort = next(list, NoticeSendDepositPaiXuActivity.class);
        // The local list still has both groups, so the drag asks the server to reorder a group it
        // no longer holds.
        drag(sort, 1, 0);
        // The server refuses with this alert and its list is left as it was.
        assertEquals("分组不存在", alert(sort));
        assertEquals(List.of("新组"), onServer());

        // The list from before the reorder still shows both groups, each with 0 numbers.
        until(() -> shown(list), List.of("旧组 0", "新组 0"));
        row(list, 0).findViewById(R.id.tv_del).performClick();
        confirm(list, "delete");
        // Deleting the group the server no longer has is refused the same way.
        assertEquals("分组不存在", alert(list));
        // The refusal leaves both the shown rows and the local table unchanged.
        assertEquals(List.of("旧组 0", "新组 0"), shown(list));
        assertEquals(List.of("旧组", "新组"), local());
    }
}
