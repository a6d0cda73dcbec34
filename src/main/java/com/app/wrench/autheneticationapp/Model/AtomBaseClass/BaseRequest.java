/*
 * Holds the login name, token, server id and three client time zone strings for an outgoing
 * request. Only setters exist, so values are written in and nothing in this class reads them back.
 */
package com.app.wrench.autheneticationapp.Model.AtomBaseClass;

public class BaseRequest {

    private String LoginName;
    private String Token;
    /**
     * Boxed Integer, so the server id stays null until setServerId is called.
     */
    private Integer ServerId;
    /**
     * The three time zone values are stored separately as given, with no check that they agree.
     */
    private String ClientTimeZoneOffset;
    private String ClientTimeZoneToken;
    private String ClientTimeZone;


    public void setLoginName(String loginName) {
        this.LoginName = loginName;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setServerId(Integer ServerId) {
        this.ServerId = ServerId;
    }

    public void setClientTimeZoneOffset(String clientTimeZoneOffset) {
        ClientTimeZoneOffset = clientTimeZoneOffset;
    }


    public void setClientTimeZoneToken(String clientTimeZoneToken) {
        ClientTimeZoneToken = clientTimeZoneToken;
    }

    public void setClientTimeZone(String clientTimeZone) {
        ClientTimeZone = clientTimeZone;
    }
}
