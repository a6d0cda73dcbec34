/*
 * Checks the server-address step of the login screen against the stub server. A passed check shows
 * in three ways: a drawable at the right of the address field, enabled user-name and password
 * fields, and stored preferences for the Nucleus API address and the code length. A failed check
 * shows as the latest toast with no drawable. Some tests call isValidUrl and
 * getServerDetailsResponse directly, to reach answers the stub does not give.
 */
package com.app.wrench.autheneticationapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.app.wrench.autheneticationapp.Model.Access.ServerDetailsResponse;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

public class ServerCheckTest extends AppTest {

    /**
     * getCompoundDrawables returns left, top, right and bottom in that order, so index 2 is the
     * right drawable, the tick.
     */
    private boolean ticked(LoginActivity activity) {
        return ((EditText) activity.findViewById(R.id.txt_server_url)).getCompoundDrawables()[2] != null;
    }

    /**
     * The stored address is the stub's base plus /NucleusWebAPI/API/, and the stored code length
     * is 6. Reading with a default of 0 makes a missing length fail.
     */
    private void assertChecked(LoginActivity activity) {
        assertTrue(ticked(activity));
        assertTrue(activity.findViewById(R.id.txt_user_name).isEnabled());
        assertTrue(activity.findViewById(R.id.txt_password).isEnabled());
        assertEquals("http://127.0.0.1:" + server.port() + "/NucleusWebAPI/API/", preferences.getString("NucleusServerUrl", null));
        assertEquals(6, preferences.getInt(context.getString(R.string.otp_count), 0));
    }

    @Test
    public void checkByAddressAlsoWithTheSchemeInCapitals() {
        LoginActivity activity = startLogin(null).get();
        checkServer(activity, server.atomUrl());
        assertChecked(activity);

        preferences.edit().clear().apply();
        LoginActivity capitals = startLogin(null).get();
        checkServer(capitals, server.atomUrl().replace("http:", "HTTP:"));
        assertTrue(ticked(capitals));
        assertEquals("HTTP://127.0.0.1:" + server.port() + "/NucleusWebAPI/API/", preferences.getString("NucleusServerUrl", null));
    }

    @Test
    public void checkBySiteName() {
        LoginActivity activity = startLogin(null).get();
        checkServer(activity, "demo");
        assertChecked(activity);
    }

    @Test
    public void unknownSiteNameIsAnIncorrectUrl() {
        LoginActivity activity = startLogin(null).get();
        checkServer(activity, "nowhere");
        assertEquals(context.getString(R.string.Str_Incorrect_Url), ShadowToast.getTextOfLatestToast());
        assertFalse(ticked(activity));
    }

    @Test
    public void emptyAndMistypedAddressesAreIncorrectUrls() {
        LoginActivity activity = startLogin(null).get();
        for (String url : new String[]{"  ", "http:.//127.0.0.1/AtomSVC.svc"}) {
            ShadowToast.reset();
            checkServer(activity, url);
            assertEquals(context.getString(R.string.Str_Incorrect_Url), ShadowToast.getTextOfLatestToast());
            assertFalse(ticked(activity));
        }
    }

    @Test
    public void addressWhereNothingAnswersCannotBeFound() throws Exception {
        // Binding port 0 picks a free port, and closing the socket leaves nothing listening there.
        // The check therefore gets no answer at all, not an error answer.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        LoginActivity activity = startLogin(null).get();
        checkServer(activity, "http://127.0.0.1:" + port + "/AtomSVC.svc");
        assertEquals(context.getString(R.string.Str_Cannot_Find_Requested_Server), ShadowToast.getTextOfLatestToast());
        assertFalse(ticked(activity));
    }

    @Test
    public void answersOfTheIntendedUrlCheck() {
        LoginActivity activity = startLogin(null).get();
        type(activity, R.id.txt_server_url, "http://127.0.0.1/AtomSVC.svc");
        activity.isValidUrl("File Not Found", "", "http://127.0.0.1/AtomSVC.svc");
        assertEquals(context.getString(R.string.Str_Internal_Server_Error), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        activity.isValidUrl("", "", "http://127.0.0.1/AtomSVC.svc");
        assertEquals(context.getString(R.string.Str_Incorrect_Url), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        activity.isValidUrl("<html>Welcome</html>", "", "http://127.0.0.1/AtomSVC.svc");
        assertEquals(context.getString(R.string.Str_Incorrect_Url), ShadowToast.getTextOfLatestToast());
        assertFalse(ticked(activity));
    }

    @Test
    public void serverDetailsGiveTheNucleusAddressOfTheMatchingAtomAddress() {
        LoginActivity activity = startLogin(null).get();
        checkServer(activity, server.atomUrl());
        String external = "{\"ServerDetailsList\":[{\"AtomServiceURL\":\"http://inside/AtomSVC.svc\","
                + "\"AtomServiceExternalURL\":\"" + server.atomUrl() + "\",\"NucleusWebAPIUrl\":\"http://inside/Nucleus\","
                + "\"WebAPIExternalUrl\":\"http://outside/Nucleus/\"}]}";
        activity.getServerDetailsResponse(new Gson().fromJson(external, ServerDetailsResponse.class));
        assertEquals("http://outside/Nucleus/API/", preferences.getString("NucleusServerUrl", null));
        assertFalse(preferences.contains(context.getString(R.string.otp_count)));

        // A new check followed by an empty server list must leave no dialog showing, so the
        // progress dialog is closed on this path too. The final wait lets the real request from
        // the click finish.
        click(activity, R.id.btn_check);
        activity.getServerDetailsResponse(new Gson().fromJson("{\"ServerDetailsList\":[]}", ServerDetailsResponse.class));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        waitForCalls();
    }
}
