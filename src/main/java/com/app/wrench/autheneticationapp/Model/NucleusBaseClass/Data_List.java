/*
 * Holds two nested tables, read from the LOGIN and OTP keys and written back the same way.
 */
package com.app.wrench.autheneticationapp.Model.NucleusBaseClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data_List {

    /**
     * Each field is a list of inner lists, so a reader indexes twice, for example
     * getLOGIN().get(0).get(0). A field stays null when its key is absent.
     */
    @SerializedName("LOGIN")
    @Expose
    private List<List<Common_Format>> LOGIN;
    @SerializedName("OTP")
    @Expose
    private List<List<Common_Format>> OTP;

    public List<List<Common_Format>> getLOGIN() {
        return LOGIN;
    }

    public void setLOGIN(List<List<Common_Format>> LOGIN) {
        this.LOGIN = LOGIN;
    }

    public List<List<Common_Format>> getOTP() {
        return OTP;
    }

    public void setOTP(List<List<Common_Format>> OTP) {
        this.OTP = OTP;
    }
}
