/*
 * Follows one waybill from server stock-in through a take-retain photo to its record page. A new
 * account stocks the waybill on the server. The take screen then starts a camera intent, whose
 * bitmap result is fed back by hand. The upload screen sends the photo, and because the
 * sign-at-once box is ticked, the server afterwards reports the waybill signed out. Today's record
 * list must show the row and open its page, and its date and keyword search must hide the row and
 * then find it again.
 */
package com.velvafen.tzb123.business.toolbox.signed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvafen.tzb123.AppTest;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.business.toolbox.signed.ui.ShowTakeRetainActivity;
import com.velvafen.tzb123.business.toolbox.signed.ui.TakeRetainActivity;
import com.velvafen.tzb123.business.toolbox.signed.ui.TakeRetainListActivty;
import com.velvafen.tzb123.business.toolbox.signed.ui.TakeRetainUploadActivity;
import com.velvafen.tzb123.util.AccountUtil;

import org.junit.Test;

/** Take-retain: photo → upload → today's list → the record's page. */
public class TakeRetainTest extends AppTest {

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aPhotoTakenAndUploadedIsInTodaysListAndOpens() throws Exception {
        String phone = newPhone();
        registerOnServer(phone, "pw1201");
        loginAs(phone, "pw1201");
        // The waybill must already be in stock on the server so that the upload with sign-at-once
        // can move it to stock_status 2.
        post("stock/input/", "account", phone, "token", AccountUtil.getToken(), "barcode", "YT9000001", "number", "1-1-1", "phone", phone);
        TakeRetainActivity take = start(TakeRetainActivity.class);
        type(take, R.id.ed_waybill, "YT9000001");
        click(take, R.id.checkBox); // 同时签收
        click(take, R.id.btn);
        // The camera is never run: the intent started for a result is taken from the shadow and
        // answered with RESULT_OK and a 64x48 bitmap in the "data" extra.
        Intent camera = shadowOf(take).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(take).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));

        TakeRetainUploadActivity upload = next(take, TakeRetainUploadActivity.class);
        assertEquals("运单号：YT9000001", text(upload, R.id.danhao));
        click(upload, R.id.upload);
        // The upload screen finishing marks the upload as done, so only then is the server asked
        // for the new status.
        assertNotNull(waitFor(upload::isFinishing));
        // The search asks for time "3", the waybill as keyword, page 1 and size 9, and the first
        // entry of data_list is taken as this waybill.
        JsonObject stocked = post("stock/search/", "account", phone, "token", AccountUtil.getToken(), "time", "3", "keyword", "YT9000001", "p", "1", "ps", "9")
                .getAsJsonArray("data_list").get(0).getAsJsonObject();
        assertEquals("signed out", "2", stocked.get("stock_status").getAsString());

        click(take, R.id.record);
        TakeRetainListActivty list = next(take, TakeRetainListActivty.class);
        RecyclerView rows = list.findViewById(R.id.recy_view);
        // A first child without a waybill view is not a record row, so the wait accepts a row only
        // once that view is present.
        View row = waitFor(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.waybill) != null ? rows.getChildAt(0) : null);
        assertNotNull("today's list shows the photo", row);
        assertEquals("快递单号：YT9000001", ((TextView) row.findViewById(R.id.waybill)).getText().toString());
        row.findViewById(R.id.btn).performClick();
        ShowTakeRetainActivity show = next(list, ShowTakeRetainActivity.class);
        assertEquals("快递单号：YT9000001", text(show, R.id.danhao));

        // another day finds nothing; part of the waybill on its day finds it
        String today = text(list, R.id.ss_date);
        // The record's own date is read from the field before it is changed. A date with no
        // records must then leave the list's first child without a waybill view.
        type(list, R.id.ss_date, "2001-01-01");
        click(list, R.id.btnSearch);
        assertNotNull(waitFor(() -> rows.getChildAt(0).findViewById(R.id.waybill) == null));
        type(list, R.id.ss_date, today);
        // Only part of the waybill is typed, so the search on its day must match a substring.
        type(list, R.id.searchEit, "9000001");
        click(list, R.id.btnSearch);
        assertNotNull(waitFor(() -> rows.getChildAt(0).findViewById(R.id.waybill)));
    }
}
