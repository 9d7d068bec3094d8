/*
 * Drives the account screens through Robolectric against the stub server in `server`. It covers
 * signing up with the SMS code, a wrong code, login checks and remembered credentials, resetting a
 * password, and changing it. `welcome()` clears the privacy dialog so Welcome's own buttons can be
 * used, and `login()` chains Welcome, Login and Home. Each test works on its own number from
 * `newPhone()`. Where the screen under test comes later in the flow, `registerOnServer` and
 * `loginAs` prepare the account without the UI. Results are checked on screen, in `AccountUtil`'s
 * stored account and token, and by posting straight to login/ and reading its status.
 */
package com.velvafen.tzb123.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.velvafen.tzb123.AppTest;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.business.home.ui.HomeActivity;
import com.velvafen.tzb123.business.login.ui.ChangePasswordActivity;
import com.velvafen.tzb123.business.login.ui.LoginActivity;
import com.velvafen.tzb123.business.login.ui.RegisteredActivity;
import com.velvafen.tzb123.business.login.ui.ResetPasswordActivity;
import com.velvafen.tzb123.business.login.ui.WelcomeActivity;
import com.velvafen.tzb123.util.AccountUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The account jobs, from the start's Welcome screen, against stubs/server. */
public class AccountTest extends AppTest {

    /**
     * Starts Welcome and confirms the privacy dialog, found under the tag "send", with its
     * tv_define button. This happens before returning, so the caller's next clicks go to Welcome
     * itself.
     */
    private static WelcomeActivity welcome() throws InterruptedException {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        androidx.fragment.app.DialogFragment privacy =
                (androidx.fragment.app.DialogFragment) welcome.getSupportFragmentManager().findFragmentByTag("send");
        click(privacy.getDialog().getWindow().getDecorView(), R.id.tv_define);
        return welcome;
    }

    /**
     * Walks the full path from Welcome through Login and returns the Home that follows. Each
     * `next` call takes the screen that the given one started, so the calls must stay in this
     * order.
     */
    private static HomeActivity login(String phone, String password) throws InterruptedException {
        WelcomeActivity welcome = welcome();
        click(welcome, R.id.tv_login_in);
        LoginActivity login = next(welcome, LoginActivity.class);
        type(login, R.id.phone_num, phone);
        type(login, R.id.login_password_num, password);
        click(login, R.id.tv_the_login);
        return next(login, HomeActivity.class);
    }

    @Test
    public void registerWithTheCodeTheServerSentLandsOnHome() throws Exception {
        String phone = newPhone();
        WelcomeActivity welcome = welcome();
        click(welcome, R.id.tv_login_registered);
        RegisteredActivity register = next(welcome, RegisteredActivity.class);
        type(register, R.id.phone_number, phone);
        click(register, R.id.getCode);
        // The code is read from the stub server's record of the SMS it sent to this phone, not
        // from the screen.
        String code = waitFor(() -> server.lastSms(phone));
        assertNotNull("the server sent a code", code);
        TextView getCode = register.findViewById(R.id.getCode);
        // the countdown starts when the server's reply reaches the app, which may be after the SMS
        assertEquals("60s后重发", waitFor(() -> getCode.getText().toString().equals("获取验证码") ? null : getCode.getText().toString()));
        type(register, R.id.login_password_num, "secret1");
        type(register, R.id.confirm_password_num, "secret1");
        type(register, R.id.ed_key, code);
        click(register, R.id.chb_select_way_point);
        click(register, R.id.tv_login_registered);

        HomeActivity home = next(register, HomeActivity.class);
        // A successful sign-up must do three things: create the account on the server, store the
        // phone as the current account, and store a non-empty token.
        assertTrue(server.hasAccount(phone));
        assertEquals(phone, AccountUtil.getAccount());
        assertFalse(AccountUtil.getToken().isEmpty());
        assertNotNull(home.findViewById(R.id.viewPager));
        // Home posts login_success_close_page 0 on the bus, which closes Welcome and Register
        assertTrue(waitFor(welcome::isFinishing));
        assertTrue(register.isFinishing());
    }

