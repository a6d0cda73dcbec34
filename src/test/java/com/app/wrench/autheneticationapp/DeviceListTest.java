/*
 * Drives the device list screen under Robolectric against the stub auth server held by AppTest.
 * Accounts are either registered through the login flow or written straight into the device
 * database; the list is then opened and its rows are read through the RecyclerView. Each code
 * check compares the shown text with what the stub computes from the account's encrypted code,
 * both at a moment before the action and at the moment after it. That way a code period that turns
 * over while the call runs still passes. Some tests feed getOtpResponseData directly, which skips
 * the network and shows which codes the screen keeps or drops.
 */
package com.app.wrench.autheneticationapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.autheneticationapp.Database.DeviceData;
import com.app.wrench.autheneticationapp.Database.DeviceDataBase;
import com.app.wrench.autheneticationapp.Model.NucleusBaseClass.DataResponse;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.AuthServerStub;

public class DeviceListTest extends AppTest {

    /**
     * Runs the activity through its full start-up, then waits for the calls it starts on opening,
     * so rows and codes have settled before anything is asserted. Tests that insert rows
     * themselves pass a null intent.
     */
    private DeviceActivity open(Intent intent) {
        DeviceActivity devices = Robolectric.buildActivity(DeviceActivity.class, intent).setup().get();
        waitForCalls();
        return devices;
    }

    /**
     * Rows bind after layout, so this waits until the list has a child at the position before
     * reading it. For example, position 0 needs at least one child.
     */
    private static <T extends View> T rowView(DeviceActivity devices, int position, int id) {
        RecyclerView list = devices.findViewById(R.id.recycler_device);
        waitFor(() -> list.getChildCount() > position);
        return list.getChildAt(position).findViewById(id);
    }

    /**
     * The text of a row's code field; an empty string means the row shows no code yet.
     */
    private static String code(DeviceActivity devices, int position) {
        TextView text = rowView(devices, position, R.id.txt_num1);
        return text.getText().toString();
    }

    /**
     * Either code is accepted: if the period changes during the call, the screen may show the
     * older or the newer one. The message names both codes, so a failure shows what was expected.
     */
    private void assertCurrentCode(String shown, String secret, long before) {
        String then = AuthServerStub.codeAt(secret, before);
        String now = AuthServerStub.codeAt(secret, System.currentTimeMillis());
        assertTrue(shown + " is not " + then + " or " + now, shown.equals(then) || shown.equals(now));
    }

    /** Two accounts, registered through the app; returns the intent that opens their list. */
    private Intent twoAccounts() {
        // The first account starts from a fresh login screen. The second goes through the device
        // page's register path, as the add button does. Only the second intent is returned, and it
        // opens a list holding both rows.
        registerAccount(null, "alice", "secret", "Work phone");
        return registerAccount(fromDevicePage("register"), "bob", "hunter2", "Lab phone");
    }

    /**
     * The stub server does not know this row's encrypted code. NucleusServerUrl is set by hand
     * because no server check ran, so the list still sends its code request to the stub.
     */
    private void insertUnknownDevice(String name) {
        DeviceDataBase.getInstance(context).deviceDataDao().insertDeviceData(new DeviceData("s", "s", "n", "n", "s",
                "id", "alice", "secret", name, "00", "", "alice", 1));
        preferences.edit().putString("NucleusServerUrl", "http://127.0.0.1:" + server.port() + "/NucleusWebAPI/API/").apply();
    }

    @Test
    public void oneAccountShowsItsCodeOnOpening() {
        Intent intent = registerAccount(null, "alice", "secret", "Work phone");
        // The time is taken before opening because the code for a single account is fetched during
        // start-up, not on a click.
        long before = System.currentTimeMillis();
        DeviceActivity devices = open(intent);
        assertEquals("Work phone", ((TextView) rowView(devices, 0, R.id.device_name)).getText().toString());
        assertCurrentCode(code(devices, 0), rows().get(0).getEncryptedCode(), before);
    }

    @Test
    public void refreshShowsEachAccountsCode() {
        DeviceActivity devices = open(twoAccounts());
        List<DeviceData> rows = rows();
        // Both rows start empty. Refreshing from the last row back to the first shows that each
        // refresh fills only its own row, while the row above stays empty until its own turn.
        for (int position = 1; position >= 0; position--) {
            assertEquals("", code(devices, position));
            long before = System.currentTimeMillis();
            rowView(devices, position, R.id.btn_refresh).performClick();
            waitForCalls();
            assertCurrentCode(code(devices, position), rows.get(position).getEncryptedCode(), before);
        }
    }

