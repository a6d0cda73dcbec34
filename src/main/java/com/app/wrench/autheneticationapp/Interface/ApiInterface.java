/*
 * Declares Retrofit endpoints whose paths resolve against the base URL of the Retrofit instance
 * that creates it. It covers a GET check of the intended URL, a GET server lookup by site name,
 * and POST calls for logout and for server details by service URL. Each method returns a Call that
 * runs only when executed or enqueued.
 */
package com.app.wrench.autheneticationapp.Interface;

import com.app.wrench.autheneticationapp.Model.Access.LogoutRequest;
import com.app.wrench.autheneticationapp.Model.Access.LogoutResponse;
import com.app.wrench.autheneticationapp.Model.Access.ServerDetailsRequest;
import com.app.wrench.autheneticationapp.Model.Access.ServerDetailsResponse;
import com.app.wrench.autheneticationapp.Model.Login.SelectServerModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {

    @GET("Utilities/IsIntendedURL")
    Call<String> getIntenetedURL();

    /**
     * The sitename argument is appended to the URL as the sitename query parameter.
     */
    @GET("GetMobileService.php")
    Call<SelectServerModel> getServerUrl(@Query("sitename") String sitename);

    @POST("Access/Logout")
    Call<LogoutResponse> getLogOutResponseCall(@Body LogoutRequest logoutRequest);

    @POST("Access/GetServerDetailsBasedOnSVCURL")
    Call<ServerDetailsResponse> getServerDetailsBasedOnSVCURLCall(@Body ServerDetailsRequest serverDetailsRequest);
}
