/*
 * Carries one OPERATION_ID, serialized under that key.
 */
package com.app.wrench.autheneticationapp.Model.NucleusBaseClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IOperation {

    @SerializedName("OPERATION_ID")
    @Expose
    public int OPERATION_ID;

    public int getOPERATION_ID() {
        return OPERATION_ID;
    }

    public void setOPERATION_ID(int OPERATION_ID) {
        this.OPERATION_ID = OPERATION_ID;
    }
}
