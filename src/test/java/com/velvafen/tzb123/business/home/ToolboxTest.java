/*
 * Tests the toolbox tab of Home. toolbox() registers and logs in a new account, starts Home and
 * returns the ToolboxFragment once its view exists. The tests check three things. Clear cache must
 * empty both cache folders after its confirm dialog. The three switches must be read from and
 * written to MMKV across a new Home, and turning numbering off must hide and reset printing. The
 * sync item must start SaveDataToDbService with LOAD_BASE_DATA set to -1.
 */
package com.velvafen.tzb123.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tencent.mmkv.MMKV;
import com.velvafen.tzb123.AppTest;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.business.home.ui.HomeActivity;
import com.velvafen.tzb123.business.home.ui.ToolboxFragment;
import com.velvafen.tzb123.service.SaveDataToDbService;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

/** The settings on the toolbox tab: switches, clear cache, data sync. */
public class ToolboxTest extends AppTest {

    /**
     * Each call makes its own account and a new Home, so a second call in one test sees only what
     * MMKV kept.
     */
    private static ToolboxFragment toolbox() throws Exception {
        String phone = newPhone();
        registerOnServer(phone, "pw0401");
        loginAs(phone, "pw0401");
        HomeActivity home = start(HomeActivity.class);
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Waits for the third page's fragment to be created and to have a view.
        return waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof ToolboxFragment && f.getView() != null) return (ToolboxFragment) f;
            }
            return null;
        });
    }

    private static boolean checked(ToolboxFragment toolbox, int id) {
        return ((Switch) toolbox.getView().findViewById(id)).isChecked();
    }

    @Test
    public void clearCacheEmptiesTheCacheFolders() throws Exception {
        ToolboxFragment toolbox = toolbox();
        File cache = toolbox.requireContext().getCacheDir();
        File external = toolbox.requireContext().getExternalCacheDir();
        // Puts a file in a subfolder and one in the external cache, so passing needs the img
        // folder itself removed and both folders emptied.
        new File(cache, "img").mkdirs();
        Files.write(new File(cache, "img/a.jpg").toPath(), new byte[100]);
        Files.write(new File(external, "b.tmp").toPath(), new byte[100]);

        click(toolbox.getView(), R.id.cache);
        DialogFragment confirm = (DialogFragment) toolbox.getChildFragmentManager().findFragmentByTag("delete");
        click(confirm.getDialog().getWindow().getDecorView(), R.id.tv_define);
        // list() counts entries, so even an empty img folder left behind would fail here.
        assertEquals(0, cache.list().length);
        assertEquals(0, external.list().length);
        // The success alert is looked up in Toolbox's child manager, where the confirm dialog also
        // lived.
        assertNotNull(toolbox.getChildFragmentManager().findFragmentByTag("success_alert"));
    }

    @Test
    public void theSwitchesAreKeptAndSyncStartsTheService() throws Exception {
        ToolboxFragment toolbox = toolbox();
        View root = toolbox.getView();
        // before anything is stored: as the scan screen takes it, sound and numbering on, printing off
        assertTrue(checked(toolbox, R.id.switchPaly));
        assertTrue(checked(toolbox, R.id.switchEnableArtNo));
        assertFalse(checked(toolbox, R.id.switchPrintArtNo));
        ((Switch) root.findViewById(R.id.switchPaly)).setChecked(false);
        ((Switch) root.findViewById(R.id.switchPrintArtNo)).setChecked(true);
        // Stored as strings, and inverted against the switches: sound off stores "1", printing on
        // stores "0".
        assertEquals("1", MMKV.defaultMMKV().decodeString("KEY_SCAN_PALY"));
        assertEquals("0", MMKV.defaultMMKV().decodeString("KEY_ENABLE_ARTNO_PRINT"));

        // A new Home and fragment must read the switches back from MMKV.
        ToolboxFragment again = toolbox();
        assertFalse(checked(again, R.id.switchPaly));
        assertTrue(checked(again, R.id.switchEnableArtNo));
        assertTrue(checked(again, R.id.switchPrintArtNo));
        // numbering off turns printing off with it
        ((Switch) again.getView().findViewById(R.id.switchEnableArtNo)).setChecked(false);
        assertEquals(View.GONE, again.getView().findViewById(R.id.printArtNoLayout).getVisibility());
        // Turning numbering off also stores printing as "1", the off value.
        assertEquals("1", MMKV.defaultMMKV().decodeString("KEY_ENABLE_ARTNO_PRINT"));
        // and back on: the print switch shows printing off, as stored
        ((Switch) again.getView().findViewById(R.id.switchEnableArtNo)).setChecked(true);
        assertFalse(checked(again, R.id.switchPrintArtNo));

        // Empties the record of earlier service starts, so the next one read comes from the sync
        // click.
        while (shadowOf(again.requireActivity()).getNextStartedService() != null) {
            // the services Home started itself
        }
        click(again.getView(), R.id.syndata);
        Intent sync = shadowOf(again.requireActivity()).getNextStartedService();
        assertEquals(SaveDataToDbService.class.getName(), sync.getComponent().getClassName());
        // The extra's default here is 0, so -1 proves the click set it.
        assertEquals(-1, sync.getIntExtra("LOAD_BASE_DATA", 0));
    }
}
