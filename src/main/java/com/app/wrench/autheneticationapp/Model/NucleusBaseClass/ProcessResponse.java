/*
 * Extends BaseResponse with lists of ProcessDetail and ObjectInfo, read from the ProcessDetails
 * and ObjectInfo keys. One parse therefore yields both the shared status fields and these entries,
 * and DataResponse builds on it further.
 */
package com.app.wrench.autheneticationapp.Model.NucleusBaseClass;

import com.app.wrench.autheneticationapp.Model.AtomBaseClass.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProcessResponse extends BaseResponse {

    @SerializedName("ProcessDetails")
    @Expose
    private List<ProcessDetail> ProcessDetails;
    /**
     * The field shares its name with its element type. Java tells them apart by context, so
     * ObjectInfo = objectInfo in the setter assigns the field.
     */
    @SerializedName("ObjectInfo")
    @Expose
    private List<ObjectInfo> ObjectInfo;


    public List<ProcessDetail> getProcessDetails() {
        return ProcessDetails;
    }

    public void setProcessDetails(List<ProcessDetail> processDetails) {
        this.ProcessDetails = processDetails;
    }

    public List<ObjectInfo> getObjectInfo() {
        return ObjectInfo;
    }

    /**
     * Stores the given list by reference, so later changes to the caller's list are seen here.
     */
    public void setObjectInfo(List<ObjectInfo> objectInfo) {
        ObjectInfo = objectInfo;
    }
}
