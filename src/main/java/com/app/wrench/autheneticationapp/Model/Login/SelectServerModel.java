/*
 * Read-only holder for one url value, filled by Gson from a JSON "url" key and read through
 * getUrl.
 */
package com.app.wrench.autheneticationapp.Model.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectServerModel {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
