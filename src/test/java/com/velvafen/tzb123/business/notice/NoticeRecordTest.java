/*
 * Checks the notice record screens against what the stub server logged for one account's sends:
 * the record list and its details, per-day statistics and delivery states with resending of a
 * failed number, the advanced query, the bill, SMS replies and the WeChat follow QR code. Each
 * test registers and logs in a fresh account, credits it through NoticeCalls and grants CALL_PHONE
 * and WRITE_EXTERNAL_STORAGE so dialling and saving go ahead. Most tests seed notices with
 * sendThree, which posts straight to send/, then open screens from Home's notice tab through
 * fromHome. The local list, rows and dialog helpers lay out lists and wait for dialogs so rows and
 * buttons can be read and clicked. Gallery, registered under the media authority, receives images
 * the WeChat screen saves.
 */
package com.velvafen.tzb123.business.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mmkv.MMKV;
import com.velvafen.tzb123.AppTest;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.business.home.ui.HomeActivity;
import com.velvafen.tzb123.business.home.ui.NoticeFragment;
import com.velvafen.tzb123.business.mine.bill.ui.BillActivity;
import com.velvafen.tzb123.business.notice.ui.GroupNoticeActivity;
import com.velvafen.tzb123.business.notice.ui.NoticeQuerySeniorActivity;
import com.velvafen.tzb123.business.notice.ui.NoticeRecordActivity;
import com.velvafen.tzb123.business.notice.ui.NoticeRecordDetailsActivity;
import com.velvafen.tzb123.business.notice.ui.NoticeSmsReplyActivity;
import com.velvafen.tzb123.business.notice.ui.NoticeStateActivity;
import com.velvafen.tzb123.business.notice.ui.NoticeStateStatisticalActivity;
import com.velvafen.tzb123.business.notice.ui.NoticeWeChatActivity;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.source.database.NoticeTemplateDbSubscribe;
import com.velvafen.tzb123.source.database.table.NoticeTemplateTable;
import com.velvafen.tzb123.stubserver.NoticeCalls;
import com.velvafen.tzb123.stubserver.RecordCalls;
import com.velvafen.tzb123.util.AccountUtil;
import com.velvafen.tzb123.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

/** Records, delivery states and 补发, statistics, query, SMS replies, WeChat QR and the bill of what the account sent. */
public class NoticeRecordTest extends AppTest {

    /**
     * Number registered in station(); server lookups are made by it.
     */
    private String account;

