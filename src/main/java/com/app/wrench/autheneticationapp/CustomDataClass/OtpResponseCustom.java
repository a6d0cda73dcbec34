package com.app.wrench.autheneticationapp.CustomDataClass;

/**
 * A device's current code, as the OTP record of AccessControl/GetOTP carries it.
 */
public class OtpResponseCustom {

    private String OTP;

    public String getOTP() {
        return OTP;
    }
}
