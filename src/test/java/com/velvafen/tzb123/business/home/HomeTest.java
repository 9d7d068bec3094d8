/*
 * Drives HomeActivity against the stub server with an account made for each test through AppTest.
 * It checks the three tabs and Mine's account fields, and the update dialog once Mine has cached a
 * newer version. It also covers log out and account deletion through Mine's confirm dialogs, and
 * the return to Welcome after the server expires the token. Each test takes its own phone from
 * newPhone, so accounts never clash on the shared server.
 */
package com.velvafen.tzb123.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velvafen.tzb123.AppTest;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.business.home.ui.HomeActivity;
import com.velvafen.tzb123.business.home.ui.MineFragment;
import com.velvafen.tzb123.business.home.ui.ToolboxFragment;
import com.velvafen.tzb123.business.login.ui.WelcomeActivity;
import com.velvafen.tzb123.util.AccountUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Home with its three tabs, the update prompt, log out, delete account, expired login. */
public class HomeTest extends AppTest {

    /**
     * Polls Home's fragments until one of the given type has its view, because tab fragments
     * appear only once the pager has populated; returns null on timeout.
     */
    private static <T extends Fragment> T tab(HomeActivity home, Class<T> type) throws InterruptedException {
        return waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            }
            return null;
        });
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsItsTabsAndMineShowsTheAccount() throws Exception {
        String phone = newPhone();
        registerOnServer(phone, "pw0001");
        loginAs(phone, "pw0001");
        HomeActivity home = start(HomeActivity.class);
        // Both the pager and the tab strip must hold three pages.
        assertEquals(3, ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(3, ((TabLayout) home.findViewById(R.id.tabLayout)).getTabCount());

        MineFragment mine = tab(home, MineFragment.class);
        assertNotNull(mine);
        // The account text is filled in after the view exists; the lambda returns null until it
        // matches, so waitFor keeps polling.
        assertEquals(phone, waitFor(() -> phone.equals(text(mine.getView(), R.id.tv_account)) ? phone : null));
        // A freshly registered account is expected to show a balance of 0.
        assertEquals("0", text(mine.getView(), R.id.msg_balance_content));

        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Page index 2 is the toolbox tab, whose fragment may be created only after the page
        // change.
        assertNotNull(tab(home, ToolboxFragment.class));

        // Back shows the quit toast; a second Back while it shows leaves
        home.onBackPressed();
        assertEquals(home.getString(R.string.double_click_quit), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aNewerVersionOnTheServerBringsTheUpdatePrompt() throws Exception {
        String phone = newPhone();
        registerOnServer(phone, "pw0002");
        loginAs(phone, "pw0002");
        // Gives the server a version the test expects to be newer than the app's; the finally
        // block undoes it because every later test shares this server.
        server.setUpgrade("9.9", "http://127.0.0.1:" + server.port() + "/app.apk", "修复问题", false);
        try {
            HomeActivity first = start(HomeActivity.class);
            tab(first, MineFragment.class);
            // Mine caches setup/ on resume; the next start of Home compares versions
            waitFor(() -> com.tencent.mmkv.MMKV.defaultMMKV().decodeString("APP_UPDATE_INFO", "").contains("9.9"));
            HomeActivity home = start(HomeActivity.class);
            // The second Home reads the cached info and shows the dialog tagged "update" once its
            // transaction commits.
            DialogFragment update = waitFor(() -> (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("update"));
            assertNotNull("update prompt", update);
            assertTrue(text(update.getDialog().getWindow().getDecorView(), R.id.tv_content).contains("修复问题"));
        } finally {
            // Runs even when an assertion fails, so later tests on the shared server do not get
            // this upgrade.
            server.setUpgrade("1.0", "", "", false);
        }
    }

    @Test
    public void logOutReturnsToWelcomeAndEndsTheLogin() throws Exception {
        String phone = newPhone();
        registerOnServer(phone, "pw0003");
        loginAs(phone, "pw0003");
        // Kept from before log out, to show afterwards that the server no longer accepts it.
        String token = AccountUtil.getToken();
        HomeActivity home = start(HomeActivity.class);
        MineFragment mine = tab(home, MineFragment.class);
        click(mine.getView(), R.id.quit);
        // The confirm dialog belongs to Mine's child manager, not Home's; click has already idled,
        // so its transaction has committed.
        DialogFragment confirm = (DialogFragment) mine.getChildFragmentManager().findFragmentByTag("confirm");
        click(confirm.getDialog().getWindow().getDecorView(), R.id.tv_define);
        // next polls for the screen Home started and fails unless it is Welcome.
        next(home, WelcomeActivity.class);
        assertTrue(AccountUtil.getToken().isEmpty());
        // Sent straight to the server, the old token must now get status -1, so log out ends the
        // login on the server as well as locally.
        assertEquals(-1, post("user/info/", "account", phone, "token", token).get("status").getAsInt());
    }

    @Test
    public void deleteTheAccountWithItsPassword() throws Exception {
        String phone = newPhone();
        registerOnServer(phone, "pw0004");
        loginAs(phone, "pw0004");
        HomeActivity home = start(HomeActivity.class);
        MineFragment mine = tab(home, MineFragment.class);
        // Waits until the account shows, so Mine has loaded before the delete flow starts.
        waitFor(() -> phone.equals(text(mine.getView(), R.id.tv_account)));
        click(mine.getView(), R.id.logoout);
        DialogFragment confirm = (DialogFragment) mine.getChildFragmentManager().findFragmentByTag("delete");
        click(confirm.getDialog().getWindow().getDecorView(), R.id.tv_define);
        // Confirming shows the password field inside Mine rather than opening a new screen.
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.fl_waybill_number).getVisibility());
        ((TextView) mine.getView().findViewById(R.id.ed_waybill)).setText("pw0004");
        click(mine.getView(), R.id.tv_confirm_waybill);
        next(home, WelcomeActivity.class);
        assertFalse(server.hasAccount(phone));
        // The deleted account can no longer log in: status 0 instead of 1.
        assertEquals(0, post("login/", "account", phone, "pwd", "pw0004").get("status").getAsInt());
    }

    @Test
    public void anExpiredLoginGoesBackToWelcome() throws Exception {
        String phone = newPhone();
        registerOnServer(phone, "pw0005");
        loginAs(phone, "pw0005");
        // Only the server side is expired; the local token stays until Home's requests lead back
        // to Welcome.
        server.expireToken(phone);
        start(HomeActivity.class);
        // Reads starts recorded on the application, which also catches a Welcome started from a
        // context other than the Home activity.
        Intent welcome = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull(welcome);
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        // The local token is cleared too, so a later start does not reuse it.
        assertTrue(AccountUtil.getToken().isEmpty());
    }
}
