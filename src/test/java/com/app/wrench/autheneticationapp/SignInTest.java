/*
 * Covers signing in. The login button has the stub server mail a code and opens the code screen,
 * and entering that code finishes the screen and stores a token. Server errors appear in a
 * CommonDialog holding the server's message, and errorShown reads that message. Input and
 * connection failures appear as toasts. openCodeScreen chains the server check and the code
 * request that most tests need.
 */
package com.app.wrench.autheneticationapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.app.wrench.autheneticationapp.Dialog.CommonDialog;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stub.AuthServerStub;

public class SignInTest extends AppTest {

    /**
     * Fails unless the latest dialog is a CommonDialog that is still showing, then returns its
     * message text.
     */
    private static String errorShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonDialog && dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.txt_dialog_msg)).getText().toString();
    }

    private static boolean ticked(LoginActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getCompoundDrawables()[2] != null;
    }

    private ActivityController<OtpActivity> openCodeScreen(ActivityController<LoginActivity> login) {
        checkServer(login.get(), server.atomUrl());
        return requestCode(login, "alice", "secret");
    }

    @Test
    public void loginMailsACodeAndOpensTheCodeScreen() {
        ActivityController<LoginActivity> login = startLogin(null);
        OtpActivity otp = openCodeScreen(login).get();
        assertEquals("alice", otp.getIntent().getStringExtra("LoginName"));
        assertEquals("secret", otp.getIntent().getStringExtra("Password"));
        assertNotNull(server.mailedCode("alice"));
    }

    @Test
    public void emptyLoginNameSendsNothing() {
        LoginActivity activity = startLogin(null).get();
        checkServer(activity, server.atomUrl());
        click(activity, R.id.btn_login);
        assertEquals(context.getString(R.string.Str_Please_Enter_A_Valid_login_Name), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        ActivityController<LoginActivity> login = startLogin(null);
        checkServer(login.get(), server.atomUrl());
        assertNull(requestCode(login, "alice", "wrong"));
        assertEquals(" Invalid login name or password", errorShown());
        assertNull(server.mailedCode("alice"));
    }

    @Test
    public void theMailedCodeSignsInOnceItsLengthIsTyped() {
        ActivityController<LoginActivity> login = startLogin(null);
        OtpActivity otp = openCodeScreen(login).get();
        type(otp, R.id.pin_entry_text, server.mailedCode("alice"));
        waitFor(otp::isFinishing);
        assertFalse(preferences.getString("Token", "").isEmpty());

        login.restart().resume();
        assertTrue(ticked(login.get(), R.id.txt_user_name));
        assertTrue(ticked(login.get(), R.id.txt_password));
        assertTrue(login.get().findViewById(R.id.txt_name).isEnabled());
    }

    @Test
    public void withoutAStoredLengthTheCodeIsSentOnTheDoneAction() {
        ActivityController<LoginActivity> login = startLogin(null);
        checkServer(login.get(), server.atomUrl());
        preferences.edit().remove(context.getString(R.string.otp_count)).apply();
        OtpActivity otp = requestCode(login, "alice", "secret").get();
        type(otp, R.id.pin_entry_text, server.mailedCode("alice"));
        waitForCalls();
        assertFalse(otp.isFinishing());

        ((EditText) otp.findViewById(R.id.pin_entry_text)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(otp::isFinishing);
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndKeepsTheScreen() {
        OtpActivity otp = openCodeScreen(startLogin(null)).get();
        // Picks a code that surely differs from the mailed one: if 000000 was mailed, 111111 is
        // typed.
        String wrong = server.mailedCode("alice").equals("000000") ? "111111" : "000000";
        type(otp, R.id.pin_entry_text, wrong);
        waitForCalls();
        assertEquals(" Invalid or expired OTP", errorShown());
        assertFalse(otp.isFinishing());
        assertNull(preferences.getString("Token", null));
    }

    @Test
    public void resendMailsANewCodeThatSignsIn() {
        OtpActivity otp = openCodeScreen(startLogin(null)).get();
        String first = server.mailedCode("alice");
        click(otp, R.id.btn_resend);
        waitForCalls();
        assertEquals(context.getString(R.string.Str_Otp_Successfully_Sent_Check_Your_Mail), ShadowToast.getTextOfLatestToast());
        String second = server.mailedCode("alice");
        assertNotEquals(first, second);

        type(otp, R.id.pin_entry_text, second);
        waitFor(otp::isFinishing);
        assertFalse(preferences.getString("Token", "").isEmpty());
    }

    @Test
    public void aRefusedGuestLoginStillRequestsTheCode() throws Exception {
        ActivityController<LoginActivity> login = startLogin(null);
        OtpActivity otp = openCodeScreen(login).get();
        int port = server.port();
        server.stop();
        server = new AuthServerStub(port, "demo", "another handshake code", Map.of("alice", "secret"));
        click(otp, R.id.btn_resend);
        waitForCalls();
        assertEquals(" Invalid token", errorShown());

        ShadowDialog.getLatestDialog().dismiss();
        click(login.get(), R.id.btn_login);
        waitForCalls();
        assertEquals(" Invalid token", errorShown());
    }

    @Test
    public void withoutConnectionTheButtonsSendNothing() {
        ActivityController<LoginActivity> login = startLogin(null);
        OtpActivity otp = openCodeScreen(login).get();
        String mailed = server.mailedCode("alice");
        disconnect();
        String noConnection = context.getString(R.string.Str_Show_Toast_Error);
        for (int button : new int[]{R.id.btn_check, R.id.btn_login}) {
            ShadowToast.reset();
            click(login.get(), button);
            assertEquals(noConnection, ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        click(otp, R.id.btn_resend);
        assertEquals(noConnection, ShadowToast.getTextOfLatestToast());
        assertEquals(mailed, server.mailedCode("alice"));
        assertNull(shadowOf(login.get()).getNextStartedActivity());
    }
}
