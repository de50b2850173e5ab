/*
 * Opens a web page in a Custom Tab whose toolbar takes a colour the caller chooses, building the
 * intent and launching it in one static call.
 */
package com.bralator.android.util;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

public final class ForXUtils {

    /** Opens uri in a Custom Tab whose toolbar has the given colour. */
    public static void startActivity(Activity activity, Uri uri, int color) {
        // The colour goes into the default colour scheme.
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(color)
                        .build())
                .build();
        customTabsIntent.launchUrl(activity, uri);
    }
}
