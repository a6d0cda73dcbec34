/*
 * Holds one server's addresses and identifier, read-only. The app's Gson converter fills the
 * private fields by matching their exact names to the JSON keys, so renaming a field or changing
 * its capitals leaves it null after parsing.
 */
package com.app.wrench.autheneticationapp.Model.Access;

/**
 * One server's addresses, as Access/GetServerDetailsBasedOnSVCURL answers them.
 */
public class ServerDetailsList {

    private String ServerUrl;
    private String AtomServiceURL;
    private String AtomServiceExternalURL;
    private String NucleusWebAPIUrl;
    private String WebAPIExternalUrl;
    private String ServerIdentifier;

    public String getServerUrl() {
        return ServerUrl;
    }

    public String getAtomServiceURL() {
        return AtomServiceURL;
    }

    public String getAtomServiceExternalURL() {
        return AtomServiceExternalURL;
    }

    public String getNucleusWebAPIUrl() {
        return NucleusWebAPIUrl;
    }

    public String getWebAPIExternalUrl() {
        return WebAPIExternalUrl;
    }

    public String getServerIdentifier() {
        return ServerIdentifier;
    }
}
