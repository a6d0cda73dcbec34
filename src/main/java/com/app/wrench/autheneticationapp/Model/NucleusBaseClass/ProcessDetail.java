/*
 * One process outcome, read by Gson from the ProcessDetails list of a Nucleus response; its error
 * list feeds CommonService.showNucleusError.
 */
package com.app.wrench.autheneticationapp.Model.NucleusBaseClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProcessDetail {

    /**
     * Empty when the process succeeded.
     */
    @SerializedName("ErrorDetails")
    @Expose
    private List<NucleusErrorDetail> ErrorDetails;

    public List<NucleusErrorDetail> getErrorDetails() {
        return ErrorDetails;
    }
}
