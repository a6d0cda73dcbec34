/*
 * Read-only error entry, parsed by Gson from the ErrorMsg, ErrorCode and ErrorType keys.
 */
package com.app.wrench.autheneticationapp.Model.NucleusBaseClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NucleusErrorDetail {

    @SerializedName("ErrorMsg")
    @Expose
    private String ErrorMsg;
    /**
     * The code and type are primitive ints, so a missing key reads back as 0, while a missing
     * ErrorMsg reads back as null.
     */
    @SerializedName("ErrorCode")
    @Expose
    private int ErrorCode;
    @SerializedName("ErrorType")
    @Expose
    private int ErrorType;

    public int getErrorCode() {
        return ErrorCode;
    }

    public int getErrorType() {
        return ErrorType;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }
}
