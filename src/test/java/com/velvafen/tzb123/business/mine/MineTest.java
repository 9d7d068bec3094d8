/*
 * Exercises the Mine area through Robolectric against the stub server: editing the profile, the
 * real-name check, and sub-accounts. The real-name check covers ID-number validation and two
 * photos; the sub-account test follows an account from creation through deletion. Each test
 * registers and logs in a fresh account, then drives the screens. `mine()` finds the Mine tab once
 * it has a view, `dialogButton()` clicks a button inside a dialog fragment found by its tag, and
 * `answerPicture()` plays the camera or album so the screen receives a real JPEG. Outcomes are
 * checked on screen, by posting to user/info/ with the stored token, and through `server.mine`'s
 * record of uploaded files.
 */
package com.velvafen.tzb123.business.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvafen.tzb123.AppTest;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.business.home.ui.HomeActivity;
import com.velvafen.tzb123.business.home.ui.MineFragment;
import com.velvafen.tzb123.business.login.ui.LoginActivity;
import com.velvafen.tzb123.business.mine.information.ui.InformationActivity;
import com.velvafen.tzb123.business.mine.realname.ui.RealNameActivity;
import com.velvafen.tzb123.business.mine.sonaccount.ui.SonAccountActivity;
import com.velvafen.tzb123.business.mine.sonaccount.ui.SonAccountEditActivity;
import com.velvafen.tzb123.util.AccountUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** Profile, real-name check and sub-accounts, from Mine, against stubs/server. */
public class MineTest extends AppTest {