    @Before
    public void station() throws Exception {
        account = newPhone();
        registerOnServer(account, "pw1001");
        loginAs(account, "pw1001");
        // A credit of 10 messages; the bill test expects 6 left after three sends and one resend.
        NoticeCalls.of(server).credit(account, 10, 0);
        // Without these grants, calling a number and saving an image would not go ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Three notices as GroupNoticeActivity sends them; the one to …0004 fails (its phone is off). */
    private void sendThree() throws Exception {
        // Each comma-separated entry is phone#article with an optional third field; 13900000002
        // carries YT100, which the query test searches by, and its article A-3-8 is shown as A38.
        post("send/", "account", account, "token", AccountUtil.getToken(), "sms", "1", "call", "0", "company", "驿站", "content", "请凭#货号位置#取件",
                "phone", "13900000001#A-3-7,13900000002#A-3-8#YT100,13900000004#A-3-9,");
    }

    private static NoticeFragment noticeTab(HomeActivity home) throws InterruptedException {
        // The fragment may not have a view right after Home starts, so it is polled for.
        return waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof NoticeFragment && f.getView() != null) return (NoticeFragment) f;
            return null;
        });
    }

    /** Opens the screen behind a tile of the notice tab, as a tap there does. */
    private static <T extends Activity> T fromHome(HomeActivity home, int tile, Class<T> screen) throws InterruptedException {
        click(noticeTab(home).getView(), tile);
        return next(home, screen);
    }

    private static RecyclerView list(Activity a, int id) {
        // Some screens wrap their list in a PullLoadMoreRecyclerView, so the inner RecyclerView is
        // taken from it.
        View v = a.findViewById(id);
        RecyclerView r = v instanceof PullLoadMoreRecyclerView ? ((PullLoadMoreRecyclerView) v).getRecyclerView() : (RecyclerView) v;
        // A fixed measure and layout make view holders exist, so findViewHolderForAdapterPosition
        // can return rows; it is redone on every call so rows reflect the latest data.
        r.measure(0, 0);
        r.layout(0, 0, 1080, 4000);
        return r;
    }

    /** The list once it holds n rows of data (the empty view is no row). */
    private static RecyclerView rows(Activity a, int id, int n) throws InterruptedException {
        // The empty view is an adapter item holding tv_hint, so a count of 1 alone could be that
        // view; row 0 must also lack tv_hint unless n is 0.
        assertNotNull(waitFor(() -> {
            RecyclerView r = list(a, id);
            return r.getAdapter().getItemCount() == n && (n == 0 || r.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_hint) == null) ? r : null;
        }));
        // The list is laid out once more so the caller reads rows matching the last check.
        return list(a, id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(RecyclerView r, int position, int id) {
        return text(r.findViewHolderForAdapterPosition(position).itemView, id);
    }

    /**
     * Waits for a dialog under the tag whose Dialog exists; a LoadingDialogFragment under it is
     * not accepted.
     */
    private static View dialog(FragmentActivity a, String tag) throws InterruptedException {
        DialogFragment d = waitFor(() -> {
            Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
            return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && !(f instanceof LoadingDialogFragment) ? (DialogFragment) f : null;
        });
        assertNotNull("dialog " + tag, d);
        // The dialog window's decor view is returned so buttons can be found in it by id.
        return d.getDialog().getWindow().getDecorView();
    }

    /**
     * tv_define is the confirm button of these dialogs.
     */
    private static void confirm(FragmentActivity a, String tag) throws InterruptedException {
        click(dialog(a, tag), R.id.tv_define);
    }

    private static Intent called(Activity a) throws InterruptedException {
        // The dial must be the next activity started and an ACTION_CALL, not merely a dialer.
        Intent call = waitFor(() -> shadowOf(a).getNextStartedActivity());
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call;
    }

    @Test
    public void aSendFromTheAppShowsAsARecordWhoseNumbersCanBeCalledResentAndDeleted() throws Exception {
        NoticeTemplateTable template = new NoticeTemplateTable();
        template.setId(7L);
        template.setTitle("取件");
        template.setCompany("驿站");
        template.setContent("请凭#货号位置#取件");
        template.setTime(0L);
        // The template table is cleared so the inserted template with id 7 is the only one, and
        // GROUP_TEMPLETE_ID below points compose at it.
        NoticeTemplateDbSubscribe.clearTable().subscribeOn(Schedulers.io()).blockingFirst();
        NoticeTemplateDbSubscribe.insert(template).subscribeOn(Schedulers.io()).blockingFirst();
        MMKV.defaultMMKV().encode("GROUP_TEMPLETE_ID", 7L);
        // With these seeds the three numbers get articles A37, A38 and A39, as the details check
        // below expects.
        MMKV.defaultMMKV().encode("ARTICLE_FIRST", "A");
        MMKV.defaultMMKV().encode("ARTICLE_SESOND", "3");
        MMKV.defaultMMKV().encode("ARTICLE_THIRD", 7);
        GroupNoticeActivity g = start(GroupNoticeActivity.class);
        // Numbers are typed only once the template button shows its company.
        assertNotNull(waitFor(() -> text(g.getWindow().getDecorView(), R.id.qf_tzmb).contains("驿站")));
        for (String p : List.of("13900000001", "13900000002", "13900000004")) {
            int before = list(g, R.id.recy_view).getAdapter().getItemCount();
            type(g, R.id.ed_phone, p);
            waitFor(() -> list(g, R.id.recy_view).getAdapter().getItemCount() > before);
        }
        click(g, R.id.fs);
        confirm(g, "send");
        // The send counts as done once the server has logged all three notices.
        assertNotNull(waitFor(() -> NoticeCalls.of(server).notices(account).size() == 3));

        HomeActivity home = start(HomeActivity.class);
        NoticeRecordActivity records = fromHome(home, R.id.img_1, NoticeRecordActivity.class);
        // Three numbers sent together make one record.
        RecyclerView r = rows(records, R.id.recy_view, 1);
        // The record keeps the template text with its placeholder, while the per-number texts
        // carry the article.
        assertEquals("【驿站】请凭#货号位置#取件", text(r, 0, R.id.notice_content));
        assertEquals("共3个号码", text(r, 0, R.id.notice_number));
        assertEquals("短信计费3条", text(r, 0, R.id.notice_call));
        assertEquals("审核通过", text(r, 0, R.id.notice_status));

        r.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.row_click).performClick();
        NoticeRecordDetailsActivity details = next(records, NoticeRecordDetailsActivity.class);
        RecyclerView numbers = rows(details, R.id.recy_view, 3);
        // The details header gives three numbers and three billed messages.
        assertEquals("3个/3条", text(details.getWindow().getDecorView(), R.id.notice_number));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 3; i++) shown.add(text(numbers, i, R.id.phone) + " " + text(numbers, i, R.id.article));
        // containsAll is used because the numbers' order in the list isn't fixed.
        assertTrue(shown.toString(), shown.containsAll(List.of("13900000001 A37", "13900000002 A38", "13900000004 A39")));
        // Tapping a number asks in a dialog, and confirming it dials that number.
        numbers.findViewHolderForAdapterPosition(0).itemView.performClick();
        confirm(details, "dialog");
        assertEquals("tel:" + text(numbers, 0, R.id.phone), called(details).getDataString());

        // resend: the numbers go back into the compose screen with the record's text
        click(details, R.id.resend_again);
        // Resending also asks first; confirming opens compose with the record's text and its three
        // numbers.
        confirm(details, "dialog");
        GroupNoticeActivity again = next(details, GroupNoticeActivity.class);
        assertEquals("【驿站】请凭#货号位置#取件", waitFor(() -> text(again.getWindow().getDecorView(), R.id.qf_tzmb).contains("驿站") ? text(again.getWindow().getDecorView(), R.id.qf_tzmb) : null));
        assertNotNull(waitFor(() -> list(again, R.id.recy_view).getAdapter().getItemCount() == 3));

        // Deletes the record from the list reached earlier; the list must then show only its empty
        // hint.
        r.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_del).performClick();
        confirm(records, "delete");
        assertEquals("没有通知记录", waitFor(() -> {
            View first = list(records, R.id.recy_view).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_hint);
            return first == null ? null : ((TextView) first).getText().toString();
        }));
        // The server still logs all three notices after the record is deleted.
        assertEquals(3, NoticeCalls.of(server).notices(account).size());
    }

    @Test
    public void statisticsStatesQueryAndBillAgreeAndAResentFailureIsDelivered() throws Exception {
        sendThree();
        // The statistics, states and bill rows are dated today, the day sendThree ran.
        String today = DateUtil.currDay();
        HomeActivity home = start(HomeActivity.class);
        NoticeStateStatisticalActivity stats = fromHome(home, R.id.img_3, NoticeStateStatisticalActivity.class);
        RecyclerView days = rows(stats, R.id.recyclr_view, 1);
        // One day row with 3 SMS and 0 calls, as sendThree posts sms 1 and call 0.
        assertEquals(today + " 3 0", text(days, 0, R.id.time_text) + " " + text(days, 0, R.id.sms_text) + " " + text(days, 0, R.id.call_text));

        click(days.findViewHolderForAdapterPosition(0).itemView, R.id.smsLayout);
        NoticeStateActivity states = next(stats, NoticeStateActivity.class);
        View s = states.getWindow().getDecorView();
        // Waits for the total of 3 before reading the split: 2 delivered, 1 failed, 0 unknown.
        assertNotNull(waitFor(() -> "3".equals(text(s, R.id.all_text))));
        assertEquals("2 1 0", text(s, R.id.success_text) + " " + text(s, R.id.error_text) + " " + text(s, R.id.weizhi_text));
        // errorLayout narrows the list to the failed number, 13900000004.
        click(states, R.id.errorLayout);
        RecyclerView failed = rows(states, R.id.recyclr_view, 1);
        assertEquals("13900000004", text(failed, 0, R.id.send_phone));
        assertEquals("短信发送失败", text(failed, 0, R.id.send_sms_status));
        // Tapping the failed status offers a resend in a dialog tagged delete; confirming bills
        // one more message.
        click(failed.findViewHolderForAdapterPosition(0).itemView, R.id.send_sms_status);
        confirm(states, "delete");
        assertEquals("补发成功，计费1条", text(dialog(states, "success_alert"), R.id.tv_content));
        // After the resend all three count as delivered and none as failed.
        assertNotNull(waitFor(() -> "3".equals(text(s, R.id.success_text))));
        assertEquals("0", text(s, R.id.error_text));
        // a day without notices counts none
        states.getMvpPresenter().conditionsSearch("20000101", 0, 0, false);
        assertNotNull(waitFor(() -> "0".equals(text(s, R.id.all_text))));
        assertEquals("0 0 0", text(s, R.id.success_text) + " " + text(s, R.id.error_text) + " " + text(s, R.id.weizhi_text));

        NoticeQuerySeniorActivity query = fromHome(home, R.id.img_2, NoticeQuerySeniorActivity.class);
        // YT100, the third field sent with 13900000002, finds that one notice with its article and
        // filled-in text.
        type(query, R.id.search_content, "YT100");
        RecyclerView found = rows(query, R.id.recy_view, 1);
        assertEquals("13900000002 A38 短信发送成功", text(found, 0, R.id.send_phone) + " " + text(found, 0, R.id.send_p1) + " " + text(found, 0, R.id.send_sms_status));
        assertEquals("【驿站】请凭A38取件", text(found, 0, R.id.send_company));
        // A39 is searched with the search button and finds 13900000004, now delivered after the
        // resend.
        type(query, R.id.search_content, "A39");
        click(query, R.id.search);
        assertNotNull(waitFor(() -> "13900000004".equals(text(list(query, R.id.recy_view), 0, R.id.send_phone))));
        assertEquals("短信发送成功", text(list(query, R.id.recy_view), 0, R.id.send_sms_status));
        // row_click opens select_dialog, and its tv_copy puts the number on the clipboard.
        click(list(query, R.id.recy_view).findViewHolderForAdapterPosition(0).itemView, R.id.row_click);
        click(dialog(query, "select_dialog"), R.id.tv_copy);
        assertEquals("13900000004", ((ClipboardManager) query.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        // A search that matches nothing shows the empty hint as the only row.
        type(query, R.id.search_content, "0009");
        assertEquals("未查询到相关记录", waitFor(() -> {
            View hint = list(query, R.id.recy_view).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_hint);
            return hint == null ? null : ((TextView) hint).getText().toString();
        }));

        // 3 messages sent and 1 re-sent, from 10
        BillActivity bill = fromHome(home, R.id.img_6, BillActivity.class);
        RecyclerView month = rows(bill, R.id.recy_view, 1);
        // The bill row for today reads 0, -4, 0 and 6: four billed messages taken from the credit
        // of 10 leave 6.
        assertEquals(today + " 0 -4 0 6", text(month, 0, R.id.tb_time_texts) + " " + text(month, 0, R.id.sms_cz) + " "
                + text(month, 0, R.id.sms_xh) + " " + text(month, 0, R.id.sms_zs) + " " + text(month, 0, R.id.sms_sy));
    }

    @Test
    public void aCustomersReplyIsCountedOnHomeListedAndThenRead() throws Exception {
        sendThree();
        // The stub server records a reply from a number the account notified; true means it was
        // taken.
        assertTrue(RecordCalls.of(server).reply("13900000002", "好的，下午来取"));
        HomeActivity home = start(HomeActivity.class);
        NoticeFragment tab = noticeTab(home);
        // Home counts the one unread reply on the notice tab.
        assertNotNull(waitFor(() -> "1".equals(text(tab.getView(), R.id.replyText))));
        NoticeSmsReplyActivity replies = fromHome(home, R.id.replyLayout, NoticeSmsReplyActivity.class);
        RecyclerView r = rows(replies, R.id.recy_view, 1);
        assertEquals("13900000002 未读 好的，下午来取", text(r, 0, R.id.sr_phone) + " " + text(r, 0, R.id.sr_read) + " " + text(r, 0, R.id.sr_content));
        // Tapping the reply shows which notice it answers, here the one sent to 13900000002 with
        // article A38.
        r.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(text(dialog(replies, "hint"), R.id.tv_content).contains("通知内容：【驿站】请凭A38取件"));
        // Tapping the number dials it.
        click(r.findViewHolderForAdapterPosition(0).itemView, R.id.sr_phone);
        assertEquals("tel:13900000002", called(replies).getDataString());

        // A screen opened afresh shows the reply as 已读 after the first visit.
        NoticeSmsReplyActivity later = start(NoticeSmsReplyActivity.class);
        assertEquals("已读", text(rows(later, R.id.recy_view, 1), 0, R.id.sr_read));
    }

    /** The gallery's MediaStore: keeps each image written to it. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so the test can read what the app wrote; it persists across tests, which is why
         * the WeChat test clears it first.
         */
        static final Map<Uri, ByteArrayOutputStream> images = new HashMap<>();

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            // Each insert gets the next number under the uri, so the first image is .../1.
            Uri item = Uri.withAppendedPath(uri, String.valueOf(images.size() + 1));
            images.put(item, new ByteArrayOutputStream());
            // written through the resolver's stream for the uri (Robolectric's own, no file descriptor)
            shadowOf(getContext().getContentResolver()).registerOutputStream(item, images.get(item));
            return item;
        }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 1; }
        /**
         * Removes the image and reports one row deleted, or 0 if the uri was never inserted.
         */
        @Override public int delete(Uri uri, String selection, String[] args) { return images.remove(uri) == null ? 0 : 1; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) { return null; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
    }

    /**
     * Reads the image's bitmap into ARGB pixels and decodes it with ZXing; decode throws if no QR
     * code is found.
     */
    private static String qr(ImageView image) throws Exception {
        Bitmap b = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }

    @Test
    public void theWeChatQrCodeIsDrawnRenewedSavedAndShared() throws Exception {
        Gallery.images.clear();
        // The provider is registered under the media authority, where the app's MediaStore inserts
        // go.
        Robolectric.setupContentProvider(Gallery.class, "media");
        sendThree();
        RecordCalls.of(server).follow(account, "13900000001");
        // Two followers, only the first of them a number sendThree notified, so the screen shows 2
        // and 1.
        RecordCalls.of(server).follow(account, "13711112222");
        NoticeWeChatActivity wechat = fromHome(start(HomeActivity.class), R.id.img_5, NoticeWeChatActivity.class);
        View v = wechat.getWindow().getDecorView();
        ImageView image = v.findViewById(R.id.wxImage);
        assertNotNull(waitFor(() -> image.getDrawable() != null));
        String url = qr(image);
        // The code points at the stub server's follow address on its own port.
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.port() + "/wechat/follow/"));
        assertEquals("2 1", text(v, R.id.user_count) + " " + text(v, R.id.user_bind_count));
        // The expiry shown is 30 days after today, formatted yyyy-MM-dd.
        assertEquals("有效期至：" + DateUtil.dateToString(new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000), "yyyy-MM-dd"), text(v, R.id.expire));

        click(wechat, R.id.tv_refresh);
        // Waits until the redrawn code decodes to a different address; a decode error while the
        // image is being replaced counts as not yet.
        assertNotNull(waitFor(() -> {
            try {
                return !url.equals(qr(image));
            } catch (Exception e) {
                return false;
            }
        }));

        click(wechat, R.id.save_picture);
        // One image saved, and the app wrote bytes into it.
        assertNotNull(waitFor(() -> Gallery.images.size() == 1 && Gallery.images.values().iterator().next().size() > 0));
        click(wechat, R.id.share_img);
        // Sharing starts a chooser whose wrapped intent is an ACTION_SEND carrying the saved
        // image's uri as its stream.
        Intent chooser = shadowOf(wechat).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(Gallery.images.containsKey(share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM)));
    }
}
