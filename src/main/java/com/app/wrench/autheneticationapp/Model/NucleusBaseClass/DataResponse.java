/*
 * Adds a DataList payload to the process response. One parsed reply carries the inherited token,
 * messages, status, process details and object info, plus the Data_List tables.
 */
package com.app.wrench.autheneticationapp.Model.NucleusBaseClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataResponse extends ProcessResponse {

    @SerializedName("DataList")
    @Expose
   private Data_List dataList;

    public Data_List getDataList() {
        return dataList;
    }

    public void setDataList(Data_List dataList) {
        this.dataList = dataList;
    }
}