    /**
     * Scans the fragments Home holds. It returns null until a `MineFragment` has its view, so the
     * wait covers the tab's view not yet existing right after Home starts.
     */
    private static MineFragment mine(HomeActivity home) throws InterruptedException {
        return waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.getView() != null) return (MineFragment) f;
            }
            return null;
        });
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the button of the dialog shown under tag, once it is there. */
    private static void dialogButton(FragmentActivity screen, String tag, int button) throws InterruptedException {
        // The lookup yields null while no fragment is registered under the tag, so the wait lasts
        // until the dialog has been shown.
        DialogFragment dialog = waitFor(() -> (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag));
        assertNotNull("no dialog " + tag, dialog);
        click(dialog.getDialog().getWindow().getDecorView(), button);
    }

    @Test
    public void editTheProfileAndSeeItOnMine() throws Exception {
        String phone = newPhone();
        registerOnServer(phone, "pw0101");
        loginAs(phone, "pw0101");
        // Home is built through a controller so it can be paused and resumed after the profile
        // screen saves.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        MineFragment mine = mine(home);
        click(mine.getView(), R.id.material);
        InformationActivity info = next(home, InformationActivity.class);
        type(info, R.id.name_content, "王五");
        type(info, R.id.company_content, "顺达快递");
        type(info, R.id.address_content, "东街8号");
        // xz opens the choice dialog; tv_kuaidi picks the industry, which the screen then shows in
        // search_time.
        click(info, R.id.xz);
        dialogButton(info, "select_dialog", R.id.tv_kuaidi);
        assertEquals("快递", text(info.getWindow().getDecorView(), R.id.search_time));
        click(info, R.id.tv_the_save);
        assertTrue(waitFor(info::isFinishing));

        // Resuming Home after the profile screen finishes is followed by waiting for Mine to show
        // the saved values.
        controller.pause().resume();
        assertNotNull(waitFor(() -> text(mine.getView(), R.id.xx).equals("东街8号　顺达快递") ? 1 : null));
        // The saved name and industry are read back straight from the server with the account's
        // token.
        JsonObject u = post("user/info/", "account", phone, "token", AccountUtil.getToken()).getAsJsonObject("user_info");
        assertEquals("王五", u.get("user_name").getAsString());
        assertEquals("快递", u.get("user_industry").getAsString());
    }

    @Test
    public void anInvalidIdNumberIsRefusedBeforeAnyCall() throws Exception {
        String phone = newPhone();
        registerOnServer(phone, "pw0102");
        loginAs(phone, "pw0102");
        RealNameActivity realName = start(RealNameActivity.class);
        type(realName, R.id.name_content, "张三");
        // This 18-character number differs from the one accepted in the valid-submission test only
        // in its last character, and the screen refuses it.
        type(realName, R.id.code_content, "110105194912310021");
        click(realName, R.id.tv_the_save);
        assertEquals("请输入正确的身份证号", alert(realName));
        // A null file list means nothing was uploaded for this phone, so the check stopped the
        // save before any call.
        assertNull(server.mine.submittedFiles(phone));
    }

    /** Answers the camera or album the screen started, as the system would, with a picture. */
    private static void answerPicture(RealNameActivity screen, String action) throws Exception {
        // Waits for the `startActivityForResult` call that Robolectric recorded for the screen.
        ShadowActivity.IntentForResult asked = waitFor(() -> shadowOf(screen).getNextStartedActivityForResult());
        assertNotNull(asked);
        assertEquals(action, asked.intent.getAction());
        // For the camera, the picture must go to the file named by the intent's `EXTRA_OUTPUT`
        // Uri. For the album, any file works, so one in the cache directory is used.
        File file = MediaStore.ACTION_IMAGE_CAPTURE.equals(action)
                ? new File(((Uri) asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())
                : new File(screen.getCacheDir(), "album.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 1200×900 bitmap compressed to JPEG at quality 90 gives the screen a real image
            // file to read.
            Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera result carries no data because the picture already sits at the output Uri.
        // The album result carries the file's Uri, as a picker would.
        Intent data = MediaStore.ACTION_IMAGE_CAPTURE.equals(action) ? null : new Intent().setData(Uri.fromFile(file));
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, data);
        // Every accepted picture brings up a success_alert, which is dismissed so the next click
        // reaches the screen.
        dialogButton(screen, "success_alert", R.id.tv_define);
    }

    @Test
    public void aValidSubmissionWithTwoPhotosReachesTheServer() throws Exception {
        String phone = newPhone();
        registerOnServer(phone, "pw0103");
        loginAs(phone, "pw0103");
        // CAMERA is granted up front so that choosing to take a photo further down leads to a
        // capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RealNameActivity realName = start(RealNameActivity.class);
        // Waits for the status text to be filled in, then expects the not-yet-verified label for a
        // new account.
        assertEquals("未认证", waitFor(() -> text(realName.getWindow().getDecorView(), R.id.search_time)
                .isEmpty() ? null : text(realName.getWindow().getDecorView(), R.id.search_time)));

        // The ID photo comes from the album and the second photo from the camera, so both branches
        // of `answerPicture` are exercised.
        click(realName, R.id.sfzImg);
        dialogButton(realName, "select_dialog", R.id.tv_album_select);
        answerPicture(realName, Intent.ACTION_PICK);
        click(realName, R.id.pjxcImg);
        dialogButton(realName, "select_dialog", R.id.tv_make_phone);
        answerPicture(realName, MediaStore.ACTION_IMAGE_CAPTURE);

        type(realName, R.id.name_content, "张三");
        type(realName, R.id.code_content, "11010519491231002X");
        click(realName, R.id.tv_the_save);
        assertTrue(waitFor(realName::isFinishing));
        // Both photos must have been uploaded for this phone.
        assertEquals(2, server.mine.submittedFiles(phone).size());
        JsonObject u = post("user/info/", "account", phone, "token", AccountUtil.getToken()).getAsJsonObject("user_info");
        assertEquals("张三", u.get("user_real_name").getAsString());
        assertEquals("11010519491231002X", u.get("user_real_card").getAsString());
        // After submission the server record holds the name, the ID number and `user_real_status`
        // "2".
        assertEquals("2", u.get("user_real_status").getAsString());
    }

    /**
     * Logs in through the Login screen itself and returns the Home it opens.
     */
    private static HomeActivity loginInApp(String account, String password) throws InterruptedException {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phone_num, account);
        type(login, R.id.login_password_num, password);
        click(login, R.id.tv_the_login);
        return next(login, HomeActivity.class);
    }

    @Test
    public void aSubAccountLogsInSeesItsMainAccountAndIsRefusedOnceDeleted() throws Exception {
        String phone = newPhone();
        // Prefixing the fresh phone keeps the sub-account name as unique as the phone.
        String sub = "zi" + phone;
        registerOnServer(phone, "pw0104");
        loginAs(phone, "pw0104");
        // Address and company are set on the main account so the sub-account's Mine can be checked
        // for them.
        post("user/update/", "account", phone, "token", AccountUtil.getToken(), "address", "西街1号", "company", "快递站");

        SonAccountActivity sons = start(SonAccountActivity.class);
        click(sons, R.id.add);
        SonAccountEditActivity edit = next(sons, SonAccountEditActivity.class);
        type(edit, R.id.account_content, sub);
        type(edit, R.id.name_content, "小李");
        type(edit, R.id.password_content, "sub001");
        type(edit, R.id.okpassword_content, "sub001");
        click(edit, R.id.tv_the_save);
        // Saving shows a success_alert; confirming it finishes the edit screen, which the next
        // line checks.
        dialogButton(edit, "success_alert", R.id.tv_define);
        assertTrue(edit.isFinishing());

        // Logs in as the sub-account, which replaces the main account's token in `AccountUtil`.
        HomeActivity home = loginInApp(sub, "sub001");
        MineFragment mine = mine(home);
        assertNotNull(waitFor(() -> sub.equals(text(mine.getView(), R.id.tv_account)) ? 1 : null));
        // The sub-account's Mine shows the main account's address and company, joined with a
        // full-width space.
        assertEquals("西街1号　快递站", text(mine.getView(), R.id.xx));
        // Sub-account management is hidden for a sub-account.
        assertEquals(View.GONE, mine.getView().findViewById(R.id.tv_son_account_manage).getVisibility());
        // The sub-account's token is kept so it can be tried after the deletion.
        String subToken = AccountUtil.getToken();

        // Switches back to the main account, because only the main account's list offers deletion.
        loginAs(phone, "pw0104");
        sons = start(SonAccountActivity.class);
        RecyclerView list = sons.findViewById(R.id.recy_view);
        // Waits until the first row is bound with its delete button.
        View row = waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_del) != null ? list.getChildAt(0) : null);
        assertEquals(sub, text(row, R.id.sub_account));
        click(row, R.id.tv_del);
        dialogButton(sons, "delete", R.id.tv_define);
        // After confirming the "delete" dialog, the row stays in the list and its status text
        // changes to the disabled mark.
        assertNotNull(waitFor(() -> "[已停用]".equals(text(list.getChildAt(0), R.id.tv_del_status)) ? 1 : null));

        // The server now refuses the sub-account's old token, with status -1.
        assertEquals(-1, post("user/info/", "account", sub, "token", subToken).get("status").getAsInt());
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phone_num, sub);
        type(login, R.id.login_password_num, "sub001");
        click(login, R.id.tv_the_login);
        // Logging in again as the deleted sub-account shows the server's disabled-sub-account
        // message.
        assertEquals("该子账号已停用", alert(login));
    }
}
