/*
 * Maps one row of the SQLite table "deviceData" to an object with one field per column: server and
 * web API addresses, credentials, device name, an encrypted code, an OTP, login id and user id.
 * DeviceDataDao reads and writes these objects, and DeviceDataBase_Impl checks the table's schema
 * against this field list. Any change to a field, its type or its column name changes the schema,
 * and DeviceDataBase then drops and rebuilds the table.
 */
package com.app.wrench.autheneticationapp.Database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "deviceData")
public class DeviceData {

    /**
     * The constructor never sets id, so a new object has id 0; Room treats 0 as unset on insert
     * and lets SQLite assign the next key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "serverUrlInternal")
    private String serverUrlInternal;
    @ColumnInfo(name = "serverUrlExternal")
    private String serverUrlExternal;
    @ColumnInfo(name = "webApiInternal")
    private String webApiInternal;
    @ColumnInfo(name = "webApiExternal")
    private String webApiExternal;
    /**
     * The column name starts with a capital letter, and the queries in DeviceDataDao must spell it
     * the same way.
     */
    @ColumnInfo(name = "ServerIdentifier")
    private String ServerIdentifier;
    @ColumnInfo(name = "loginName")
    private String loginName;
    @ColumnInfo(name = "password")
    private String password;
    @ColumnInfo(name = "deviceName")
    private String deviceName;
    @ColumnInfo(name = "encryptedCode")
    private String encryptedCode;
    @ColumnInfo(name = "otp")
    private String otp;
    @ColumnInfo(name = "ediTextUrl")
    private String ediTextUrl;
    @ColumnInfo(name = "loginId")
    private String loginId;
    /**
     * Because this is a primitive int, the column is INTEGER NOT NULL and an unset value is stored
     * as 0 rather than null.
     */
    @ColumnInfo(name = "userId")
    private int userId;

    /**
     * The parameter order differs from the field order: ediTextUrl comes fifth, between
     * webApiExternal and ServerIdentifier. Callers passing values by position must follow this
     * order, or the strings land in the wrong columns.
     */
    public DeviceData(String serverUrlInternal, String serverUrlExternal, String webApiInternal, String webApiExternal, String ediTextUrl, String ServerIdentifier, String loginName, String password, String deviceName, String encryptedCode, String otp, String loginId, int userId) {
        this.serverUrlInternal = serverUrlInternal;
        this.serverUrlExternal = serverUrlExternal;
        this.webApiInternal = webApiInternal;
        this.webApiExternal = webApiExternal;
        this.ediTextUrl = ediTextUrl;
        this.ServerIdentifier = ServerIdentifier;
        this.loginName = loginName;
        this.password = password;
        this.deviceName = deviceName;
        this.encryptedCode = encryptedCode;
        this.otp = otp;
        this.loginId = loginId;
        this.userId = userId;
    }


    public int getId() {
        return id;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getPassword() {
        return password;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Room sets the key through this setter after building a row object, because the constructor
     * has no id parameter.
     */
    public void setId(int id) {
        this.id = id;
    }



    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getServerUrlInternal() {
        return serverUrlInternal;
    }

    public void setServerUrlInternal(String serverUrlInternal) {
        this.serverUrlInternal = serverUrlInternal;
    }

    public String getServerUrlExternal() {
        return serverUrlExternal;
    }

    public void setServerUrlExternal(String serverUrlExternal) {
        this.serverUrlExternal = serverUrlExternal;
    }

    public String getWebApiInternal() {
        return webApiInternal;
    }

    public void setWebApiInternal(String webApiInternal) {
        this.webApiInternal = webApiInternal;
    }

    public String getWebApiExternal() {
        return webApiExternal;
    }

    public void setWebApiExternal(String webApiExternal) {
        this.webApiExternal = webApiExternal;
    }

    public String getEncryptedCode() {
        return encryptedCode;
    }

    public void setEncryptedCode(String encryptedCode) {
        this.encryptedCode = encryptedCode;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getServerIdentifier() {
        return ServerIdentifier;
    }

    /**
     * The parameter is lower-case but the field is not, so the assignment works without "this.".
     */
    public void setServerIdentifier(String serverIdentifier) {
        ServerIdentifier = serverIdentifier;
    }

    public String getEdiTextUrl() {
        return ediTextUrl;
    }

    public void setEdiTextUrl(String ediTextUrl) {
        this.ediTextUrl = ediTextUrl;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
