/*
 * Checks three CommonService helpers on data parsed with Gson. Nucleus field lists become
 * LoginResponseCustom records, Nucleus error lists become one non-cancellable dialog, and plain
 * messages show as HTML.
 */
package com.app.wrench.autheneticationapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.app.wrench.autheneticationapp.CustomDataClass.LoginResponseCustom;
import com.app.wrench.autheneticationapp.Dialog.CustomHtmlDialog;
import com.app.wrench.autheneticationapp.Model.NucleusBaseClass.DataResponse;
import com.app.wrench.autheneticationapp.Model.NucleusBaseClass.ProcessResponse;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

public class CommonServiceTest extends AppTest {

    @Test
    public void nucleusRecordsFillFieldsByNameAndValueType() {
        // Two inner lists give two records. A ValueType of 0 is read as an integer ("42" gives
        // 42), a null Value stays null, and the unknown field is passed over without failing.
        DataResponse response = new Gson().fromJson("{\"DataList\":{\"LOGIN\":[["
                + "{\"FieldName\":\"token\",\"Value\":\"abc\",\"ValueType\":1},"
                + "{\"FieldName\":\"USER_ID\",\"Value\":\"42\",\"ValueType\":0},"
                + "{\"FieldName\":\"LOGIN_ID\",\"Value\":null,\"ValueType\":1},"
                + "{\"FieldName\":\"UNKNOWN\",\"Value\":\"x\",\"ValueType\":1}],"
                + "[{\"FieldName\":\"ACTION_FLAG\",\"Value\":\"7\",\"ValueType\":0}]]}}", DataResponse.class);
        List<Object> records = new CommonService().parseNucluesData(response.getDataList().getLOGIN(), new LoginResponseCustom());
        assertEquals(2, records.size());
        LoginResponseCustom first = (LoginResponseCustom) records.get(0);
        assertEquals("abc", first.getTOKEN());
        assertEquals(Integer.valueOf(42), first.getUSER_ID());
        assertNull(first.getLOGIN_ID());
        assertEquals(Integer.valueOf(7), ((LoginResponseCustom) records.get(1)).getACTION_FLAG());
    }

    @Test
    public void nucleusErrorsAreJoinedInOneDialog() {
        ProcessResponse response = new Gson().fromJson("{\"ProcessDetails\":[{\"ErrorDetails\":["
                + "{\"ErrorMsg\":\"First.\"},{\"ErrorMsg\":\"Second.\"}]}]}", ProcessResponse.class);
        new CommonService().showNucleusError(response.getProcessDetails().get(0).getErrorDetails(), startLogin(null).get());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(org.robolectric.Shadows.shadowOf(dialog).isCancelable());
        // Each message is added with a space in front, so "First." and "Second." join as " First.
        // Second.".
        assertEquals(" First. Second.", ((TextView) dialog.findViewById(R.id.txt_dialog_msg)).getText().toString());
    }

    @Test
    public void errorMessagesShowAsHtmlUnlessThereAreNone() {
        CommonService commonService = new CommonService();
        LoginActivity activity = startLogin(null).get();
        // An empty list shows nothing and returns true; any message returns false.
        assertTrue(commonService.showError(Collections.emptyList(), activity));
        assertFalse(commonService.showError(List.of("<b>Locked</b>", " account"), activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CustomHtmlDialog);
        // HTML rendering drops the tags, so "<b>Locked</b>" and " account" read "Locked account".
        assertEquals("Locked account", ((TextView) dialog.findViewById(R.id.txt_dialog_msg)).getText().toString());
    }
}
