/*
 * Checks recharge from Mine against the stub server, where `PayCalls` plays the payment service.
 * `row()` forces a layout and waits for a list item that has either an option view or an order
 * view, so it serves both `PayActivity` and `PayListActivity`. `balance()` reads the SMS balance
 * from a freshly started Home. The first test shows that an order stays unpaid, with the balance
 * at "0", until `payLastOrder` is called. After that the record reads as paid and the balance is
 * "1000". The second shows that choosing WeChat without the WeChat app gives an alert and leaves
 * the account's order list for the day empty.
 */
package com.velvafen.tzb123.business.mine.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvafen.tzb123.AppTest;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.business.home.ui.HomeActivity;
import com.velvafen.tzb123.business.home.ui.MineFragment;
import com.velvafen.tzb123.business.mine.pay.ui.PayActivity;
import com.velvafen.tzb123.business.mine.pay.ui.PayListActivity;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.stubserver.PayCalls;
import com.velvafen.tzb123.util.AccountUtil;
import com.velvafen.tzb123.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;

/** Recharge from Mine: the order stays unpaid until the payment service (the test) says paid. */
public class PayTest extends AppTest {

    /**
     * Returns null until Home holds a `MineFragment` with a view.
     */
    static MineFragment mine(HomeActivity home) throws InterruptedException {
        return waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.getView() != null) return (MineFragment) f;
            }
            return null;
        });
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The item view at position of a list, once the list shows it. */
    static View row(RecyclerView list, int position) throws InterruptedException {
        return waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
            // `&&` binds tighter than `||`, so the row counts once its holder exists and has
            // tv_num_and_money or order. An order row without the option view passes, for example.
            return h == null || h.itemView.findViewById(R.id.tv_num_and_money) == null && h.itemView.findViewById(R.id.order) == null ? null : h.itemView;
        });
    }

    /** The SMS balance Mine shows once it has the account's info. */
    static String balance() throws InterruptedException {
        // Home's answer gives the Mine tab a new view, so each read takes the tab's current one
        MineFragment mine = mine(start(HomeActivity.class));
        // A filled account name shows that the account's info has arrived, so the balance read
        // next is the server's value.
        waitFor(() -> !text(mine.getView(), R.id.tv_account).isEmpty());
        return text(mine.getView(), R.id.msg_balance_content);
    }

    @Test
    public void aRechargeStaysUnpaidUntilThePaymentServiceSaysPaid() throws Exception {
        String phone = newPhone();
        registerOnServer(phone, "pw0101");
        loginAs(phone, "pw0101");
        HomeActivity home = start(HomeActivity.class);
        MineFragment mine = mine(home);
        click(mine.getView(), R.id.tv_recharge);
        PayActivity pay = next(home, PayActivity.class);

        row(pay.findViewById(R.id.recyclr_view), 0).performClick();
        // Lets the selection take effect before the amount text is read.
        idle();
        assertTrue(text(pay.getWindow().getDecorView(), R.id.jine).contains("50"));
        click(pay, R.id.tv_the_save);
        // The screen reports the recharge as failed, yet the record list below still shows an
        // unpaid order.
        assertEquals("充值失败", alert(pay));

        PayListActivity records = start(PayListActivity.class);
        View order = row(((PullLoadMoreRecyclerView) records.findViewById(R.id.recy_view)).getRecyclerView(), 0);
        assertNotNull(order);
        assertEquals("未支付", text(order, R.id.status));
        assertEquals("0", balance());

        // The stub payment service must find this phone's latest order and mark it paid.
        assertTrue(PayCalls.of(server).payLastOrder(phone));
        // A new list screen loads the records again after the payment.
        records = start(PayListActivity.class);
        assertEquals("支付成功", text(row(((PullLoadMoreRecyclerView) records.findViewById(R.id.recy_view)).getRecyclerView(), 0), R.id.status));
        assertEquals("1000", balance());
    }

    @Test
    public void weChatPayNeedsTheWeChatAppAndMakesNoOrderWithoutIt() throws Exception {
        String phone = newPhone();
        registerOnServer(phone, "pw0102");
        loginAs(phone, "pw0102");
        PayActivity pay = start(PayActivity.class);
        // The second option is chosen, then the WeChat channel.
        row(pay.findViewById(R.id.recyclr_view), 1).performClick();
        click(pay, R.id.wechat);
        click(pay, R.id.tv_the_save);
        DialogFragment shown = waitFor(() -> (DialogFragment) pay.getSupportFragmentManager().findFragmentByTag("success_alert"));
        assertEquals("未安装微信", text(shown.getDialog().getWindow().getDecorView(), R.id.tv_content));
        // Asks the server for the account's orders on page 1 with page size 30 and today's date
        // with its dashes removed. The list must be empty.
        JsonObject orders = post("pay/datalist2/", "account", phone, "token", AccountUtil.getToken(),
                "p", "1", "ps", "30", "time", DateUtil.currMday().replace("-", ""));
        assertEquals(0, orders.getAsJsonArray("data_list").size());
    }
}
