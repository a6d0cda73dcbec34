/*
 * Pairs a success method and a message-only error method for each of three requests: OTP, login
 * and guest login.
 */
package com.app.wrench.autheneticationapp.View;

import com.app.wrench.autheneticationapp.Model.NucleusBaseClass.DataResponse;
import com.app.wrench.autheneticationapp.Model.NucleusBaseClass.ProcessResponse;

/**
 * <h>OtpActivityView</h>
 * Callbacks for the results of OTP, login and guest login requests.
 */
public interface OtpActivityView {

    /**
     * Unlike the method of the same name in DeviceView, this OTP result arrives as a
     * ProcessResponse.
     */
    void getOtpResponseData(ProcessResponse processResponse);

    void getOtpResponseDataError(String message);

    void getLoginResponse(DataResponse dataResponse);

    void getLoginResponseError(String message);

    void getGuestLoginResponse(DataResponse dataResponse);

    void getGuestLoginResponseError(String message);

}
