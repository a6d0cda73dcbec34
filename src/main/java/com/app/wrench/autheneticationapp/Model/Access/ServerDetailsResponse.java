/*
 * Response for the server-details lookup by service URL, adding a version string and a list of
 * ServerDetailsList entries to BaseResponse.
 */
package com.app.wrench.autheneticationapp.Model.Access;

import com.app.wrench.autheneticationapp.Model.AtomBaseClass.BaseResponse;

import java.util.List;

public class ServerDetailsResponse extends BaseResponse {

    private String VersionNumber;
    private List<ServerDetailsList> ServerDetailsList;

    public String getVersionNumber() {
        return VersionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        VersionNumber = versionNumber;
    }

    /**
     * The field shares its name with its element type; the fully qualified name here refers to the
     * same ServerDetailsList class.
     */
    public List<com.app.wrench.autheneticationapp.Model.Access.ServerDetailsList> getServerDetailsList() {
        return ServerDetailsList;
    }

    public void setServerDetailsList(List<com.app.wrench.autheneticationapp.Model.Access.ServerDetailsList> serverDetailsList) {
        ServerDetailsList = serverDetailsList;
    }
}
