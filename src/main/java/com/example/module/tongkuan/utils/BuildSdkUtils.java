/*
 * Reports whether the device runs Android Q (API 29) or any later release.
 */
package com.example.module.tongkuan.utils;

import android.os.Build;

public class BuildSdkUtils {

    public static boolean isAndroidQ() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            return true;
        }

        return false;
    }
}
