/*
 * Opens screens that no menu leads to and checks what each does. The help screen lists the
 * server's entries. Each data-sync row starts the sync service with its own `LOAD_BASE_DATA`
 * value, and the back button works offline. Settings, More and customer service start without
 * error.
 */
package com.velvafen.tzb123.business.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvafen.tzb123.AppTest;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.business.other.CustomerServiceActivity;

import org.junit.Test;

/** The screens no menu leads to: help, data sync, settings, more, customer service. */
public class MineScreensTest extends AppTest {

    @Test
    public void helpListsTheServersEntries() throws Exception {
        String phone = newPhone();
        registerOnServer(phone, "pw0601");
        loginAs(phone, "pw0601");
        UsingStrategyActivity help = start(UsingStrategyActivity.class);
        RecyclerView list = help.findViewById(R.id.recy_view);
        // A fixed measure and layout places the list's children, and the lambda returns null until
        // row 0 is bound with tv_template_name.
        View row = waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(0);
            return h == null || h.itemView.findViewById(R.id.tv_template_name) == null ? null : h.itemView;
        });
        assertEquals("如何发送取件通知", ((TextView) row.findViewById(R.id.tv_template_name)).getText().toString());
    }

    @Test
    public void eachDataSyncRowStartsTheSyncOfItsData() throws Exception {
        DataSynActivity syn = start(DataSynActivity.class);
        // The order matters: row i must start the service with i + 1, so template gets 1, group 2,
        // company 3, black 4 and contacts 5.
        int[] rows = {R.id.template, R.id.group, R.id.company, R.id.black, R.id.contacts};
        for (int i = 0; i < rows.length; i++) {
            click(syn, rows[i]);
            // `getNextStartedService` takes the oldest recorded service intent, so each round
            // reads the one its row just started.
            Intent sync = shadowOf(syn).getNextStartedService();
            assertEquals(i + 1, sync.getIntExtra("LOAD_BASE_DATA", 0));
        }
        // offline, the back button still closes the screen
        shadowOf((ConnectivityManager) syn.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(syn, R.id.toobarback);
        assertTrue(syn.isFinishing());
    }

    @Test
    public void theOtherScreensOpen() {
        // The test passes as long as each screen starts without throwing.
        start(SettingActivity.class);
        start(MoreActivity.class);
        start(CustomerServiceActivity.class);
    }
}
