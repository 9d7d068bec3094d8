/*
 * Checks the first launch without AppTest's base or server. Splash must start Welcome and finish.
 * Welcome shows the privacy dialog (tag "send") with login disabled; accepting enables login and
 * stores isFirstRun false, and a second Welcome shows no dialog. Cancelling instead closes Welcome
 * and leaves isFirstRun reading true.
 */
package com.velvafen.tzb123;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.velvafen.tzb123.business.login.ui.LoginActivity;
import com.velvafen.tzb123.business.login.ui.SplashActivity;
import com.velvafen.tzb123.business.login.ui.WelcomeActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.Supplier;

/** The app's start: launcher → Splash → Welcome, with the privacy dialog on first run only. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Like AppTest.waitFor, but 200 rounds of 50 ms, about 10 seconds; null or Boolean.FALSE keeps
     * it polling.
     */
    static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T t = value.get();
            if (t != null && !Boolean.FALSE.equals(t)) return t;
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void launcherReachesWelcomeAndPrivacyDialogShowsOnlyUntilAccepted() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Polls so that a hand-off Splash posts for later is still seen.
        Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        assertNotNull("splash hands on", next);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        // The dialog is shown through a fragment transaction, so the looper must run before the
        // dialog can be found by tag.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment dialog =
                (androidx.fragment.app.DialogFragment) welcome.getSupportFragmentManager().findFragmentByTag("send");
        assertNotNull("privacy dialog on first run", dialog);
        assertFalse(welcome.findViewById(R.id.tv_login_in).isEnabled());
        dialog.getDialog().findViewById(R.id.tv_define).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(welcome.findViewById(R.id.tv_login_in).isEnabled());
        // decodeBool with default true returns false only if false was stored, so this proves that
        // accepting wrote the flag.
        assertFalse(MMKV.defaultMMKV().decodeBool("isFirstRun", true));

        welcome.findViewById(R.id.tv_login_in).performClick();
        // No polling here: the click is expected to start Login at once.
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        // A new Welcome in the same test reads the stored flag and must not show the dialog again.
        ActivityController<WelcomeActivity> again = Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(again.get().getSupportFragmentManager().findFragmentByTag("send"));
    }

    @Test
    public void cancellingThePrivacyDialogKeepsTheFlagAndClosesThePage() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment dialog =
                (androidx.fragment.app.DialogFragment) welcome.getSupportFragmentManager().findFragmentByTag("send");
        dialog.getDialog().findViewById(R.id.tv_cancel_waybill).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(welcome.isFinishing());
        // With default true this passes whether the flag is unset or true was stored; the test
        // does not tell those apart.
        assertTrue(MMKV.defaultMMKV().decodeBool("isFirstRun", true));
    }
}
