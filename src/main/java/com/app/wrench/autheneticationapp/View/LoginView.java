/*
 * Callback contract for a login screen. Every request outcome comes as a pair of methods: one for
 * success, taking a response model or a string, and one ending in Error, taking only a message.
 * OTP, server details, URL checks, registration, logout, guest login, device removal and server
 * selection each have such a pair.
 */
package com.app.wrench.autheneticationapp.View;

import com.app.wrench.autheneticationapp.Model.Access.LogoutResponse;
import com.app.wrench.autheneticationapp.Model.Access.ServerDetailsResponse;
import com.app.wrench.autheneticationapp.Model.NucleusBaseClass.DataResponse;
import com.app.wrench.autheneticationapp.Model.NucleusBaseClass.ProcessResponse;

public interface LoginView {

    void getOtpResponseData(ProcessResponse processResponse);

    void getOtpResponseDataError(String message);

    void getServerDetailsResponse(ServerDetailsResponse serverDetailsResponse);

    void getServerDetailsResponseError(String message);

    /**
     * Gets the server's answer, where the check came from and the address that was checked.
     */
    void isValidUrl(String value,String from,String enteredUrl);

    void isValidUrlError(String message);

    void getRegistrationData(ProcessResponse processResponse);

    void getRegistrationDataError(String message);

    void getLogoutResponse(LogoutResponse logoutResponse);

    void getLogoutResponseError(String message);

    /**
     * Guest login delivers a DataResponse, whereas OTP, registration and device removal deliver a
     * ProcessResponse.
     */
    void getGuestLoginResponse(DataResponse dataResponse);

    void getGuestLoginResponseError(String message);

    void getRemoveDeviceData(ProcessResponse processResponse);

    void getRemoveDeviceDataError(String message);

    /**
     * The selected server arrives as a plain string, not as a response model.
     */
    void selectServerUrlString(String message);

    void selectServerError(String message);



}
