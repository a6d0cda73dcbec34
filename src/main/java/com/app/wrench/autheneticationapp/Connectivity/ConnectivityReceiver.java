/*
 * Asks the system connectivity service, through the application context, whether an active network
 * exists and is connected or connecting.
 */
package com.app.wrench.autheneticationapp.Connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.app.wrench.autheneticationapp.Application.MyApplication;

/**
 * Tells whether the device has a network connection.
 */
public class ConnectivityReceiver {

    public static boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // With no active network, the answer is false.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
}
