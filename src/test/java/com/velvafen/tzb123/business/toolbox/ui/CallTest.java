/*
 * Drives the call screen end to end under Robolectric. It logs in a fresh account and grants
 * CALL_PHONE before the screen starts, then types a number by clicking keypad cells. It then
 * checks the shown location, the ACTION_CALL intent and the newest call record. Each check goes
 * through waitFor with a supplier that gives null until the view has what it needs.
 */
package com.velvafen.tzb123.business.toolbox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvafen.tzb123.AppTest;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.common.utils.DateUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;

/** Scan and call: keypad → location → call → call records. */
public class CallTest extends AppTest {

    /**
     * Gives the text as a String, so assertEquals compares strings rather than a CharSequence with
     * a String.
     */
    static String text(TextView view) {
        return view.getText().toString();
    }

    /** A phone of common height: the record list takes what the keypad leaves. */
    @Test
    @Config(qualifiers = "h780dp")
    public void aNumberTypedOnTheKeypadShowsItsLocationIsCalledAndRecorded() throws Exception {
        String phone = newPhone();
        registerOnServer(phone, "pw1202");
        loginAs(phone, "pw1202");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        CallActivity call = start(CallActivity.class);
        RecyclerView keypad = call.findViewById(R.id.ry_call_keyboard);
        // The keypad must have all 12 cells before the loop below indexes into them by position.
        assertNotNull(waitFor(() -> keypad.getChildCount() == 12));
        for (char digit : "13800004321".toCharArray()) {
            // Cells are in keypad order 1-9, *, 0, #, so a digit's index in this string is its
            // cell: '1' is cell 0 and '0' is cell 10.
            keypad.getChildAt("123456789*0#".indexOf(digit)).performClick();
            // Lets each click's work finish before the next digit is typed.
            idle();
        }
        assertEquals("13800004321", text(call.findViewById(R.id.tv_phone_number)));
        TextView location = call.findViewById(R.id.tv_phone_location);
        // Empty text means the lookup has not answered yet, so the supplier gives null and the
        // wait goes on.
        assertEquals("北京 移动", waitFor(() -> text(location).isEmpty() ? null : text(location)));

        click(call, R.id.img_call);
        // Robolectric records the started Intent instead of dialing, so the call is read back from
        // the activity's shadow.
        Intent dial = waitFor(() -> shadowOf(call).getNextStartedActivity());
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13800004321", dial.getDataString());
        RecyclerView records = call.findViewById(R.id.ry_call_record);
        TextView first = waitFor(() -> records.getChildCount() > 0 ? records.getChildAt(0).findViewById(android.R.id.text1) : null);
        // The record shows the number grouped 3-4-4, so 13800004321 reads 138-0000-4321.
        assertEquals("138-0000-4321", text(first));
        TextView when = records.getChildAt(0).findViewById(android.R.id.text2);
        // Only the day is compared, because the record's time of day differs from new Date() by
        // the test's running time.
        assertTrue(text(when).startsWith(DateUtil.dateToString(new Date(), "yyyy-MM-dd")));
    }
}
