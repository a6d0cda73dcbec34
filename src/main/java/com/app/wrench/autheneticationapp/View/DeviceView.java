package com.app.wrench.autheneticationapp.View;

import com.app.wrench.autheneticationapp.Model.NucleusBaseClass.DataResponse;

/**
 * <h>DeviceView</h>
 * Callbacks for the result of an OTP request.
 */
public interface DeviceView {

    /**
     * Unlike LoginView and OtpActivityView, this OTP result is a DataResponse.
     */
    void getOtpResponseData(DataResponse dataResponse);

    void getOtpResponseDataError(String message);
}
