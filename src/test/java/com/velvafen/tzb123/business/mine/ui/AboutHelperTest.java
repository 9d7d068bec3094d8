/*
 * Checks the About screen reached from the toolbox tab. It covers the service phone and WeChat id,
 * dialling with and without CALL_PHONE, and the two terms screens. It also covers an offered
 * update that downloads and opens the package installer. `about()` registers and logs in a fresh
 * account, then waits until the upgrade info cached in MMKV under APP_UPDATE_INFO names the wanted
 * version. Only then does it open About, whose version text depends on that cache. The update test
 * changes the stub server's upgrade offer and puts back the "1.0" offer in `finally`, even when an
 * assertion fails.
 */
package com.velvafen.tzb123.business.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.tencent.mmkv.MMKV;
import com.velvafen.tzb123.AppTest;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.business.home.ui.HomeActivity;
import com.velvafen.tzb123.business.login.termsservice.ui.TermsServieActivity;
import com.velvafen.tzb123.business.login.termsservice.ui.UserAgreementActivity;
import com.velvafen.tzb123.stubserver.PayCalls;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

/** About, from the toolbox tab: service numbers, terms, and the update download through Aria. */
public class AboutHelperTest extends AppTest {

    /** About as the toolbox tab opens it, once Mine has cached setup/ (about and upgrade). */
    private static AboutHelperActivity about(String upgradeVersion) throws Exception {
        String phone = newPhone();
        registerOnServer(phone, "pw0201");
        loginAs(phone, "pw0201");
        HomeActivity home = start(HomeActivity.class);
        // `contains` is a substring check, so the wait ends once the cached text includes the
        // version anywhere.
        waitFor(() -> MMKV.defaultMMKV().decodeString("APP_UPDATE_INFO", "").contains(upgradeVersion));
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Lets the tab switch settle so the about entry is in place before it is clicked.
        idle();
        click(home, R.id.about);
        return next(home, AboutHelperActivity.class);
    }

    @Test
    public void theServiceNumbersAreCopiedAndDialledAndTheTermsOpen() throws Exception {
        AboutHelperActivity about = about("1.0");
        assertEquals("400-000-0000", ((TextView) about.findViewById(R.id.phone_content)).getText().toString());
        // With the server offering "1.0", the version line reports the app as up to date.
        assertEquals("已是最新版", ((TextView) about.findViewById(R.id.version_content)).getText().toString());

        // Tapping the WeChat entry copies the id "tzb123" to the clipboard.
        click(about, R.id.wechat);
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("tzb123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(about, R.id.phone_content);
        // Without CALL_PHONE the tap only shows an alert. The grant below makes the second tap
        // start the dial intent.
        assertEquals("未授权拨打电话权限，通话功能无法使用", alert(about));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(about, R.id.phone_content);
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent's data is "tel:" followed by the number shown on screen.
        assertEquals("tel:400-000-0000", dial.getDataString());

        click(about, R.id.yinsi);
        next(about, TermsServieActivity.class);
        click(about, R.id.xieyi);
        next(about, UserAgreementActivity.class);
    }

    @Test
    public void theOfferedUpdateDownloadsAndOpensTheInstaller() throws Exception {
        // The server now offers "9.9", with the download address `PayCalls` provides and a release
        // note.
        server.setUpgrade("9.9", PayCalls.of(server).updateUrl(), "修复问题", false);
        try {
            // as the system grants them: INTERNET at install, READ with WRITE
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            AboutHelperActivity about = about("9.9");
            click(about, R.id.version);
            DialogFragment update = (DialogFragment) about.getSupportFragmentManager().findFragmentByTag("update");
            assertNotNull(update);
            // the device has room for the download
            File downloads = about.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // Registers 1000 total, free and available blocks for the downloads directory, so a
            // free-space check on it finds room.
            ShadowStatFs.registerStats(downloads, 1000, 1000, 1000);
            // Confirming the "update" dialog starts the download.
            click(update.getDialog().getWindow().getDecorView(), R.id.tv_define);

            Intent install = waitFor(() -> shadowOf(about).getNextStartedActivity());
            assertNotNull("installer opened", install);
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The download lands in the app's downloads directory as app_9.9.apk, at 64 × 1024 =
            // 65536 bytes.
            assertEquals(64 * 1024, new File(downloads, "app_9.9.apk").length());
        } finally {
            server.setUpgrade("1.0", "", "", false);
        }
    }
}
