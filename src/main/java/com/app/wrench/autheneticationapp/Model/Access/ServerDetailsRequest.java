package com.app.wrench.autheneticationapp.Model.Access;

import com.app.wrench.autheneticationapp.Model.AtomBaseClass.BaseRequest;

/**
 * Request body for Access/GetServerDetailsBasedOnSVCURL: the Atom address the user typed.
 */
public class ServerDetailsRequest extends BaseRequest {

    private String SVCURL;

    public void setSVCURL(String SVCURL) {
        this.SVCURL = SVCURL;
    }
}
