// Stand-in for the PDA scanner service android.device.ScanManager (a device API, absent off the
// device). It is not the real service: it has no scan engine, so startDecode() reads nothing. Its
// parameter table gives the broadcast the device sends a decoded barcode in: action
// "android.intent.ACTION_DECODE_DATA" (id 200000) with the text under extra "barcode_string"
// (id 200002); tests deliver scans by sending that broadcast.
package android.device;

import java.util.HashMap;
import java.util.Map;

public class ScanManager {
    private static final Map<Integer, String> PARAMETERS = new HashMap<>();

    static {
        PARAMETERS.put(200000, "android.intent.ACTION_DECODE_DATA");
        PARAMETERS.put(200002, "barcode_string");
    }

    /** Would power the scan engine; there is none here. */
    public void openScanner() {
    }

    public String[] getParameterString(int[] ids) {
        String[] values = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            values[i] = PARAMETERS.get(ids[i]);
        }
        return values;
    }

    /** Would fire the scan engine; there is none here, so no barcode is broadcast. */
    public void startDecode() {
    }
}
