package com.selderen.bestinterestvideo.util;

import android.util.Log;

import com.selderen.bestinterestvideo.BuildConfig;

public final class LogUtil {

    /** Debug log, only in debug builds. */
    public static void i(String msg) {
        if (BuildConfig.DEBUG) Log.i("bestinterestvideo", String.valueOf(msg));
    }
}