    @Test
    public void registerWithAWrongCodeShowsTheServersMessage() throws Exception {
        String phone = newPhone();
        // Register is started directly, without Welcome, because only the failure path is under
        // test here.
        RegisteredActivity register = start(RegisteredActivity.class);
        type(register, R.id.phone_number, phone);
        click(register, R.id.getCode);
        waitFor(() -> server.lastSms(phone));
        type(register, R.id.login_password_num, "secret1");
        type(register, R.id.confirm_password_num, "secret1");
        // Types a code that cannot match the one sent. If the server sent "000000", "111111" is
        // typed; for any other code, "000000" is typed.
        type(register, R.id.ed_key, "000000".equals(server.lastSms(phone)) ? "111111" : "000000");
        click(register, R.id.chb_select_way_point);
        click(register, R.id.tv_login_registered);
        assertEquals("验证码错误", alert(register));
        // A refused code must leave no account behind on the server.
        assertFalse(server.hasAccount(phone));
    }

    @Test
    public void loginRemembersTheAccountAndAWrongPasswordStays() throws Exception {
        String phone = newPhone();
        registerOnServer(phone, "pw1234");

        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phone_num, "");
        click(login, R.id.tv_the_login);
        assertEquals("登录账户不能为空", alert(login));

        // Each attempt gets a fresh Login, so the previous alert and typed text don't carry over.
        login = start(LoginActivity.class);
        type(login, R.id.phone_num, phone);
        type(login, R.id.login_password_num, "wrong");
        click(login, R.id.tv_the_login);
        assertEquals("账号或密码错误", alert(login));
        // A failed login must store no token.
        assertTrue(AccountUtil.getToken().isEmpty());

        // Built through a controller instead of `start`, so the test owns this Login's lifecycle.
        // It can then destroy this Login after Home has closed it and before the next visit. The
        // refilled fields must therefore come from what was saved, not from this instance's views.
        org.robolectric.android.controller.ActivityController<LoginActivity> controller =
                Robolectric.buildActivity(LoginActivity.class).setup();
        login = controller.get();
        type(login, R.id.phone_num, phone);
        type(login, R.id.login_password_num, "pw1234");
        click(login, R.id.tv_the_login);
        next(login, HomeActivity.class);
        assertFalse(AccountUtil.getToken().isEmpty());
        // Reaching Home finishes the Login that led to it.
        assertTrue("Home closes the login screen", waitFor(login::isFinishing));
        controller.pause().stop().destroy();

        // the remember-password switch refills both fields on the next visit
        LoginActivity again = start(LoginActivity.class);
        assertEquals(phone, ((TextView) again.findViewById(R.id.phone_num)).getText().toString());
        assertEquals("pw1234", ((TextView) again.findViewById(R.id.login_password_num)).getText().toString());
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() throws Exception {
        String phone = newPhone();
        registerOnServer(phone, "old111");
        // The account already exists with "old111", made without the UI, so only the reset screen
        // is exercised.
        ResetPasswordActivity reset = start(ResetPasswordActivity.class);
        type(reset, R.id.phone_num, phone);
        click(reset, R.id.getCode);
        String code = waitFor(() -> server.lastSms(phone));
        type(reset, R.id.ed_key, code);
        type(reset, R.id.login_password_num, "new222");
        type(reset, R.id.confirm_password_num, "new222");
        click(reset, R.id.submit);
        // A successful reset goes back to Welcome.
        next(reset, WelcomeActivity.class);

        // Checked directly on the server: the old password now gets status 0 and the new one
        // status 1.
        assertEquals(0, post("login/", "account", phone, "pwd", "old111").get("status").getAsInt());
        assertEquals(1, post("login/", "account", phone, "pwd", "new222").get("status").getAsInt());
    }

    @Test
    public void changePasswordFromMine() throws Exception {
        String phone = newPhone();
        registerOnServer(phone, "first1");
        // The change screen expects a logged-in account, so one is set up first.
        loginAs(phone, "first1");
        ChangePasswordActivity change = start(ChangePasswordActivity.class);
        type(change, R.id.old_password, "first1");
        type(change, R.id.login_password_num, "second2");
        type(change, R.id.confirm_password_num, "second2");
        click(change, R.id.submit);
        // Finishing the screen is the only on-screen sign of success. The server check below
        // confirms the new password took effect.
        assertTrue(waitFor(change::isFinishing));
        assertEquals(1, post("login/", "account", phone, "pwd", "second2").get("status").getAsInt());
    }
}
