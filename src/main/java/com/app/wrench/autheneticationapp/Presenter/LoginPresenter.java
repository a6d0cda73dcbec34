/*
 * Builds each request, picks a Retrofit client and hands the answer to the screen that made the
 * presenter. Server check, server details and logout go to the address passed in, and the site
 * lookup goes to the preference or default URL. Guest login, code, registration and removal go to
 * the stored Nucleus API. Tokens come from the "Token" preference, with an empty string when there
 * is none.
 */
package com.app.wrench.autheneticationapp.Presenter;

import com.app.wrench.autheneticationapp.Application.MyApplication;
import com.app.wrench.autheneticationapp.Client.ApiClient;
import com.app.wrench.autheneticationapp.Enumeratorhandler.EnumeratorValues;
import com.app.wrench.autheneticationapp.Interface.ApiInterface;
import com.app.wrench.autheneticationapp.Model.Access.GuestLoginRequest;
import com.app.wrench.autheneticationapp.Model.Access.LogoutRequest;
import com.app.wrench.autheneticationapp.Model.Access.ServerDetailsRequest;
import com.app.wrench.autheneticationapp.Model.Access.WrenchOtpRequest;
import com.app.wrench.autheneticationapp.Model.Utilities.DeviceRegistrationRequest;
import com.app.wrench.autheneticationapp.R;
import com.app.wrench.autheneticationapp.View.LoginView;
import com.app.wrench.autheneticationapp.View.OtpActivityView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Server check, guest login, code request, device registration and removal, and logout, for the
 * login screen; guest login and code request also for the code screen.
 */
public class LoginPresenter {

    /** Where the site lookup answers when no "SiteLookupUrl" is set in the preferences. */
    public static final String SITE_LOOKUP_URL = "https://www.vendor.example/";

    /**
     * Exactly one of these two is set, by whichever constructor ran. Methods other than guest
     * login and code request use loginView only, so they need a presenter built for the login
     * screen.
     */
    private LoginView loginView;
    private OtpActivityView otpActivityView;

    public LoginPresenter(LoginView loginView) {
        this.loginView = loginView;
    }

    public LoginPresenter(OtpActivityView otpActivityView) {
        this.otpActivityView = otpActivityView;
    }

