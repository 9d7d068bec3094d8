/*
 * Base class for the app's Robolectric tests. One StubServer, started once for the whole JVM,
 * serves the app's API, and its address is written to the base-URL system property before any test
 * runs. Each test re-initializes MMKV and ApiFactory for its own application and clears the bus
 * and local tables; after each test it waits until the server is quiet. Subclasses drive screens
 * with start, next, type, click and alert, and prepare accounts directly on the server with post,
 * registerOnServer and loginAs. waitFor is the shared polling loop that runs the main looper
 * between checks.
 */
package com.velvafen.tzb123;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;
import com.velvafen.tzb123.common.util.observa.LiveDataBus;
import com.velvafen.tzb123.source.apiservice.netutils.ApiFactory;
import com.velvafen.tzb123.source.database.CustomerDbSubscribe;
import com.velvafen.tzb123.source.database.NoticeDbSubscribe;
import com.velvafen.tzb123.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import io.reactivex.schedulers.Schedulers;

/** Runs the app under Robolectric against one in-process stubs/server for the whole run. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so all tests of every subclass share one server and the accounts on it; it is
     * started with 0 and its port is read back through port() for every URL below.
     */
    protected static final StubServer server = StubServer.start(0);
    /**
     * Shared across the JVM, so every newPhone call gets a new suffix.
     */
    private static final AtomicInteger phones = new AtomicInteger(1000);

    static {
        // A static initializer runs before any @Before or test method, so code reading this
        // property during the tests sees the stub server.
        System.setProperty(ApiFactory.KEY_BASE_URL, "http://127.0.0.1:" + server.port() + "/");
    }

    /**
     * ProjectApp initializes MMKV and ApiFactory on a thread of its own, which may have read the
     * base URL before this class set it: do both for this test's application, as that thread does.
     * The bus and the local database outlive each test's app in this JVM: start, as a new process
     * would, with a bus that no screen of an earlier test still observes and an empty notice list.
     */
    @Before
    public void initForThisApp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        ApiFactory.getInstance().init();
        ((Map<?, ?>) ReflectionHelpers.getField(LiveDataBus.get(), "mBus")).clear();
        // blockingFirst waits for the delete on the io scheduler, so the tables are empty before
        // the test's first screen starts.
        NoticeDbSubscribe.deleteAll().subscribeOn(Schedulers.io()).blockingFirst();
        CustomerDbSubscribe.clearTable().subscribeOn(Schedulers.io()).blockingFirst();
    }

    /** Lets this test's requests finish here, so that no late reply reaches the next test. */
    @After
    public void letRequestsFinish() throws InterruptedException {
        // If the server never reports quiet, waitFor returns null after its limit and the test
        // still ends.
        waitFor(() -> server.quietFor(150));
    }

    /** A phone number no other test uses. */
    protected static String newPhone() {
        // Example: the first call gives 13800001001; the 9000th gives 138000010000, one digit
        // longer.
        return "1380000" + phones.incrementAndGet();
    }

    protected static void idle() {
        // Runs everything currently due on the main looper, such as posted callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run while background work (requests, timers) finishes. */
    protected static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        // 400 rounds of 25 ms give about 10 seconds before giving up.
        for (int i = 0; i < 400; i++) {
            idle();
            T t = value.get();
            // Keeps polling on null and on Boolean.FALSE, so the supplier can be a condition or
            // can return the value it waits for.
            if (t != null && !Boolean.FALSE.equals(t)) return t;
            Thread.sleep(25);
        }
        // A timeout returns null instead of throwing; callers that need the value assert it.
        return null;
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Opens the screen that {@code from} started, as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        // Polls because a screen may start the next one only after a request returns.
        Intent intent = waitFor(() -> shadowOf(from).getNextStartedActivity());
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), intent);
        // Fails if another screen was started; the same Intent then builds the new screen, so its
        // extras reach it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static void click(View root, int id) {
        // Idles after the click so work posted by the handler runs before the test checks.
        root.findViewById(id).performClick();
        idle();
    }

    protected static void click(Activity screen, int id) {
        // Searches the whole window, so ids inside any fragment of the activity are found.
        click(screen.getWindow().getDecorView(), id);
    }

    /** The text of the alert a screen shows with showErrorAlertDialog (tag "error_alert"). */
    protected static String alert(FragmentActivity screen) throws InterruptedException {
        // Polls because a dialog fragment is added by a transaction that commits on a later looper
        // pass.
        DialogFragment dialog = waitFor(() -> (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("error_alert"));
        assertNotNull("no alert shown", dialog);
        return ((TextView) dialog.getDialog().findViewById(R.id.tv_content)).getText().toString();
    }

    /** A request of the test's own to the server, as a multipart form like the app's. */
    protected static JsonObject post(String path, String... fields) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // fields are name/value pairs; an odd count throws ArrayIndexOutOfBoundsException on the
        // last name.
        for (int i = 0; i < fields.length; i += 2) body.addFormDataPart(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/" + path).post(body.build()).build();
        // The response is closed afterwards; a body that is not a JSON object makes
        // getAsJsonObject throw.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Registers an account on the server with the code it sent, as another device would. */
    protected static void registerOnServer(String phone, String password) throws Exception {
        // The reply is not checked; lastSms reads back the code the server recorded for phone.
        post("smscaptcha/", "phone", phone, "type", "1");
        JsonObject reply = post("reg/", "account", phone, "pwd1", password, "pwd2", password, "code", server.lastSms(phone));
        // Expects status 1; on anything else the whole reply is the failure message.
        assertEquals(reply.toString(), 1, reply.get("status").getAsInt());
    }

    /** Logs in on the server and stores the token where the app keeps it, as LoginActivity does. */
    protected static void loginAs(String phone, String password) throws Exception {
        JsonObject reply = post("login/", "account", phone, "pwd", password);
        assertEquals(reply.toString(), 1, reply.get("status").getAsInt());
        // Saves account and token locally without opening LoginActivity, so a test can start at
        // Home as a logged-in user.
        com.velvafen.tzb123.util.AccountUtil.saveAccount(phone);
        com.velvafen.tzb123.util.AccountUtil.saveToken(reply.get("token").getAsString());
    }
}
