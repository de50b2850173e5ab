/*
 * Builds one shared RestApiService on first use and returns the same instance afterwards. It is an
 * enum singleton, and the synchronized getter keeps two threads from building two clients.
 */
package com.bralator.android.rest;

import android.os.Handler;
import android.os.Looper;

import com.bralator.android.app.BuildConfig;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public enum RestClient {
    INSTANCE;

    private RestApiService mRestApiService;

    public synchronized RestApiService getRestApiService() {
        if (mRestApiService == null) {
            // The property lets runs and tests point the client at another server.
            final String baseUrl = System.getProperty("api.base.url",
                    "https://" + BuildConfig.API_ENDPOINT + ":" + BuildConfig.API_PORT + "/");
            // Maps the JSON's snake_case keys to the camelCase fields, so lastSucceededAt reads
            // last_succeeded_at.
            final Gson gson = new GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create();
            // Call callbacks run on the main thread, as they do on a device.
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            // The RxJava adapter does not use the callback executor. Observables emit on whatever
            // scheduler the caller subscribes on, so only Call.enqueue callbacks go through the
            // main-thread handler.
            final Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
            mRestApiService = retrofit.create(RestApiService.class);
        }
        return mRestApiService;
    }
}
