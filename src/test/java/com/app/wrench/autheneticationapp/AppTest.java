/*
 * Base class for tests that drive real activities. Before each test it starts a local
 * AuthServerStub with two accounts and points the app's site lookup at it; afterwards it stops the
 * server and clears static singletons. Helpers type into views, click, and wait until no progress
 * dialog is showing. Screens follow the app's order: checkServer stores the server, requestCode
 * opens OtpActivity, and enterMailedCode types the code the server recorded. signIn and
 * registerAccount chain these steps.
 */
package com.app.wrench.autheneticationapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import com.app.wrench.autheneticationapp.Database.DeviceData;
import com.app.wrench.autheneticationapp.Database.DeviceDataBase;
import com.app.wrench.autheneticationapp.Dialog.TransparentProgressDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.AuthServerStub;

/** Runs the app in Robolectric against the server stand-in, as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected AuthServerStub server;
    protected Context context;
    protected SharedPreferences preferences;

    @Before
    public void startServer() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The handshake code comes from the same resource the app sends, so guest login can match
        // it.
        server = new AuthServerStub(0, "demo", context.getString(R.string.handshakeCode),
                Map.of("alice", "secret", "bob", "hunter2"));
        // Same file name as ApiClient.preferences, so values written here are what the app reads.
        preferences = context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        // The lookup URL is built from server.port(), not from a fixed number.
        preferences.edit().putString("SiteLookupUrl", "http://127.0.0.1:" + server.port() + "/").apply();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // The app keeps both in static fields, which outlive a test's application.
        DeviceDataBase.getInstance(context).close();
        clearStatic(DeviceDataBase.class, "instance");
        clearStatic(EventBus.class, "defaultInstance");
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // The null receiver works because the field is static.
        field.set(null, null);
    }

    /** Lets the main looper run until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // Gives up after 10 seconds. Each pass runs the main looper's queued tasks, where Retrofit
        // delivers callbacks on Android, then sleeps 10 ms so network threads can answer.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** Waits until the server calls behind the progress dialog are answered. */
    protected static void waitForCalls() {
        // A screen that shows no progress dialog passes at once.
        waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof TransparentProgressDialog && d.isShowing()));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    protected void disconnect() {
        // A null active network makes ConnectivityReceiver.isConnected return false.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    protected List<DeviceData> rows() {
        return DeviceDataBase.getInstance(context).deviceDataDao().getDeviceData();
    }

    protected static ActivityController<LoginActivity> startLogin(Intent intent) {
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup();
    }

    protected void checkServer(LoginActivity activity, String url) {
        type(activity, R.id.txt_server_url, url);
        click(activity, R.id.btn_check);
        waitForCalls();
    }

    /** Types login name and password and presses Login; returns the code screen it opens. */
    protected ActivityController<OtpActivity> requestCode(ActivityController<LoginActivity> login, String name, String password) {
        type(login.get(), R.id.txt_user_name, name);
        type(login.get(), R.id.txt_password, password);
        click(login.get(), R.id.btn_login);
        waitForCalls();
        // This is null when Login opened no new screen, and then no code screen is built.
        Intent intent = shadowOf(login.get()).getNextStartedActivity();
        if (intent == null) return null;
        // The login screen is paused and stopped before the code screen starts, as a real switch
        // would do.
        login.pause().stop();
        return Robolectric.buildActivity(OtpActivity.class, intent).setup();
    }

    /** Checks the stand-in, requests a code and types it; the login screen is back in front. */
    protected void signIn(ActivityController<LoginActivity> login, String name, String password) {
        checkServer(login.get(), server.atomUrl());
        enterMailedCode(login, name, password);
    }

    /** Requests a code from the server checked last and types it; the login screen is back in front. */
    protected void enterMailedCode(ActivityController<LoginActivity> login, String name, String password) {
        OtpActivity otp = requestCode(login, name, password).get();
        // Typing the code the server recorded for this name is all it takes; the code screen is
        // then expected to finish by itself.
        type(otp, R.id.pin_entry_text, server.mailedCode(name));
        waitFor(otp::isFinishing);
        // Restarting and resuming brings the login screen back in front for the next step.
        login.restart().resume();
    }

    /** Signs in and registers this phone under a name; returns the screen that opened next. */
    protected Intent registerAccount(Intent start, String name, String password, String deviceName) {
        ActivityController<LoginActivity> login = startLogin(start);
        signIn(login, name, password);
        type(login.get(), R.id.txt_name, deviceName);
        click(login.get(), R.id.btn_register);
        waitForCalls();
        // This is null if registering opened no screen.
        return shadowOf(login.get()).getNextStartedActivity();
    }

    protected static Intent fromDevicePage(String operation) {
        // These extras start the login screen as if it was opened from the device page.
        return new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("from", "device page").putExtra("operation", operation);
    }
}
