/*
 * Request body for the AccessControl/Login call. It holds the login name and password, an OTP,
 * workstation details, time zone, language and the target server id. The numeric fields are boxed
 * Integer, so any field left unset stays null rather than 0. No setter validates its input, and no
 * field is required by the class itself.
 */
package com.app.wrench.autheneticationapp.Model.Access;

public class LoginRequest {


    private Integer SERVER_ID;

    public Integer getSERVER_ID() {
        return SERVER_ID;
    }

    public void setSERVER_ID(Integer SERVER_ID) {
        this.SERVER_ID = SERVER_ID;
    }

    private String LOGIN_NAME;
    private String PASSWORD;
    /**
     * The OTP is set independently of PASSWORD; the class does not require either one, or both
     * together.
     */
    private String OTP;
    private String WORKSTATION_ID;
    private String WORKSTATION_NAME;
    private String TIME_ZONE_ID;
    private String LANGUAGE;
    /**
     * This integer flag is the only indication of whether PASSWORD holds plain or encrypted text,
     * and the class never checks it against the password value.
     */
    private Integer IS_PASSWORD_ENCRYPTED;

    public String getLOGIN_NAME() {
        return LOGIN_NAME;
    }

    public void setLOGIN_NAME(String LOGIN_NAME) {
        this.LOGIN_NAME = LOGIN_NAME;
    }

    public String getPASSWORD() {
        return PASSWORD;
    }

    public void setPASSWORD(String PASSWORD) {
        this.PASSWORD = PASSWORD;
    }

    public String getOTP() {
        return OTP;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

    public String getWORKSTATION_ID() {
        return WORKSTATION_ID;
    }

    public void setWORKSTATION_ID(String WORKSTATION_ID) {
        this.WORKSTATION_ID = WORKSTATION_ID;
    }

    public String getWORKSTATION_NAME() {
        return WORKSTATION_NAME;
    }

    public void setWORKSTATION_NAME(String WORKSTATION_NAME) {
        this.WORKSTATION_NAME = WORKSTATION_NAME;
    }

    public String getTIME_ZONE_ID() {
        return TIME_ZONE_ID;
    }

    public void setTIME_ZONE_ID(String TIME_ZONE_ID) {
        this.TIME_ZONE_ID = TIME_ZONE_ID;
    }

    public String getLANGUAGE() {
        return LANGUAGE;
    }

    public void setLANGUAGE(String LANGUAGE) {
        this.LANGUAGE = LANGUAGE;
    }

    public Integer getIS_PASSWORD_ENCRYPTED() {
        return IS_PASSWORD_ENCRYPTED;
    }

    public void setIS_PASSWORD_ENCRYPTED(Integer IS_PASSWORD_ENCRYPTED) {
        this.IS_PASSWORD_ENCRYPTED = IS_PASSWORD_ENCRYPTED;
    }


}
