package com.bralator.android.util;

import com.bralator.android.app.BuildConfig;

public final class NetUtils {

    /** The API host name, without scheme or port. */
    public static String getApiEndPoint() {
        return BuildConfig.API_ENDPOINT;
    }
}
