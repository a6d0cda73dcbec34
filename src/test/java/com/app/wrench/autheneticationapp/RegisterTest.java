/*
 * Covers adding and editing accounts, from the login screen to the stored DeviceData rows and the
 * stub server's list of known devices. registerAccount starts either from a fresh login screen
 * (null) or from the device page's register intent. The tests expect it to return the intent for
 * the next screen, and null when nothing was stored. openList opens that intent only after
 * checking that it targets DeviceActivity. Edit tests start from the settings control of the only
 * row, which opens the login screen filled with that account's details.
 */
package com.app.wrench.autheneticationapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.autheneticationapp.Database.DeviceData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class RegisterTest extends AppTest {

    private DeviceActivity openList(Intent intent) {
        // Checking the target first makes a wrong next screen fail here with a clear message,
        // rather than as a broken device list.
        assertEquals(DeviceActivity.class.getName(), intent.getComponent().getClassName());
        DeviceActivity devices = Robolectric.buildActivity(DeviceActivity.class, intent).setup().get();
        waitForCalls();
        return devices;
    }

    /**
     * Waits until the list has laid out a child at the position, because rows bind after layout.
     */
    private static View row(DeviceActivity devices, int position) {
        RecyclerView list = devices.findViewById(R.id.recycler_device);
        waitFor(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    /** Opens the edit screen of the only account from the device list. */
    private ActivityController<LoginActivity> editOnlyAccount() {
        DeviceActivity devices = openList(registerAccount(null, "alice", "secret", "Work phone"));
        row(devices, 0).findViewById(R.id.linear_settings).performClick();
        // The intent started by the settings control opens the login screen. Waiting for calls
        // lets anything it sends on opening finish before its fields are read.
        ActivityController<LoginActivity> login = startLogin(shadowOf(devices).getNextStartedActivity());
        waitForCalls();
        return login;
    }

    @Test
    public void registerStoresTheAccountAndListsIt() {
        Intent next = registerAccount(null, "alice", "secret", "Work phone");
        assertEquals(context.getString(R.string.Str_Account_Added_Successfully), ShadowToast.getTextOfLatestToast());
        DeviceData row = rows().get(0);
        // With the stub, the internal server address is the bare base. Both Web API addresses are
        // the base plus /NucleusWebAPI. The typed Atom address is stored as both the external
        // server address and the edit text.
        String base = "http://127.0.0.1:" + server.port();
        assertEquals(base, row.getServerUrlInternal());
        assertEquals(server.atomUrl(), row.getServerUrlExternal());
        assertEquals(base + "/NucleusWebAPI", row.getWebApiInternal());
        assertEquals(base + "/NucleusWebAPI", row.getWebApiExternal());
        assertEquals(server.atomUrl(), row.getEdiTextUrl());
        assertEquals("alice", row.getLoginName());
        assertEquals("Work phone", row.getDeviceName());
        assertTrue(server.hasDevice(row.getEncryptedCode()));
        assertEquals(36, row.getServerIdentifier().length());
        // Opening the returned intent also checks that it leads to the device list. A second
        // registration from the device page then adds a row at position 1.
        openList(next);

        DeviceActivity devices = openList(registerAccount(fromDevicePage("register"), "bob", "hunter2", "Lab phone"));
        assertEquals(2, rows().size());
        assertEquals("Lab phone", ((android.widget.TextView) row(devices, 1).findViewById(R.id.device_name)).getText().toString());
    }

    @Test
    public void registerNeedsACheckedServerASignInAndAName() {
        // The checks come in order: a checked server first, then signed-in credentials, then a
        // name. Each click shows only the first missing one, and no row is stored.
        ActivityController<LoginActivity> login = startLogin(null);
        click(login.get(), R.id.btn_register);
        assertEquals(context.getString(R.string.Str_Please_Enter_A_Valid_Server_Url), ShadowToast.getTextOfLatestToast());
        checkServer(login.get(), server.atomUrl());
        click(login.get(), R.id.btn_register);
        assertEquals(context.getString(R.string.Str_Please_Enter_Valid_Credential_Details), ShadowToast.getTextOfLatestToast());
        signIn(login, "alice", "secret");
        click(login.get(), R.id.btn_register);
        assertEquals(context.getString(R.string.Str_Please_Enter_A_Name), ShadowToast.getTextOfLatestToast());
        assertTrue(rows().isEmpty());
    }

    @Test
    public void theSameLoginOnTheSameServerIsNotStoredTwice() {
        registerAccount(null, "alice", "secret", "Work phone");
        // Same login on the same server: no next screen, a toast, and still one row.
        Intent next = registerAccount(fromDevicePage("register"), "alice", "secret", "Other phone");
        assertEquals(null, next);
        assertEquals(context.getString(R.string.Str_An_Account_With_Same_Login_Name_Already_Exists), ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows().size());
    }

    @Test
    public void addButtonOpensTheLoginScreenToRegister() {
        // The add button passes "device page" and "register", then finishes the list. On a
        // register screen the back link is hidden; the edit test shows it visible.
        DeviceActivity devices = openList(registerAccount(null, "alice", "secret", "Work phone"));
        click(devices, R.id.fab);
        Intent intent = shadowOf(devices).getNextStartedActivity();
        assertEquals("device page", intent.getStringExtra("from"));
        assertEquals("register", intent.getStringExtra("operation"));
        assertTrue(devices.isFinishing());
        assertEquals(View.GONE, startLogin(intent).get().findViewById(R.id.txt_back).getVisibility());
    }

    @Test
    public void editFillsTheScreenAndRenames() {
        ActivityController<LoginActivity> login = editOnlyAccount();
        LoginActivity edit = login.get();
        assertEquals(server.atomUrl(), text(edit, R.id.txt_server_url));
        assertEquals("alice", text(edit, R.id.txt_user_name));
        assertEquals("secret", text(edit, R.id.txt_password));
        assertEquals("Work phone", text(edit, R.id.txt_name));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.txt_back).getVisibility());

        String code = rows().get(0).getEncryptedCode();
        type(edit, R.id.txt_name, "Old phone");
        click(edit, R.id.btn_register);
        assertEquals(context.getString(R.string.Str_Account_Updated_Successfully), ShadowToast.getTextOfLatestToast());
        assertEquals("Old phone", rows().get(0).getDeviceName());
        assertEquals(code, rows().get(0).getEncryptedCode());
        openList(shadowOf(edit).getNextStartedActivity());
    }

    @Test
    public void editingTheLoginReplacesTheDevice() {
        ActivityController<LoginActivity> login = editOnlyAccount();
        String oldCode = rows().get(0).getEncryptedCode();
        enterMailedCode(login, "bob", "hunter2");
        click(login.get(), R.id.btn_register);
        waitForCalls();
        assertEquals(context.getString(R.string.Str_Account_Updated_Successfully), ShadowToast.getTextOfLatestToast());
        List<DeviceData> rows = rows();
        assertEquals(1, rows.size());
        assertEquals("bob", rows.get(0).getLoginName());
        assertNotEquals(oldCode, rows.get(0).getEncryptedCode());
        assertTrue(server.hasDevice(rows.get(0).getEncryptedCode()));
        assertTrue(!server.hasDevice(oldCode));
        openList(shadowOf(login.get()).getNextStartedActivity());
    }

    @Test
    public void backLinkReturnsToTheListUnchanged() {
        LoginActivity edit = editOnlyAccount().get();
        type(edit, R.id.txt_name, "Renamed");
        click(edit, R.id.txt_back);
        assertEquals("Work phone", rows().get(0).getDeviceName());
        openList(shadowOf(edit).getNextStartedActivity());
    }
}
