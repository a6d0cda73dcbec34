/*
 * Holds four values from a login exchange: a token string, a login id string, an action flag and a
 * user id, each read and written through its own getter and setter.
 */
package com.app.wrench.autheneticationapp.CustomDataClass;

public class LoginResponseCustom {

    private String TOKEN;
    private String LOGIN_ID;
    /**
     * The two number fields are boxed Integers, so they stay null until set, unlike the primitive
     * int fields in DeviceData.
     */
    private Integer ACTION_FLAG;
    private Integer USER_ID;

    public String getTOKEN() {
        return TOKEN;
    }

    public void setTOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
    }

    public String getLOGIN_ID() {
        return LOGIN_ID;
    }

    public void setLOGIN_ID(String LOGIN_ID) {
        this.LOGIN_ID = LOGIN_ID;
    }

    public Integer getACTION_FLAG() {
        return ACTION_FLAG;
    }

    public void setACTION_FLAG(Integer ACTION_FLAG) {
        this.ACTION_FLAG = ACTION_FLAG;
    }

    public Integer getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(Integer USER_ID) {
        this.USER_ID = USER_ID;
    }
}
