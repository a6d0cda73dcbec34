/*
 * Builds a login request from the login name, the password, the mailed code and the server id, and
 * posts it to the stored Nucleus API. The response, or the error message, goes back to the
 * OtpActivityView.
 */
package com.app.wrench.autheneticationapp.Presenter;

import com.app.wrench.autheneticationapp.Client.ApiClient;
import com.app.wrench.autheneticationapp.Model.Access.LoginRequest;
import com.app.wrench.autheneticationapp.View.OtpActivityView;

/**
 * Signs in with the login name, the password and the mailed code.
 */
public class OtpPresenter {

    private final OtpActivityView otpActivityView;

    public OtpPresenter(OtpActivityView otpActivityView) {
        this.otpActivityView = otpActivityView;
    }

    public void getLoginDetails(String loginName, String password, String otp, int serverId) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setLOGIN_NAME(loginName);
        loginRequest.setPASSWORD(password);
        loginRequest.setOTP(otp);
        loginRequest.setSERVER_ID(serverId);
        // The client is built from "NucleusServerUrl" at call time, so the server check must have
        // stored it before this runs.
        ApiClient.nucleusApi().getLoginDetailsCall(loginRequest)
                .enqueue(ApiClient.callback(otpActivityView::getLoginResponse, otpActivityView::getLoginResponseError));
    }
}
