package com.bralator.android.app;

import android.app.Application;

import com.bralator.android.core.MfPreferences;

/**
 * Sets up what the app's static helpers need before any screen or provider call uses them.
 */
public class MfApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MfPreferences.init(this);
    }
}
