/*
 * End-to-end checks of the station's stock screens against the server that the test helpers post
 * to. Each test registers and logs in a new phone number. Waybills are stocked in by a broadcast
 * scan or by typing, and signed out through the camera recognizer callbacks. The tests then check
 * that statistics, day records, search and the waybill inquiry agree with each other and with the
 * server. Screens are opened as a user would, then rebuilt with Robolectric controllers from the
 * intents their parent started, so a test can pause or resume them. Later assertions depend on
 * earlier steps: the statistics count what the same test stocked in and out.
 */
package com.velvafen.tzb123.business.toolbox.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velvafen.tzb123.AppTest;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.business.home.ui.HomeActivity;
import com.velvafen.tzb123.business.home.ui.NoticeFragment;
import com.velvafen.tzb123.business.toolbox.signed.ui.OutputStockActivity;
import com.velvafen.tzb123.business.toolbox.stock.ui.InputStockActivity;
import com.velvafen.tzb123.business.toolbox.stock.ui.StatisticsActivity;
import com.velvafen.tzb123.business.toolbox.stock.ui.StockRecordActivity;
import com.velvafen.tzb123.business.toolbox.stock.ui.StockSearchActivity;
import com.velvafen.tzb123.business.toolbox.ui.ExpressCompanyActivity;
import com.velvafen.tzb123.business.toolbox.ui.ExpressInquireActivity;
import com.velvafen.tzb123.business.toolbox.ui.ExpressQueryActivity;
import com.velvafen.tzb123.business.toolbox.ui.OutputStockFragment;
import com.velvafen.tzb123.business.toolbox.ui.ScanNumberFragment;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.source.database.CompanyDbSubscribe;
import com.velvafen.tzb123.source.database.table.CompanyTable;
import com.velvafen.tzb123.util.AccountUtil;
import com.velvafen.tzb123.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.google.gson.JsonObject;
import com.intsig.exp.sdk.IRecogStatusListener;

import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamera;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Stock in (PDA and typed), stock out, statistics, records, search, edit and delete, and the waybill inquiry. */
@Config(qualifiers = "w360dp-h1600dp")
public class StockTest extends AppTest {

    /**
     * The account of the current test, set in the setup and sent as the "account" field of every
     * server call.
     */
    private String phone;

    @Before
    public void pdaWithCamera() throws Exception {
        // The brand, one back-facing camera and the camera permission are all set before any
        // screen is created, since every screen in these tests is started after this setup.
        ShadowBuild.setBrand("UBX");
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        phone = newPhone();
        registerOnServer(phone, "pw0001");
        loginAs(phone, "pw0001");
    }

    /** The PDA scanner's broadcast of a decoded barcode. */
    static void pdaScan(String code) {
        // The scan arrives as an app-wide broadcast with the code in "barcode_string". idle() lets
        // the registered receiver handle it before the test reads any list.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.intent.ACTION_DECODE_DATA").putExtra("barcode_string", code));
        idle();
    }

    /** The camera recognizer reading the same text twice, which counts as a scan. */
    static void cameraReads(IRecogStatusListener page, String text) {
        page.onRecognizeExp(text, 0);
        page.onRecognizeExp(text, 0);
        idle();
    }