    /** Asks the typed Atom address whether it is one; isValidUrl gets what came back. */
    public void checkIntentedUrl(String url, String from) {
        ApiClient.getClient(url).create(ApiInterface.class).getIntenetedURL().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-2xx reply passes its HTTP message instead of a body, so isValidUrl must
                // tell the two apart by content.
                loginView.isValidUrl(response.isSuccessful() ? response.body() : response.message(), from, url);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // String.valueOf turns a null failure message into the text "null" rather than
                // passing null.
                loginView.isValidUrl(String.valueOf(t.getMessage()), from, url);
            }
        });
    }

    public void getServerDetailsCall(String url) {
        ServerDetailsRequest serverDetailsRequest = new ServerDetailsRequest();
        serverDetailsRequest.setSVCURL(url);
        // The client is built on the typed address itself, not on any stored server.
        ApiClient.getClient(url).create(ApiInterface.class).getServerDetailsBasedOnSVCURLCall(serverDetailsRequest)
                .enqueue(ApiClient.callback(loginView::getServerDetailsResponse, loginView::getServerDetailsResponseError));
    }

    /** Looks the Atom address of a site up by its name. */
    public void checkUrlExists(String siteName) {
        // The tests set "SiteLookupUrl" to their local server's address; without it the constant
        // above is used.
        String siteLookupUrl = ApiClient.preferences().getString("SiteLookupUrl", SITE_LOOKUP_URL);
        ApiClient.getClient(siteLookupUrl).create(ApiInterface.class).getServerUrl(siteName)
                .enqueue(ApiClient.callback(selectServerModel -> {
                    // A successful reply without a url still counts as an error, e.g. site "acme"
                    // gives "No server for site acme".
                    if (selectServerModel.getUrl() != null) {
                        loginView.selectServerUrlString(selectServerModel.getUrl());
                    } else {
                        loginView.selectServerError("No server for site " + siteName);
                    }
                }, loginView::selectServerError));
    }

    public void getGuestLoginDetails() {
        GuestLoginRequest guestLoginRequest = new GuestLoginRequest();
        // The handshake code comes from the app's string resources, the same value the tests give
        // their server.
        guestLoginRequest.setHAND_SHAKE_CODE(MyApplication.getAppContext().getString(R.string.handshakeCode));
        // The callback goes to the login screen when that screen built the presenter, otherwise to
        // the code screen.
        ApiClient.nucleusApi().guestLogin(guestLoginRequest).enqueue(loginView != null
                ? ApiClient.callback(loginView::getGuestLoginResponse, loginView::getGuestLoginResponseError)
                : ApiClient.callback(otpActivityView::getGuestLoginResponse, otpActivityView::getGuestLoginResponseError));
    }

    public void getGenerateOtp(String loginName, String password, String guestToken) {
        WrenchOtpRequest wrenchOtpRequest = new WrenchOtpRequest();
        wrenchOtpRequest.setAUTHENTICATION_ID(loginName);
        wrenchOtpRequest.setAUTHENTICATION_PASSWORD(password);
        wrenchOtpRequest.setToken(guestToken);
        // The OTP type is always the multifactor value from EnumeratorValues.
        wrenchOtpRequest.setOTP_TYPE(EnumeratorValues.OtpType.MultifactorAuthentication.getOtpType());
        ApiClient.nucleusApi().getGeneratedOTPDetails(wrenchOtpRequest).enqueue(loginView != null
                ? ApiClient.callback(loginView::getOtpResponseData, loginView::getOtpResponseDataError)
                : ApiClient.callback(otpActivityView::getOtpResponseData, otpActivityView::getOtpResponseDataError));
    }

    public void registerDeviceDetail(Integer userId, int operationId, String deviceName) {
        DeviceRegistrationRequest deviceRegistrationRequest = new DeviceRegistrationRequest();
        deviceRegistrationRequest.setUSER_ID(userId);
        deviceRegistrationRequest.setOPERATION_ID(operationId);
        deviceRegistrationRequest.setDEVICE_NAME(deviceName);
        // The device type is fixed to the mobile value.
        deviceRegistrationRequest.setDEVICE_TYPE(EnumeratorValues.DeviceType.Mobile.getMobile());
        deviceRegistrationRequest.setToken(ApiClient.preferences().getString("Token", ""));
        ApiClient.nucleusApi().getRegisterDeviceCall(deviceRegistrationRequest)
                .enqueue(ApiClient.callback(loginView::getRegistrationData, loginView::getRegistrationDataError));
    }

    public void removeDeviceDetail(String encryptedCode, int operationId) {
        DeviceRegistrationRequest deviceRegistrationRequest = new DeviceRegistrationRequest();
        // A device is removed by its encrypted code, with no user id or name.
        deviceRegistrationRequest.setENCRYPTED_CODE(encryptedCode);
        deviceRegistrationRequest.setOPERATION_ID(operationId);
        deviceRegistrationRequest.setToken(ApiClient.preferences().getString("Token", ""));
        ApiClient.nucleusApi().getRemoveDeviceCall(deviceRegistrationRequest)
                .enqueue(ApiClient.callback(loginView::getRemoveDeviceData, loginView::getRemoveDeviceDataError));
    }

    /** Ends the stored login token on the Atom service at atomUrl. */
    public void getLogOutDetail(String atomUrl) {
        LogoutRequest logoutRequest = new LogoutRequest();
        logoutRequest.setToken(ApiClient.preferences().getString("Token", ""));
        // Logout goes to the Atom address passed in, not to the stored Nucleus API.
        ApiClient.getClient(atomUrl).create(ApiInterface.class).getLogOutResponseCall(logoutRequest)
                .enqueue(ApiClient.callback(loginView::getLogoutResponse, loginView::getLogoutResponseError));
    }
}
