/*
 * Drives the notice-template screens end to end against the stub server. One template is already
 * on the server; the test adds a second through the add screen with a courier picked from the
 * company list, edits it after a search, drags it to the top on the sort screen and deletes the
 * other one. After each step it runs the background refresh the screens started, by hand, and
 * checks that the local template table matches the server's templates in their sort order. The
 * helpers lay out RecyclerViews so rows can be read, and poll through waitFor until screens or
 * tables settle.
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
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.velvafen.tzb123.AppTest;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.business.notice.ui.NoticeTemplateActivity;
import com.velvafen.tzb123.business.notice.ui.NoticeTemplateAddAndUpdateActivity;
import com.velvafen.tzb123.business.notice.ui.NoticeTemplatePaiXuActivity;
import com.velvafen.tzb123.business.toolbox.ui.ExpressCompanyActivity;
import com.velvafen.tzb123.service.SaveDataToDbService;
import com.velvafen.tzb123.source.database.CompanyDbSubscribe;
import com.velvafen.tzb123.source.database.NoticeTemplateDbSubscribe;
import com.velvafen.tzb123.stubserver.StationData;
import com.velvafen.tzb123.util.AccountUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.schedulers.Schedulers;

/** Notice templates: add with a courier company, search, edit, reorder, delete (template/*). */
public class NoticeTemplateTest extends AppTest {

    /**
     * Phone number of the fresh account the test registers; onServer reads that account's
     * templates.
     */
    private String account;

    /** Runs the next SaveDataToDbService the screens started, as the system would; its LOAD_BASE_DATA. */
    static int runService() throws InterruptedException {
        // Waits until a service start has been recorded, since the screens start the refresh
        // asynchronously.
        Intent intent = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertNotNull("no refresh started", intent);
        Robolectric.buildIntentService(SaveDataToDbService.class, intent).create().handleIntent();
        // The flag the screen put on the intent, 0 when absent; this test expects 3 after opening
        // the add screen with an empty company table or saving an edit, and 1 after a plain submit
        // or reorder.
        return intent.getIntExtra("LOAD_BASE_DATA", 0);
    }

    static RecyclerView rows(Activity a, int id) {
        RecyclerView r = a.findViewById(id);
        // Measuring and laying out in a fixed 1080 by 4000 box makes the view bind its rows
        // without a real window, so view holders exist to query.
        r.measure(0, 0);
        r.layout(0, 0, 1080, 4000);
        return r;
    }

    static View row(Activity a, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
        // throws for rows outside the box.
        return rows(a, R.id.recy_view).findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void confirm(Activity a, String tag) throws InterruptedException {
        // The dialog is shown through the fragment manager, so the test waits for its tag before
        // it can click.
        DialogFragment d = waitFor(() -> (DialogFragment) ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag));
        assertNotNull("dialog " + tag, d);
        click(d.getDialog().getWindow().getDecorView(), R.id.tv_define);
    }

    /** The title of the one template a search shows, once it is the expected one. */
    private static String found(Activity list, String title) {
        RecyclerView r = rows(list, R.id.recy_view);
        // Only a list narrowed to exactly one row counts; with zero or several rows, or the wrong
        // title, this returns null and the caller keeps waiting.
        View name = r.getAdapter().getItemCount() == 1 ? row(list, 0).findViewById(R.id.tv_template_name) : null;
        return name != null && title.equals(text(row(list, 0), R.id.tv_template_name)) ? title : null;
    }

    private List<String> onServer() {
        // Sorted by the server's sort field and formatted title/company/content, the same form
        // local() gives, so the two lists compare directly.
        return StationData.of(server).lists(account).templates.stream().sorted(Comparator.comparingInt(t -> t.sort))
                .map(t -> t.title + "/" + t.company + "/" + t.content).collect(Collectors.toList());
    }

    private static List<String> local() {
        return NoticeTemplateDbSubscribe.getList().subscribeOn(Schedulers.io()).blockingGet().stream()
                .map(t -> t.getTitle() + "/" + t.getCompany() + "/" + t.getContent()).collect(Collectors.toList());
    }

    /** The local table once it holds what the server holds (or as it is when that never happens). */
    private List<String> agreed() throws InterruptedException {
        // Also waits for 100 ms without server traffic, so the comparison is not made while an
        // upload is still under way.
        waitFor(() -> server.quietFor(100) && local().equals(onServer()));
        return local();
    }