    /** The screen {@code from} started, with its controller to pause and resume it. */
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> screen) throws InterruptedException {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call gets the
        // next screen started. setup() runs create, start and resume on a new instance built from
        // that same intent.
        Intent intent = waitFor(() -> shadowOf(from).getNextStartedActivity());
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) throws InterruptedException {
        // A fragment counts only once its view exists; returning null keeps the wait going.
        return waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            }
            return null;
        });
    }

    /** The texts of view id in the list's rows, top to bottom. */
    static List<String> rows(View list, int id) {
        // Only children that are laid out are read, so rows scrolled off screen are missed; the
        // tall screen in @Config leaves room for every row these tests create.
        RecyclerView r = list instanceof RecyclerView ? (RecyclerView) list : ((PullLoadMoreRecyclerView) list).getRecyclerView();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < r.getChildCount(); i++) {
            TextView t = r.getChildAt(i).findViewById(id); // none in a section header
            if (t != null) texts.add(t.getText().toString());
        }
        return texts;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens a screen from the home page's notice tab, as the user does. */
    private static <T extends Activity> ActivityController<T> fromHome(int button, Class<T> screen) throws InterruptedException {
        HomeActivity home = start(HomeActivity.class);
        click(fragment(home, NoticeFragment.class).getView(), button);
        return open(home, screen);
    }

    private JsonObject serverSearch(String waybill) throws Exception {
        // time "3", page 1 and page size 20 are the same query values each caller relies on when
        // reading data_list from the answer.
        return post("stock/search/", "account", phone, "token", AccountUtil.getToken(), "time", "3", "keyword", waybill, "p", "1", "ps", "20");
    }

    @Test
    public void stockInOutSearchEditAndTheStatisticsAndRecordsAgree() throws Exception {
        InputStockActivity input = fromHome(R.id.img_13, InputStockActivity.class).get();
        View inList = input.findViewById(R.id.ry_number_list);
        pdaScan("YT9000000001");
        // a row comes with the server's answer, so each waybill goes in after the one before is listed
        waitFor(() -> rows(inList, R.id.tv_input_status).size() == 1);
        for (String typed : new String[]{"YT9000000002", "YT9000000003"}) {
            // The count is copied into an effectively final local so the wait's lambda can compare
            // against the count from before the click.
            int before = rows(inList, R.id.tv_input_status).size();
            click(input, R.id.input);
            type(input, R.id.ed_waybill, typed);
            click(input, R.id.tv_confirm_waybill);
            waitFor(() -> rows(inList, R.id.tv_input_status).size() > before);
        }
        assertEquals(List.of("YT9000000001", "YT9000000002", "YT9000000003"), rows(inList, R.id.tv_waybill_number));
        assertEquals(List.of("入库成功", "入库成功", "入库成功"), rows(inList, R.id.tv_input_status));

        OutputStockFragment output = fragment(fromHome(R.id.img_14, OutputStockActivity.class).get(), OutputStockFragment.class);
        cameraReads(output, "YT9000000002");
        View outList = output.getView().findViewById(R.id.ry_list);
        // The wait returns the status list only once it is non-empty, so the assertion sees the
        // first answer rather than an empty list.
        assertEquals(List.of("签收成功"), waitFor(() -> rows(outList, R.id.tv_input_status).isEmpty() ? null : rows(outList, R.id.tv_input_status)));

        // statistics: today's row; the scan button hands the scanned waybill back to the search field
        ActivityController<StatisticsActivity> statsScreen = fromHome(R.id.img_12, StatisticsActivity.class);
        StatisticsActivity stats = statsScreen.get();
        View statList = stats.findViewById(R.id.recy_view);
        // Three waybills were stocked in and one signed out, so the single row for today must read
        // 3 in, 1 out and 2 in stock, in the order the next assertion lists the columns.
        waitFor(() -> rows(statList, R.id.name_input).size() == 1);
        assertEquals(List.of(DateUtil.dateToString(new Date(), "yyyy-MM-dd")), rows(statList, R.id.name_date));
        assertEquals(List.of("3", "1", "2"), List.of(rows(statList, R.id.name_input).get(0), rows(statList, R.id.name_output).get(0), rows(statList, R.id.name_stock).get(0)));
        click(stats, R.id.scan);
        ExpressQueryActivity query = open(stats, ExpressQueryActivity.class).get();
        // The statistics screen is paused and stopped while the scanner is on top, then restarted
        // and resumed, as on a real return. The scanned waybill must be in its search field
        // afterwards.
        statsScreen.pause().stop();
        cameraReads(fragment(query, ScanNumberFragment.class), "YT9000000003");
        statsScreen.restart().resume();
        assertEquals("YT9000000003", text(stats, R.id.searchEit));
        click(stats, R.id.btnSearch);
        // The search button starts the stock search screen. There the unsigned waybill 3 is the
        // only match.
        View found = open(stats, StockSearchActivity.class).get().findViewById(R.id.recy_view);
        waitFor(() -> rows(found, R.id.sl_code).size() == 1);
        assertEquals(List.of("YT9000000003"), rows(found, R.id.sl_code));
        assertEquals(List.of("未扫签收"), rows(found, R.id.sl_state));

        // the day's records: two in stock and one out, as the statistics said
        statList.findViewById(R.id.name_date).performClick();
        // Clicking today's date in the statistics row opens that day's records, where the 出库 and
        // 库存 counts must repeat the statistics' 1 and 2.
        StockRecordActivity records = open(stats, StockRecordActivity.class).get();
        View recList = records.findViewById(R.id.recy_view);
        waitFor(() -> rows(recList, R.id.sl_code).size() == 2);
        assertEquals("出库1件", text(records, R.id.out).trim());
        assertEquals("库存2件", text(records, R.id.kc).trim());
        // Waybill 3 is listed above waybill 1, the later stock-in first.
        assertEquals(List.of("快递单号：YT9000000003", "快递单号：YT9000000001"), rows(recList, R.id.sl_code));
        click(records, R.id.out);
        // The state column reading only 已签收 marks the switch to the signed-out tab, and only then
        // are the codes returned.
        assertEquals(List.of("快递单号：YT9000000002"), waitFor(() -> rows(recList, R.id.sl_state).equals(List.of("已签收")) ? rows(recList, R.id.sl_code) : null));
        // Clicking the code copies the bare waybill to the clipboard, without the 快递单号： prefix
        // shown in the row.
        click(((RecyclerView) ((PullLoadMoreRecyclerView) recList).getRecyclerView()).getChildAt(0), R.id.sl_code);
        ClipboardManager clipboard = (ClipboardManager) records.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("YT9000000002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // no screen of this version edits a record: the records' presenter sets the pickup code
        String id = serverSearch("YT9000000001").getAsJsonArray("data_list").get(0).getAsJsonObject().get("stock_id").getAsString();
        // The edit goes through the presenter with the record's stock_id. Given "A-1-1001", the
        // row afterwards shows 货号：A11001, with the dashes removed.
        records.getMvpPresenter().editStock(id, "A-1-1001");
        // The "success_alert" fragment is the sign that the edit finished, so the tab switch waits
        // for it.
        waitFor(() -> records.getSupportFragmentManager().findFragmentByTag("success_alert"));
        click(records, R.id.kc);
        assertEquals("货号：A11001", waitFor(() -> rows(recList, R.id.sl_no).contains("货号：A11001") ? "货号：A11001" : null));

        // delete the edited record from the 库存 tab, where it is the second row
        RecyclerView inStock = ((PullLoadMoreRecyclerView) recList).getRecyclerView();
        // The row index comes from the sl_code texts, which equals the child index only while
        // every child of this list has an sl_code view.
        click(inStock.getChildAt(rows(recList, R.id.sl_code).indexOf("快递单号：YT9000000001")), R.id.tv_del);
        DialogFragment confirm = (DialogFragment) records.getSupportFragmentManager().findFragmentByTag("delete");
        click(confirm.getDialog().getWindow().getDecorView(), R.id.tv_define);
        // One row must remain, and the server search for the deleted waybill must return an empty
        // data_list.
        assertEquals(List.of("快递单号：YT9000000003"), waitFor(() -> rows(recList, R.id.sl_code).size() == 1 ? rows(recList, R.id.sl_code) : null));
        assertEquals(0, serverSearch("YT9000000001").getAsJsonArray("data_list").size());
    }

    private void stockOnServer(String path, String waybill) throws Exception {
        // The server must answer status 1. Pickup number "8-1002" is what the inquiry test expects
        // back in the stock-in history line.
        assertEquals(1, post(path, "account", phone, "token", AccountUtil.getToken(), "barcode", waybill, "number", "8-1002", "phone", "").get("status").getAsInt());
    }

    @Test
    public void onlyWhatIsOutMayComeInAndOnlyWhatIsInMayGoOut() throws Exception {
        stockOnServer("stock/input/", "YT9000000011"); // from another device of the station
        ActivityController<InputStockActivity> inputScreen = fromHome(R.id.img_13, InputStockActivity.class);
        pdaScan("YT9000000011");
        View inList = inputScreen.get().findViewById(R.id.ry_number_list);
        // The broadcast scan of a waybill already stocked on the server must be refused with
        // 该单号已入库.
        assertEquals(List.of("该单号已入库"), waitFor(() -> rows(inList, R.id.tv_input_status).isEmpty() ? null : rows(inList, R.id.tv_input_status)));
        // Stock-in is fully destroyed before stock-out opens, so only the new stock-in screen is
        // alive when the last scan is broadcast.
        inputScreen.pause().stop().destroy();

        OutputStockFragment output = fragment(fromHome(R.id.img_14, OutputStockActivity.class).get(), OutputStockFragment.class);
        cameraReads(output, "YT9000000011");
        cameraReads(output, "YT9000000012");
        View outList = output.getView().findViewById(R.id.ry_list);
        waitFor(() -> rows(outList, R.id.tv_input_status).size() == 2);
        // The two answers are compared as a set because they may be listed in either order.
        // Waybill 11 signs out; waybill 12 was never stocked, so it is 不在库存中.
        assertEquals(Set.of("签收成功", "该单号不在库存中"), new HashSet<>(rows(outList, R.id.tv_input_status)));

        InputStockActivity again = fromHome(R.id.img_13, InputStockActivity.class).get();
        // Once signed out, the same waybill may be stocked in again.
        pdaScan("YT9000000011");
        View againList = again.findViewById(R.id.ry_number_list);
        assertEquals(List.of("入库成功"), waitFor(() -> rows(againList, R.id.tv_input_status).isEmpty() ? null : rows(againList, R.id.tv_input_status)));
    }

    @Test
    public void anInquiryShowsAWaybillsStockHistoryAndTheServersNoRecordForAnUnknownOne() throws Exception {
        // Stocked in and then out on the server, the waybill's history must hold two entries.
        stockOnServer("stock/input/", "YT9000000021");
        stockOnServer("stock/output/", "YT9000000021");
        CompanyTable company = new CompanyTable();
        company.setId(1L);
        company.setTitle("中通快递");
        company.setInitial("Z");
        company.setHot(1);
        // blockingFirst waits for the insert on the io scheduler, so the company is stored before
        // the picker screen loads.
        CompanyDbSubscribe.insert(List.of(company)).subscribeOn(Schedulers.io()).blockingFirst();

        ExpressInquireActivity inquire = fromHome(R.id.img_10, ExpressInquireActivity.class).get();
        click(inquire, R.id.ed_company);
        View companies = open(inquire, ExpressCompanyActivity.class).get().findViewById(R.id.ry_list);
        waitFor(() -> rows(companies, R.id.tv_company).size() == 2); // under 常用快递 and under Z
        ((RecyclerView) companies).getChildAt(1).performClick(); // 0 is the header 常用快递
        assertEquals("中通快递", waitFor(() -> text(inquire, R.id.ed_company).isEmpty() ? null : text(inquire, R.id.ed_company)));
        click(inquire, R.id.img_scan);
        cameraReads(fragment(open(inquire, ExpressQueryActivity.class).get(), ScanNumberFragment.class), "YT9000000021");
        assertEquals("YT9000000021", waitFor(() -> text(inquire, R.id.ed_code).isEmpty() ? null : text(inquire, R.id.ed_code)));
        click(inquire, R.id.tv_inquire);
        View history = inquire.findViewById(R.id.ry_result);
        waitFor(() -> rows(history, R.id.tv_content).size() == 2);
        // The sign-out entry comes above the stock-in entry, and the stock-in entry carries the
        // pickup number given to stockOnServer.
        assertEquals(List.of("快件已出库签收", "快件已入库，取件码 8-1002"), rows(history, R.id.tv_content));

        type(inquire, R.id.ed_code, "YT9000000029");
        click(inquire, R.id.tv_inquire);
        // An unknown waybill yields the server's no-record message as an alert instead of history
        // rows.
        assertEquals("暂无该单号的物流记录", alert(inquire));
    }
}
