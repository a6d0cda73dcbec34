/*
 * Read-only reply model. Gson fills Token, WarningMsg, ErrorMsg and OperationStatus from the
 * same-named JSON keys. Callers read them through the getters, and subclasses add further
 * payloads.
 */
package com.app.wrench.autheneticationapp.Model.AtomBaseClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseResponse {

    @SerializedName("Token")
    @Expose
   private String Token;
    @SerializedName("WarningMsg")
    @Expose
   private List<String> WarningMsg;
  @SerializedName("ErrorMsg")
  @Expose
    private List<String> ErrorMsg;
   /**
    * Primitive int, so a reply without this key reads back as 0, while the list fields stay null.
    */
   @SerializedName("OperationStatus")
   @Expose
   private int OperationStatus;

    public String getToken() {
        return Token;
    }

    public List<String> getWarningMsg() {
        return WarningMsg;
    }

    public List<String> getErrorMsg() {
        return ErrorMsg;
    }

    public int getOperationStatus() {
        return OperationStatus;
    }
}
