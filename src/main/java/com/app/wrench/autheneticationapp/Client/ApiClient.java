package com.app.wrench.autheneticationapp.Client;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.wrench.autheneticationapp.Application.MyApplication;
import com.app.wrench.autheneticationapp.Interface.NucleusApiInterface;

import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit clients of the presenters, and hands each call's outcome to a success or an
 * error callback.
 */
public class ApiClient {

    public static Retrofit getClient(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static SharedPreferences preferences() {
        return MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
    }

    /** The Nucleus Web API of the server last checked, stored as "NucleusServerUrl". */
    public static NucleusApiInterface nucleusApi() {
        return getClient(preferences().getString("NucleusServerUrl", "")).create(NucleusApiInterface.class);
    }

    /** A body goes to onSuccess; an HTTP error's message, or a failure's, goes to onError. */
    public static <T> Callback<T> callback(Consumer<T> onSuccess, Consumer<String> onError) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful() && response.body() != null) {
                    onSuccess.accept(response.body());
                } else {
                    onError.accept(response.message());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                onError.accept(t.getMessage());
            }
        };
    }
}
