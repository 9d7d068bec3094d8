/*
 * Checks feedback from Home's toolbox tab against the stub server: the form, the list, and the dot
 * that marks an unread reply. `toolbox()` opens Home on that tab and waits for the dot to have the
 * expected visibility. `firstRow()` forces a layout so the list's first row exists. One test
 * submits through the form and finds the entry in the list. The other posts feedback directly, has
 * `PayCalls` add a reply, and checks that the dot and the yjfks entry switch between list and form
 * as the reply goes from unread to read.
 */
package com.velvafen.tzb123.business.mine.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvafen.tzb123.AppTest;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.business.home.ui.HomeActivity;
import com.velvafen.tzb123.business.home.ui.ToolboxFragment;
import com.velvafen.tzb123.business.mine.feedback.ui.FeedListActivity;
import com.velvafen.tzb123.business.mine.feedback.ui.FeedbackActivity;
import com.velvafen.tzb123.stubserver.PayCalls;

import org.junit.Test;

/** Feedback from the toolbox tab: the form, the list, and the dot for an unread reply. */
public class FeedbackTest extends AppTest {

    /** Home on the toolbox tab, once the toolbox has the unread count from user/info/. */
    static HomeActivity toolbox(int dot) throws InterruptedException {
        // Each call starts a new Home, so a later call sees the count as it stands after the reply
        // was read.
        HomeActivity home = start(HomeActivity.class);
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(2);
        // The lambda answers true once `ToolboxFragment` has a view and its point view's
        // visibility equals the requested one (`View.GONE` or `View.VISIBLE`).
        waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof ToolboxFragment && f.getView() != null) return f.getView().findViewById(R.id.point).getVisibility() == dot;
            }
            return false;
        });
        return home;
    }

    /** The texts of the first row of the list, once it shows one. */
    static View firstRow(FeedListActivity list) throws InterruptedException {
        RecyclerView view = list.findViewById(R.id.recy_view);
        return waitFor(() -> {
            // Measuring and laying out the list at a fixed 1080×1920 gives it a size and places
            // its children, so position 0 can have a view holder.
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder h = view.findViewHolderForAdapterPosition(0);
            // Null until row 0 is bound and contains top_name.
            return h == null || h.itemView.findViewById(R.id.top_name) == null ? null : h.itemView;
        });
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void postedFeedbackAppearsInTheList() throws Exception {
        String phone = newPhone();
        registerOnServer(phone, "pw0301");
        loginAs(phone, "pw0301");
        HomeActivity home = toolbox(View.GONE);
        click(home, R.id.yjfks);
        FeedbackActivity form = next(home, FeedbackActivity.class);
        // Submitting an empty form is refused with the prompt to enter feedback.
        click(form, R.id.tv_the_save);
        assertEquals("请输入反馈意见", alert(form));

        type(form, R.id.back_content, "扫描后希望能自动发送");
        type(form, R.id.back_phone, phone);
        click(form, R.id.tv_the_save);
        assertTrue(waitFor(form::isFinishing));

        click(home, R.id.yjfks);
        form = next(home, FeedbackActivity.class);
        click(form, R.id.jilu);
        View row = firstRow(next(form, FeedListActivity.class));
        assertEquals("扫描后希望能自动发送", text(row, R.id.top_name));
        // With no reply yet, the reply text is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.back_content).getVisibility());
    }

    @Test
    public void anUnreadReplyShowsTheDotAndOpensTheList() throws Exception {
        String phone = newPhone();
        registerOnServer(phone, "pw0302");
        loginAs(phone, "pw0302");
        // The feedback is posted straight to the server with the stored token, so only the reply
        // path goes through the screens.
        post("feedback/add/", "account", phone, "token", com.velvafen.tzb123.util.AccountUtil.getToken(), "content", "通知发送失败");
        PayCalls.of(server).replyToLastFeedback(phone, "已修复，请重试");

        HomeActivity home = toolbox(View.VISIBLE);
        click(home, R.id.yjfks);
        // With an unread reply, the yjfks entry opens the list directly instead of the form.
        View row = firstRow(next(home, FeedListActivity.class));
        assertEquals("已修复，请重试", text(row, R.id.back_content));
        // read now: the dot is gone and the entry opens the form again
        home = toolbox(View.GONE);
        click(home, R.id.yjfks);
        next(home, FeedbackActivity.class);
    }
}
