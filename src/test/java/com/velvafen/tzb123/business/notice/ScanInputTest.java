/*
 * Exercises the scan-input screen of the group-notice flow on a simulated PDA: barcodes arrive as
 * the scanner's broadcast, phone numbers are typed, and each waybill is paired with the next
 * number and pickup code. Setup gives every test a back camera, camera permission and a freshly
 * registered, logged-in station. Screens are driven through ActivityControllers so the test can
 * pause, stop, restart and resume the calling list by hand; that is how the group list comes to
 * show entries made on the scan and add-code screens. The rows helper reads one column from every
 * row and sorts it, so assertions do not depend on row order.
 */
package com.velvafen.tzb123.business.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.velvafen.tzb123.AppTest;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.business.notice.ui.GroupNoticeActivity;
import com.velvafen.tzb123.business.notice.ui.GroupNoticeAddCodeActivity;
import com.velvafen.tzb123.business.notice.ui.NoticeScanInputActivity;
import com.velvafen.tzb123.source.database.CustomerDbSubscribe;
import com.velvafen.tzb123.source.database.NoticeDbSubscribe;
import com.velvafen.tzb123.source.database.table.CustomerTable;
import com.velvafen.tzb123.util.AccountUtil;
import com.velvafen.tzb123.view.ItemNumberAddAndSubtractView;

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
import java.util.List;

/** Numbers and waybills scanned (PDA scanner) or typed into the notice list, and a waybill added to one entry. */
@Config(qualifiers = "w360dp-h1600dp")
public class ScanInputTest extends AppTest {

    /**
     * The station account registered in setup; the stock search sends it.
     */
    private String station;

    @Before
    public void pdaWithCamera() throws Exception {
        // Sets the device brand and registers camera 0 as back-facing before any screen starts,
        // and grants camera permission up front so no prompt appears.
        ShadowBuild.setBrand("UBX");
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        station = newPhone();
        registerOnServer(station, "pw0001");
        loginAs(station, "pw0001");
    }

    /** The PDA scanner's broadcast of a decoded barcode. */
    private static void pdaScan(String code) {
        // The code travels in the "barcode_string" extra; idle lets the receivers run on the main
        // looper before the caller goes on.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.intent.ACTION_DECODE_DATA").putExtra("barcode_string", code));
        idle();
    }

