/*
 * Sends a device's encrypted code and server identifier to the Nucleus API stored in the
 * preferences. The OTP record, or the error message, goes back to the DeviceView.
 */
package com.app.wrench.autheneticationapp.Presenter;

import com.app.wrench.autheneticationapp.Client.ApiClient;
import com.app.wrench.autheneticationapp.Model.NucleusBaseClass.DataRequest;
import com.app.wrench.autheneticationapp.View.DeviceView;

/**
 * Fetches a registered device's current code.
 */
public class DevicePresenter {

    private final DeviceView deviceView;

    public DevicePresenter(DeviceView deviceView) {
        this.deviceView = deviceView;
    }

    public void getOtpData(String encryptedCode, String serverIdentifier) {
        DataRequest dataRequest = new DataRequest();
        dataRequest.setENCRYPTED_CODE(encryptedCode);
        dataRequest.setSERVER_IDENTIFIER(serverIdentifier);
        // nucleusApi builds a new client from "NucleusServerUrl" on each call, so a server must
        // have been checked and stored first.
        ApiClient.nucleusApi().getOtpCall(dataRequest)
                .enqueue(ApiClient.callback(deviceView::getOtpResponseData, deviceView::getOtpResponseDataError));
    }
}
