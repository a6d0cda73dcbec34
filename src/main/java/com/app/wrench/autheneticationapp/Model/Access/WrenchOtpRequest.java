/*
 * Request body for the AccessControl/GenerateOTP call. It describes who is authenticating, which
 * object the OTP concerns, the OTP's type, id and value, a source, remarks, and a token. Every
 * numeric field is a boxed Integer, so an unset value stays null rather than 0. No setter checks
 * its input.
 */
package com.app.wrench.autheneticationapp.Model.Access;

public class WrenchOtpRequest {

    private String OTP_SOURCE;
    private Integer AUTHENTICATION_TYPE;
    private String AUTHENTICATION_ID;
    private String AUTHENTICATION_PASSWORD;
    private Integer OBJECT_TYPE;
    private Integer OBJECT_ID;
    /**
     * This is a plain Integer. EnumeratorValues.OtpType supplies codes 1 to 4 through getOtpType
     * (ForgotPassword gives 2, for example), but nothing here limits the value to that range.
     */
    private Integer OTP_TYPE;
    private Integer OTP_ID;
    private String OTP;
    private String SOURCE_ID;
    private String REMARKS;
    /**
     * This numeric flag tells whether AUTHENTICATION_PASSWORD is encrypted; the class never checks
     * it against the password.
     */
    private Integer IS_PASSWORD_ENCRYPTED;
    /**
     * Token is the only mixed-case field. Its setter assigns the field directly without "this"
     * because the parameter name differs in case.
     */
    private String Token;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getOTP_SOURCE() {
        return OTP_SOURCE;
    }

    public void setOTP_SOURCE(String OTP_SOURCE) {
        this.OTP_SOURCE = OTP_SOURCE;
    }

    public Integer getAUTHENTICATION_TYPE() {
        return AUTHENTICATION_TYPE;
    }

    public void setAUTHENTICATION_TYPE(Integer AUTHENTICATION_TYPE) {
        this.AUTHENTICATION_TYPE = AUTHENTICATION_TYPE;
    }

    public String getAUTHENTICATION_ID() {
        return AUTHENTICATION_ID;
    }

    public void setAUTHENTICATION_ID(String AUTHENTICATION_ID) {
        this.AUTHENTICATION_ID = AUTHENTICATION_ID;
    }

    public String getAUTHENTICATION_PASSWORD() {
        return AUTHENTICATION_PASSWORD;
    }

    public void setAUTHENTICATION_PASSWORD(String AUTHENTICATION_PASSWORD) {
        this.AUTHENTICATION_PASSWORD = AUTHENTICATION_PASSWORD;
    }

    public Integer getOBJECT_TYPE() {
        return OBJECT_TYPE;
    }

    public void setOBJECT_TYPE(Integer OBJECT_TYPE) {
        this.OBJECT_TYPE = OBJECT_TYPE;
    }

    public Integer getOBJECT_ID() {
        return OBJECT_ID;
    }

    public void setOBJECT_ID(Integer OBJECT_ID) {
        this.OBJECT_ID = OBJECT_ID;
    }

    public Integer getOTP_TYPE() {
        return OTP_TYPE;
    }

    public void setOTP_TYPE(Integer OTP_TYPE) {
        this.OTP_TYPE = OTP_TYPE;
    }

    public Integer getOTP_ID() {
        return OTP_ID;
    }

    public void setOTP_ID(Integer OTP_ID) {
        this.OTP_ID = OTP_ID;
    }

    public String getOTP() {
        return OTP;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

    public String getSOURCE_ID() {
        return SOURCE_ID;
    }

    public void setSOURCE_ID(String SOURCE_ID) {
        this.SOURCE_ID = SOURCE_ID;
    }

    public String getREMARKS() {
        return REMARKS;
    }

    public void setREMARKS(String REMARKS) {
        this.REMARKS = REMARKS;
    }

    public Integer getIS_PASSWORD_ENCRYPTED() {
        return IS_PASSWORD_ENCRYPTED;
    }

    public void setIS_PASSWORD_ENCRYPTED(Integer IS_PASSWORD_ENCRYPTED) {
        this.IS_PASSWORD_ENCRYPTED = IS_PASSWORD_ENCRYPTED;
    }
}
