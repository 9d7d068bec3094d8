/*
 * Drives Bluetooth printing under Robolectric's Bluetooth shadows. It accepts the first-start
 * privacy dialog and fakes an enabled adapter with one bonded imaging-class device. It then
 * broadcasts nearby devices, picks the paired printer, chooses a paper size and compares the exact
 * bytes a test print writes to the device's socket. The long test is one user path, so each step
 * relies on the screen the step before opened. The short test checks that a test print with no
 * printer chosen only raises an alert.
 */
package com.velvafen.tzb123.business.toolbox.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.velvafen.tzb123.AppTest;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.business.login.ui.WelcomeActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

/** Bluetooth printing: choose a paired printer, pick the paper, test-print to its socket. */
public class PrintTest extends AppTest {

    /**
     * The cast throws ClassCastException if the id names a view that is not a TextView.
     */
    static String text(PrinterSettingsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aPairedPrinterChosenAfterThePrivacyDialogGetsTheTestLabel() throws Exception {
        // the first start: Bluetooth printing is set up once the privacy dialog is accepted
        WelcomeActivity welcome = start(WelcomeActivity.class);
        idle();
        // The dialog is found by its fragment tag "send", and its button is clicked through the
        // dialog window's decor view because dialog views are not in the activity's own view tree.
        DialogFragment privacy = (DialogFragment) welcome.getSupportFragmentManager().findFragmentByTag("send");
        click(privacy.getDialog().getWindow().getDecorView(), R.id.tv_define);

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("QR-386A");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        // BluetoothClass's int constructor is not public, so reflection builds one with the
        // IMAGING major class, the kind of device the app lists as a printer.
        shadowOf(printer).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ClassParameter.from(int.class, BluetoothClass.Device.Major.IMAGING)));
        // Only the printer is bonded, so the paired list is expected to hold one row.
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));

        BTActivity bt = start(BTActivity.class);
        // of the devices found nearby only the printer is listed, also when a phone is found first
        BluetoothDevice phone = adapter.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(phone).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ClassParameter.from(int.class, BluetoothClass.Device.Major.PHONE)));
        bt.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, phone));
        bt.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        idle();
        RecyclerView nearby = bt.findViewById(R.id.recy_history);
        assertEquals(1, nearby.getAdapter().getItemCount());
        assertEquals("00:11:22:33:44:55", ((TextView) nearby.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());
        RecyclerView paired = bt.findViewById(R.id.recyView);
        // Paired rows appear only after layout, so the first child is waited for instead of read
        // at once.
        View row = waitFor(() -> paired.getChildCount() > 0 ? paired.getChildAt(0) : null);
        row.findViewById(R.id.loadMoreLayout).performClick();
        PrinterSettingsActivity settings = next(bt, PrinterSettingsActivity.class);
        assertEquals("QR-386A", text(settings, R.id.name));
        // The stored JSON is compared as a whole string, so field order (address, then name) and
        // spacing must match exactly.
        assertEquals("{\"address\":\"00:11:22:33:44:55\",\"name\":\"QR-386A\"}", MMKV.defaultMMKV().decodeString("KEY_LANYA"));

        click(settings, R.id.sizeLayout);
        DialogFragment size = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("select_dialog");
        // The R.id.ls option in the "select_dialog" fragment must turn the size label into "60mm x
        // 40mm".
        click(size.getDialog().getWindow().getDecorView(), R.id.ls);
        assertEquals("60mm x 40mm", text(settings, R.id.size));

        // The first test-print click only connects and alerts with the printer name; a second
        // click is needed before any label bytes are written.
        click(settings, R.id.printTest);
        assertEquals("QR-386A连接成功", alert(settings));
        click(settings, R.id.printTest);
        // The app's written bytes are read from the output sink of the shadow socket for this same
        // device.
        InputStream sink = shadowOf(printer.createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink();
        String label = "! 0 200 200 320 1\r\nPAGE-WIDTH 480\r\nCENTER\r\nSETMAG 3 3\r\nSETBOLD 3\r\nT 4 3 0 60 1-1-1001\r\nSETBOLD 0\r\nPRINT";
        // The bytes may arrive after the click returns, so the test waits until at least the
        // label's length is available. The IOException is wrapped because the supplier can't throw
        // checked exceptions.
        assertNotNull(waitFor(() -> {
            try {
                return sink.available() >= label.length();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }));
        // Everything available is read and decoded as US-ASCII, so any byte beyond the expected
        // label makes the comparison fail.
        assertEquals(label, new String(sink.readNBytes(sink.available()), StandardCharsets.US_ASCII));
    }

    @Test
    public void withNoPrinterChosenTheTestPrintAsksForOne() throws Exception {
        // The settings screen is started directly, and no printer is chosen anywhere in this test.
        PrinterSettingsActivity settings = start(PrinterSettingsActivity.class);
        click(settings, R.id.printTest);
        assertEquals("请设置打印机！", alert(settings));
    }
}
