/*
 * Declares Retrofit POST endpoints for getting and generating OTPs, registering and removing a
 * device, and user and guest login. Each request object becomes the request body through the
 * converter of the Retrofit instance that creates this interface. Login, guest login and GetOTP
 * return DataResponse, while device and OTP-generation calls return ProcessResponse. No request is
 * sent until the returned Call is executed or enqueued.
 */
package com.app.wrench.autheneticationapp.Interface;

import com.app.wrench.autheneticationapp.Model.Access.GuestLoginRequest;
import com.app.wrench.autheneticationapp.Model.Access.LoginRequest;
import com.app.wrench.autheneticationapp.Model.Access.WrenchOtpRequest;
import com.app.wrench.autheneticationapp.Model.NucleusBaseClass.DataRequest;
import com.app.wrench.autheneticationapp.Model.NucleusBaseClass.DataResponse;
import com.app.wrench.autheneticationapp.Model.NucleusBaseClass.ProcessResponse;
import com.app.wrench.autheneticationapp.Model.Utilities.DeviceRegistrationRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NucleusApiInterface {
    @POST("AccessControl/GetOTP")
    Call<DataResponse> getOtpCall(@Body DataRequest dataRequest);

    @POST("Utilities/RegisterDevice")
    Call<ProcessResponse> getRegisterDeviceCall(@Body DeviceRegistrationRequest deviceRegistrationRequest);

    /**
     * Removal takes the same DeviceRegistrationRequest type as registration.
     */
    @POST("Utilities/RemoveDevice")
    Call<ProcessResponse> getRemoveDeviceCall(@Body DeviceRegistrationRequest deviceRegistrationRequest);

    @POST("AccessControl/Login")
    Call<DataResponse> getLoginDetailsCall(@Body LoginRequest loginRequest);

    @POST("AccessControl/GuestLogin")
    Call<DataResponse> guestLogin(@Body GuestLoginRequest guestLoginRequest);

    @POST("AccessControl/GenerateOTP")
    Call<ProcessResponse> getGeneratedOTPDetails(@Body WrenchOtpRequest wrenchOtpRequest);

}