    @Test
    public void addFindEditReorderAndDeleteATemplate() throws Exception {
        account = newPhone();
        registerOnServer(account, "pw0701");
        loginAs(account, "pw0701");
        // A first template created straight on the server before the app has seen it; it must come
        // first in both lists.
        post("template/add/", "account", account, "token", AccountUtil.getToken(), "title", "旧模板", "company", "顺丰速运", "content", "旧内容", "lat", "0", "lng", "0");

        // Emptying the company table leaves the add screen's courier picker nothing to show until
        // a refresh fills it.
        CompanyDbSubscribe.clearTable().subscribeOn(Schedulers.io()).blockingFirst();
        NoticeTemplateActivity list = start(NoticeTemplateActivity.class);
        click(list, R.id.add);
        NoticeTemplateAddAndUpdateActivity add = next(list, NoticeTemplateAddAndUpdateActivity.class);
        assertEquals(3, runService());
        // The courier picker lists from this table, so it must be filled before the picker opens.
        waitFor(() -> !CompanyDbSubscribe.getList().subscribeOn(Schedulers.io()).blockingGet().isEmpty());
        type(add, R.id.template_name, "到件通知");
        type(add, R.id.context, "您的快递已到，货号#货号位置#");
        click(add, R.id.courier);
        ExpressCompanyActivity companies = next(add, ExpressCompanyActivity.class);
        View zto = waitFor(() -> {
            RecyclerView r = rows(companies, R.id.ry_list);
            // Scans the laid-out children rather than adapter positions, returning the row that
            // shows 中通快递, or null to keep waiting.
            for (int i = 0; i < r.getChildCount(); i++) {
                View v = r.getChildAt(i).findViewById(R.id.tv_company);
                if (v != null && "中通快递".equals(((TextView) v).getText().toString())) return r.getChildAt(i);
            }
            return null;
        });
        zto.performClick();
        // Picking a company closes the picker and hands the name back to the add screen.
        assertTrue(companies.isFinishing());
        assertNotNull(waitFor(() -> "中通快递".equals(text(add.getWindow().getDecorView(), R.id.courier))));
        click(add, R.id.tv_submit);
        // the list screen reads only the local table, which holds the template before any refresh
        assertNotNull(waitFor(() -> local().contains("到件通知/中通快递/您的快递已到，货号#货号位置#")));
        assertEquals(1, runService());
        // Server order: the old template first, the new one second, and the local table must
        // follow it.
        assertEquals(List.of("旧模板/顺丰速运/旧内容", "到件通知/中通快递/您的快递已到，货号#货号位置#"), agreed());

        type(list, R.id.search_content, "到件");
        assertEquals("到件通知", waitFor(() -> found(list, "到件通知")));
        row(list, 0).findViewById(R.id.tv_edit).performClick();
        NoticeTemplateAddAndUpdateActivity edit = next(list, NoticeTemplateAddAndUpdateActivity.class);
        assertEquals("中通快递", text(edit.getWindow().getDecorView(), R.id.courier));
        type(edit, R.id.context, "请凭#货号位置#取件");
        click(edit, R.id.tv_submit);
        assertNotNull(waitFor(() -> local().contains("到件通知/中通快递/请凭#货号位置#取件")));
        // Saving an edit starts two refreshes, first with flag 3 and then with flag 1, and both
        // are run in that order.
        assertEquals(3, runService());
        assertEquals(1, runService());
        assertEquals(List.of("旧模板/顺丰速运/旧内容", "到件通知/中通快递/请凭#货号位置#取件"), agreed());

        click(list, R.id.paixu);
        NoticeTemplatePaiXuActivity sort = next(list, NoticeTemplatePaiXuActivity.class);
        // the screen sets its adapter once the templates have loaded
        waitFor(() -> rows(sort, R.id.recy_view).getAdapter() != null && rows(sort, R.id.recy_view).getAdapter().getItemCount() == 2);
        RecyclerView r = rows(sort, R.id.recy_view);
        // The sort screen keeps its ItemTouchHelper in a private field, and the helper keeps its
        // callback in mCallback; reflection reaches the callback so a drag can be played without
        // touch events.
        Field helper = NoticeTemplatePaiXuActivity.class.getDeclaredField("itemTouchHelper");
        helper.setAccessible(true);
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) callback.get(helper.get(sort));
        // Moves the row at position 1 onto position 0, so the new template goes first.
        drag.onMove(r, r.findViewHolderForAdapterPosition(1), r.findViewHolderForAdapterPosition(0));
        // The drag is then ended on the row now at position 0; a refresh with flag 1 follows, and
        // afterwards the two templates are expected in swapped order.
        drag.clearView(r, r.findViewHolderForAdapterPosition(0));
        assertEquals(1, runService());
        assertEquals(List.of("到件通知/中通快递/请凭#货号位置#取件", "旧模板/顺丰速运/旧内容"), agreed());

        type(list, R.id.search_content, "旧");
        assertEquals("旧模板", waitFor(() -> found(list, "旧模板")));
        row(list, 0).findViewById(R.id.tv_del).performClick();
        confirm(list, "delete");
        // Waits for the deletion to reach the server before agreed() compares the two lists.
        waitFor(() -> onServer().size() == 1);
        assertEquals(List.of("到件通知/中通快递/请凭#货号位置#取件"), agreed());
    }
}
