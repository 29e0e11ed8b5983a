package com.common.android.utils.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts from anywhere once init has been given a context (the application context is
 * kept, so no activity leaks).
 */
public class ToastUtil {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void show(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
