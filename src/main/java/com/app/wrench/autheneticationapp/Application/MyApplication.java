package com.app.wrench.autheneticationapp.Application;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application; hands its context to code that has none of its own.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }
}
