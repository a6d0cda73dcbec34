/*
 * Set-only body shared by registration and removal. Registration fills user id, name, type and
 * token; removal fills only the encrypted code and token. The numbers are Integer so that unset
 * ones stay null, which Gson's default settings leave out.
 */
package com.app.wrench.autheneticationapp.Model.Utilities;

import com.app.wrench.autheneticationapp.Model.NucleusBaseClass.IOperation;

/**
 * Request body for Utilities/RegisterDevice and Utilities/RemoveDevice; the operation comes from
 * IOperation.
 */
public class DeviceRegistrationRequest extends IOperation {

    private Integer USER_ID;
    private String DEVICE_NAME;
    private Integer DEVICE_TYPE;
    private String ENCRYPTED_CODE;
    private String Token;

    public void setUSER_ID(Integer USER_ID) {
        this.USER_ID = USER_ID;
    }

    public void setDEVICE_NAME(String DEVICE_NAME) {
        this.DEVICE_NAME = DEVICE_NAME;
    }

    public void setDEVICE_TYPE(Integer DEVICE_TYPE) {
        this.DEVICE_TYPE = DEVICE_TYPE;
    }

    public void setENCRYPTED_CODE(String ENCRYPTED_CODE) {
        this.ENCRYPTED_CODE = ENCRYPTED_CODE;
    }

    public void setToken(String token) {
        Token = token;
    }
}