    private static void typePhone(NoticeScanInputActivity scan, String phone) throws InterruptedException {
        click(scan, R.id.img_edit_phone);
        type(scan, R.id.ed_phone, phone);
        click(scan, R.id.tv_confirm_phone);
        // Confirming the number sends a request, and waiting for 50 ms of server quiet keeps the
        // next scan from racing it.
        waitFor(() -> server.quietFor(50));
    }

    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> screen) throws InterruptedException {
        // Robolectric does not launch activities by itself, so the intent is taken from the
        // caller's shadow, its target is checked, and the screen is built from that same intent
        // and set up through resume.
        Intent intent = waitFor(() -> shadowOf(from).getNextStartedActivity());
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The texts of view id in all the list's rows, scrolling to each, sorted. */
    private static List<String> rows(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling to each position and idling binds that row, since only rows in view have
            // holders.
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // Skipped rows make the result shorter than the item count, which is why callers wait
            // on its size.
            if (row == null) continue; // not laid out yet
            View v = row.itemView.findViewById(id);
            // The pickup-code column is a custom view read with getItemNumber; every other column
            // is a TextView whose text is stripped of surrounding spaces.
            texts.add(v instanceof TextView ? ((TextView) v).getText().toString().strip() : ((ItemNumberAddAndSubtractView) v).getItemNumber());
        }
        // Natural order, so empty strings sort first.
        texts.sort(null);
        return texts;
    }

    private static String shown(String phone) {
        // Groups a number as 3, 4 and the rest: 13900000001 becomes 139-0000-0001, the way rows
        // show numbers.
        return phone.replaceFirst("(\\d{3})(\\d{4})(\\d+)", "$1-$2-$3");
    }

    @Test
    public void scannedWaybillsPairWithNumbersUnderTheNextPickupCodesRepeatsAreFlaggedAndTheListGoesBack() throws Exception {
        ActivityController<GroupNoticeActivity> groupScreen = Robolectric.buildActivity(GroupNoticeActivity.class).setup();
        click(groupScreen.get(), R.id.img_scan);
        ActivityController<NoticeScanInputActivity> scanScreen = open(groupScreen.get(), NoticeScanInputActivity.class);
        // While the scan screen covers it, the list is paused and stopped as it would be on a
        // device; restart and resume later make it reload.
        groupScreen.pause().stop();
        NoticeScanInputActivity scan = scanScreen.get();
        for (int id : new int[]{R.id.lamp, R.id.lamp, R.id.fangda, R.id.suoxiao}) click(scan, id); // torch and zoom
        click(scan, R.id.cb_ruku); // waybills too, and each pair is stocked in
        ItemNumberAddAndSubtractView nextCode = scan.findViewById(R.id.add_subtract_view);
        int n = nextCode.getmThirdNumber();
        // Strips the trailing counter from the shown code to get its prefix: with a counter of 5,
        // the prefix is everything before that final 5, and expected codes are rebuilt below as
        // prefix plus counter.
        String day = nextCode.getItemNumber().replaceFirst(n + "$", "");
        RecyclerView list = scan.findViewById(R.id.recy_view);
        String a = newPhone(), b = newPhone();
        // The third pair reuses the first number, which makes the screen ask for confirmation
        // before adding it.
        String[][] pairs = {{"YT8000000001", a}, {"YT8000000002", b}, {"YT8000000003", a}};
        for (int i = 0; i < 3; i++) {
            pdaScan(pairs[i][0]);
            typePhone(scan, pairs[i][1]);
            int added = i + 1;
            // For the third pair the count does not rise until the repeat dialog is confirmed, so
            // only the first two waits check the count.
            waitFor(() -> added == 3 || list.getAdapter().getItemCount() == added);
        }
        DialogFragment repeat = waitFor(() -> (DialogFragment) scan.getSupportFragmentManager().findFragmentByTag("delete"));
        assertTrue(((TextView) repeat.getDialog().findViewById(R.id.tv_content)).getText().toString().startsWith("手机号码重复"));
        click(repeat.getDialog().getWindow().getDecorView(), R.id.tv_define);

        waitFor(() -> rows(list, R.id.tv_phone_numbers).size() == 3);
        // The repeated number shows a (2) count on both of its rows, and sorting puts those rows
        // first.
        assertEquals(List.of(shown(a) + "(2)", shown(a) + "(2)", shown(b)), rows(list, R.id.tv_phone_numbers));
        // Each pair gets one pickup code, consecutive from the starting counter, and the next code
        // has moved past all three.
        assertEquals(List.of(day + n, day + (n + 1), day + (n + 2)), rows(list, R.id.add_subtract_views));
        assertEquals(day + (n + 3), nextCode.getItemNumber());
        // Searching the server's stock by the third waybill confirms that the pair was stocked in
        // with its code and number.
        JsonArray stocked = post("stock/search/", "account", station, "token", AccountUtil.getToken(), "time", "3", "keyword", "YT8000000003", "p", "1", "ps", "9").getAsJsonArray("data_list");
        assertEquals(day + (n + 2), stocked.get(0).getAsJsonObject().get("stock_number").getAsString());
        assertEquals(a, stocked.get(0).getAsJsonObject().get("stock_phone").getAsString());

        click(scan, R.id.toobarback);
        assertTrue(scan.isFinishing());
        // The scan screen is destroyed before the list restarts, and the list then loads the three
        // entries again.
        scanScreen.pause().stop().destroy();
        groupScreen.restart().resume();
        RecyclerView back = groupScreen.get().findViewById(R.id.recy_view);
        waitFor(() -> rows(back, R.id.tv_phone_numbers).size() == 3);
        assertEquals(List.of(shown(a) + "(2)", shown(a) + "(2)", shown(b)), rows(back, R.id.tv_phone_numbers));
    }

    @Test
    public void aWaybillScannedInAddCodeArrivesOnItsEntry() throws Exception {
        ActivityController<GroupNoticeActivity> groupScreen = Robolectric.buildActivity(GroupNoticeActivity.class).setup();
        click(groupScreen.get(), R.id.img_scan);
        ActivityController<NoticeScanInputActivity> scanScreen = open(groupScreen.get(), NoticeScanInputActivity.class);
        groupScreen.pause().stop();
        String c = newPhone();
        typePhone(scanScreen.get(), c); // a number without a waybill
        RecyclerView scanned = scanScreen.get().findViewById(R.id.recy_view);
        // Waits until the typed number shows as the only row before leaving.
        waitFor(() -> rows(scanned, R.id.tv_phone_numbers).equals(List.of(shown(c))));
        click(scanScreen.get(), R.id.toobarback);
        scanScreen.pause().stop().destroy();
        groupScreen.restart().resume();

        RecyclerView list = groupScreen.get().findViewById(R.id.recy_view);
        // A row without a waybill shows prompt text in its waybill column, and clicking it opens
        // the add-code screen.
        waitFor(() -> rows(list, R.id.tv_waybill_number).equals(List.of("点击可录入单号")));
        click(list.getChildAt(0), R.id.tv_waybill_number);
        GroupNoticeAddCodeActivity addCode = open(groupScreen.get(), GroupNoticeAddCodeActivity.class).get();
        groupScreen.pause().stop();
        click(addCode, R.id.lamp);
        // A scan on the add-code screen finishes it at once and stores the waybill in the entry's
        // P2 field, checked below through the local notice table by phone.
        pdaScan("ZT4455667788");
        assertTrue(addCode.isFinishing());
        waitFor(() -> "ZT4455667788".equals(NoticeDbSubscribe.loadDataByPhone(c).subscribeOn(Schedulers.io()).blockingGet().get(0).getP2()));
        groupScreen.restart().resume();
        // After the restart the list shows the waybill masked, keeping its first four and last
        // four characters.
        assertEquals(List.of("ZT44****7788"), waitFor(() -> rows(list, R.id.tv_waybill_number).equals(List.of("ZT44****7788")) ? rows(list, R.id.tv_waybill_number) : null));
        assertEquals(List.of(shown(c)), rows(list, R.id.tv_phone_numbers));
    }

    @Test
    public void aNumberWithoutAWaybillShowsNoOtherRowsWaybill() throws Exception {
        // Built directly, with no list screen behind it.
        NoticeScanInputActivity scan = Robolectric.buildActivity(NoticeScanInputActivity.class).setup().get();
        click(scan, R.id.cb_ruku);
        pdaScan("YT9000000001");
        typePhone(scan, newPhone());
        click(scan, R.id.cb_ruku); // waybills off: the next number goes in alone
        typePhone(scan, newPhone());
        RecyclerView list = scan.findViewById(R.id.recy_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Sorted, so the empty waybill of the second number comes before the masked one of the
        // first; a number typed with waybills off takes no waybill from an earlier row.
        assertEquals(List.of("", "YT90*****0001"), rows(list, R.id.tv_waybill_number));
    }

    @Test
    public void fourDigitsTypedFindAKnownCustomerWhoseEntryIsTagged() throws Exception {
        String d = newPhone();
        CustomerTable blocked = new CustomerTable();
        blocked.setPhone(d);
        blocked.setName("王五");
        blocked.setPhotoType(2); // blacklist
        // The customer goes straight into the local table, so the lookup finds it without the
        // server.
        CustomerDbSubscribe.insert(blocked).subscribeOn(Schedulers.io()).blockingFirst();
        NoticeScanInputActivity scan = Robolectric.buildActivity(NoticeScanInputActivity.class).setup().get();
        click(scan, R.id.ys_hm);
        // For an eleven-digit number, substring(7) is its last four digits.
        type(scan, R.id.ed_phone_yshm, d.substring(7));
        click(scan, R.id.tv_confirm_phone_yshm);
        // A match opens a dialog listing the customers whose numbers end in those digits.
        DialogFragment found = waitFor(() -> (DialogFragment) scan.getSupportFragmentManager().findFragmentByTag("store"));
        RecyclerView numbers = found.getDialog().findViewById(R.id.ry_group_list);
        assertEquals(List.of(d), rows(numbers, R.id.ub_phone));
        // The tv_del button in the dialog's row adds that number to the list.
        click(numbers.getChildAt(0), R.id.tv_del);
        RecyclerView list = scan.findViewById(R.id.recy_view);
        // Waits until the row's tag column has text; the tag marks the stored customer.
        assertEquals(List.of("黑名单"), waitFor(() -> rows(list, R.id.img_black_tag).isEmpty() ? null : rows(list, R.id.img_black_tag)));
        assertEquals(List.of(shown(d)), rows(list, R.id.tv_phone_numbers));
    }
}
