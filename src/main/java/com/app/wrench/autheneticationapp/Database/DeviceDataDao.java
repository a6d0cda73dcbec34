/*
 * Declares every read and write on the deviceData table. Room supplies the implementation through
 * DeviceDataBase, and each call runs directly on the calling thread.
 */
package com.app.wrench.autheneticationapp.Database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface DeviceDataDao {

    /**
     * An object whose id is 0 gets a new generated key.
     */
    @Insert
    void insertDeviceData(DeviceData deviceData);

    /**
     * Rows are matched by primary key id; if no row has that id, nothing changes.
     */
    @Update()
    void updateDeviceData(DeviceData deviceData);

    @Delete
    void deleteDeviceData(DeviceData deviceData);

    /**
     * Sets only otp on the row whose id equals devId.
     */
    @Query("UPDATE deviceData set otp = :otp WHERE id = :devId")
    void updateDeviceDataByID(int devId,String otp);

    /**
     * Rewrites every column of row devId except id and ediTextUrl, which keeps its stored value.
     */
    @Query("UPDATE deviceData set serverUrlInternal = :serverUrlInternal,serverUrlExternal = :serverUrlExternal,webApiInternal = :webApiInternal,webApiExternal = :webApiExternal,ServerIdentifier = :serverIdentifier,loginName = :loginName,password = :password,deviceName = :deviceName ,encryptedCode= :encryptedCode,otp= :otp,loginId= :loginId,userId= :userId WHERE id = :devId")
    void updateDeviceDataById(int devId,
                              String serverUrlInternal,
                              String serverUrlExternal,
                              String webApiInternal,
                              String webApiExternal,
                              String serverIdentifier,
                              String loginName,
                              String password,
                              String deviceName,
                              String encryptedCode,
                              String otp,
                              String loginId,
                              int userId);

    @Query("DELETE FROM deviceData")
    void deleteAllData();

    /**
     * Despite the method's name, it writes serverUrlName into the serverUrlInternal column, and
     * deviceName is left untouched.
     */
    @Query("UPDATE deviceData set serverUrlInternal = :serverUrlName WHERE id = :devId")
    void updateDeviceName(int devId,String serverUrlName);

    @Query("SELECT * FROM deviceData")
    List<DeviceData> getDeviceData();

    /**
     * Sets otp to an empty string, not null, on every row.
     */
    @Query("UPDATE deviceData SET otp=''")
    void updateDeviceDataFull();

    /**
     * Returns an empty list when no row has this id, and never more than one row, since id is the
     * key.
     */
    @Query("SELECT * FROM deviceData WHERE id = :devId")
    List<DeviceData> getDeviceDataById(int devId);

    /**
     * All three tests use "=", so passing null for any argument matches no rows, even rows storing
     * null.
     */
    @Query("SELECT * FROM deviceData WHERE loginName = :loginName AND serverUrlInternal = :serverUrlName AND webApiInternal = :webApiName")
    List<DeviceData> getDeviceDataByLoginNameAndServer(String loginName, String serverUrlName, String webApiName);

    /**
     * If no row has this id, the call deletes nothing and raises no error.
     */
    @Query("DELETE FROM deviceData WHERE id = :devId")
    void deleteDeviceDataByID(int devId);
}
