/*
 * Describes one object entry: its Info text, ObjectId and ProcessId, mapped from the same-named
 * JSON keys, each with a getter and setter. ProcessResponse keeps a list of these entries.
 */
package com.app.wrench.autheneticationapp.Model.NucleusBaseClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObjectInfo {

    @SerializedName("Info")
    @Expose
    private String Info;
    /**
     * Both ids are boxed, so absent keys leave them null. Unboxing such a null into an int throws
     * NullPointerException.
     */
    @SerializedName("ObjectId")
    @Expose
    private Integer ObjectId;
    @SerializedName("ProcessId")
    @Expose
    private Integer ProcessId;

    public Integer getProcessId() {
        return ProcessId;
    }

    public void setProcessId(Integer processId) {
        ProcessId = processId;
    }

    public Integer getObjectId() {
        return ObjectId;
    }

    public void setObjectId(Integer objectId) {
        ObjectId = objectId;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String info) {
        Info = info;
    }
}
