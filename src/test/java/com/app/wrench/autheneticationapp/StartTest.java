/*
 * Checks the app's starting state: what the login screen shows when nothing is stored, the move to
 * the device list when accounts exist, and how both message dialogs close.
 */
package com.app.wrench.autheneticationapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.autheneticationapp.Database.DeviceData;
import com.app.wrench.autheneticationapp.Database.DeviceDataBase;
import com.app.wrench.autheneticationapp.Dialog.CommonDialog;
import com.app.wrench.autheneticationapp.Dialog.CustomHtmlDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class StartTest extends AppTest {

    @Test
    public void loginScreenOpensWithItsViewsAndPrivacyLink() {
        LoginActivity activity = startLogin(null).get();
        assertTrue(activity.findViewById(R.id.txt_server_url).isEnabled());
        assertFalse(activity.findViewById(R.id.txt_user_name).isEnabled());
        assertFalse(activity.findViewById(R.id.txt_name).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.txt_back).getVisibility());
        assertEquals("Privacy Policy", text(activity, R.id.privacyPolicy));

        click(activity, R.id.privacyPolicy);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.vendor.example/privacy-policy/", browser.getDataString());
    }

    @Test
    public void storedAccountsOpenTheDeviceList() {
        // Rows are written straight into the database. The login screen then starts the device
        // list and finishes without waiting for input, and the list shows the rows in insertion
        // order.
        for (String name : new String[]{"Work phone", "Home phone"}) {
            DeviceDataBase.getInstance(context).deviceDataDao().insertDeviceData(new DeviceData("http://s", "http://s/AtomSVC.svc",
                    "http://s/N", "http://s/N", "http://s/AtomSVC.svc", "id", name, "pw", name, "code", "", name, 1));
        }
        LoginActivity login = startLogin(null).get();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(DeviceActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());

        DeviceActivity devices = Robolectric.buildActivity(DeviceActivity.class, next).setup().get();
        RecyclerView list = devices.findViewById(R.id.recycler_device);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Work phone", ((TextView) list.getChildAt(0).findViewById(R.id.device_name)).getText().toString());
        assertEquals("Home phone", ((TextView) list.getChildAt(1).findViewById(R.id.device_name)).getText().toString());
    }

    @Test
    public void dialogsShowTheirMessageAndTellTheirListenerWhenClosed() {
        LoginActivity activity = startLogin(null).get();
        List<String> closed = new ArrayList<>();
        CommonDialog dialog = new CommonDialog(activity, "Server says no");
        dialog.setCommonDialogListener(() -> closed.add("common"));
        dialog.show();
        assertEquals("Server says no", ((TextView) dialog.findViewById(R.id.txt_dialog_msg)).getText().toString());
        dialog.findViewById(R.id.dialog_msg_button).performClick();
        assertFalse(dialog.isShowing());

        CustomHtmlDialog html = new CustomHtmlDialog(activity, "<b>Locked</b>");
        html.setCustomHtmlDialogListener(() -> closed.add("html"));
        html.show();
        html.findViewById(R.id.dialog_msg_button).performClick();
        assertFalse(html.isShowing());
        assertEquals(List.of("common", "html"), closed);
    }
}
