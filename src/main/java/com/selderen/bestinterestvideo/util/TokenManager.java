package com.selderen.bestinterestvideo.util;

import android.content.Context;

public final class TokenManager {

    /** The login token stored under SYS_TOKEN; "" when signed out. */
    public static String getRequestToken(Context context) {
        return SharedPreferencedUtils.getString(context, SharedPreferencedUtils.SYS_TOKEN, "");
    }
}
