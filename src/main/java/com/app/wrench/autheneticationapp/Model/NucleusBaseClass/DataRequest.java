package com.app.wrench.autheneticationapp.Model.NucleusBaseClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for AccessControl/GetOTP: names the device by its code and its server.
 */
public class DataRequest {

    @SerializedName("ENCRYPTED_CODE")
    @Expose
    private String ENCRYPTED_CODE;
    @SerializedName("SERVER_IDENTIFIER")
    @Expose
    private String SERVER_IDENTIFIER;

    public void setENCRYPTED_CODE(String ENCRYPTED_CODE) {
        this.ENCRYPTED_CODE = ENCRYPTED_CODE;
    }

    public void setSERVER_IDENTIFIER(String SERVER_IDENTIFIER) {
        this.SERVER_IDENTIFIER = SERVER_IDENTIFIER;
    }
}