    @Test
    public void removeAsksFirstAndTheLastOneOpensTheLoginScreen() {
        DeviceActivity devices = open(twoAccounts());
        rowView(devices, 0, R.id.device_name);
        // findViewById on the RecyclerView returns the first matching descendant, here the delete
        // control of the first row.
        devices.findViewById(R.id.recycler_device).findViewById(R.id.linear_delete).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.Str_Are_You_Sure_You_Want_To_Remove_Selected_Configuration),
                shadowOf(ask).getMessage().toString());
        // Cancelling keeps both rows and leaves the list usable: a refresh afterwards still fills
        // the first row's code.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !ask.isShowing());
        assertEquals(2, rows().size());
        rowView(devices, 0, R.id.btn_refresh).performClick();
        waitForCalls();
        assertFalse(code(devices, 0).isEmpty());

        // Confirms removal of the first row twice; left is the row count expected after each pass.
        // After the first removal, the remaining row was never refreshed, so its code is empty.
        // After the last removal, the screen starts the login activity and finishes.
        for (int left = 1; left >= 0; left--) {
            rowView(devices, 0, R.id.device_name);
            devices.findViewById(R.id.recycler_device).findViewById(R.id.linear_delete).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Copied into an effectively final local so the lambda can capture it.
            int remaining = left;
            waitFor(() -> rows().size() == remaining);
            assertEquals(context.getString(R.string.Str_Account_Removed_Successfully), ShadowToast.getTextOfLatestToast());
            if (left == 1) assertEquals("", code(devices, 0));
        }
        Intent next = shadowOf(devices).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(devices.isFinishing());
    }

    @Test
    public void aDeviceTheServerDoesNotKnowShowsItsMessageAndStaysListed() {
        insertUnknownDevice("Lost phone");
        DeviceActivity devices = open(null);
        // The server's error text is shown in the dialog with a leading space, and the row is
        // still listed.
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_msg);
        assertEquals(" Unknown device", message.getText().toString());
        assertEquals("Lost phone", ((TextView) rowView(devices, 0, R.id.device_name)).getText().toString());
    }

    @Test
    public void oneAccountStaysListedWhenItsCodeCannotBeFetched() {
        insertUnknownDevice("Lost phone");
        // Stopping the server before opening makes the start-up code request fail; the row must
        // still be listed.
        server.stop();
        DeviceActivity devices = open(null);
        assertEquals("Lost phone", ((TextView) rowView(devices, 0, R.id.device_name)).getText().toString());
    }

    @Test
    public void refreshWithoutConnectionShowsTheConnectionToast() {
        insertUnknownDevice("Lost phone");
        insertUnknownDevice("Old phone");
        DeviceActivity devices = open(null);
        // Disconnecting after opening lets the start-up request run first. The toast is asserted
        // right after the click, with no wait for calls.
        disconnect();
        rowView(devices, 0, R.id.btn_refresh).performClick();
        assertEquals(context.getString(R.string.Str_Show_Toast_Error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyAPositiveCodeThatDiffersFromTheAccountOtpIsShown() {
        insertUnknownDevice("Lost phone");
        insertUnknownDevice("Old phone");
        DeviceActivity devices = open(null);
        // Both rows are listed, and only row 0's code is read. An empty OTP list and the code
        // 000000 leave it empty. So does 004821 while it equals the stored "Account Otp". Once
        // that key is removed, the same 004821 appears.
        devices.getOtpResponseData(new Gson().fromJson("{\"ProcessDetails\":[{\"ErrorDetails\":[]}],\"DataList\":{\"OTP\":[]}}", DataResponse.class));
        devices.getOtpResponseData(otp("000000"));
        assertEquals("", code(devices, 0));
        preferences.edit().putString("Account Otp", "004821").apply();
        devices.getOtpResponseData(otp("004821"));
        assertEquals("", code(devices, 0));
        preferences.edit().remove("Account Otp").apply();
        devices.getOtpResponseData(otp("004821"));
        waitFor(() -> code(devices, 0).equals("004821"));
    }

    /**
     * One process entry with no errors, and one OTP record holding a single field named OTP with
     * ValueType 1.
     */
    private static DataResponse otp(String code) {
        return new Gson().fromJson("{\"ProcessDetails\":[{\"ErrorDetails\":[]}],\"DataList\":{\"OTP\":[[{\"FieldName\":\"OTP\","
                + "\"Value\":\"" + code + "\",\"ValueType\":1}]]}}", DataResponse.class);
    }
}
