/*
 * Shows a short toast of a string resource over the given activity.
 */
package com.bralator.android.util;

import android.app.Activity;
import android.widget.Toast;

public class UIUtils {
    public static void showToast(Activity activity, int resId) {
        Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
    }
}
