/*
 * Shows short toasts from any thread, switching to the main looper when needed.
 */
package com.selderen.bestinterestvideo.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.selderen.bestinterestvideo.application.MyApplication;

public final class ToastUtil {

    public static void showToast(String msg) {
        showToast(null, msg);
    }

    /** Shows a short toast on the main thread; a null context uses the application. */
    public static void showToast(Context context, String msg) {
        // Null or empty text shows nothing.
        if (StringUtil.isEmpty(msg)) return;
        // Uses the application context so that the toast holds no activity.
        Context app = (context != null ? context : MyApplication.getInstance()).getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
        } else {
            // Off the main thread, the toast is posted to the main looper and shown there.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
