/*
 * Stores flags and strings in one private preferences file named bestinterestvideo. The constants
 * are the keys callers pass to the typed getters and setters, and TokenManager reads SYS_TOKEN
 * through getString.
 */
package com.selderen.bestinterestvideo.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencedUtils {
    public static final String FIRST_ENTER = "first_enter";
    public static final String FIRST_EXIT_RED_DIALOG = "first_exit_red_dialog";
    public static final String FIRST_JOIN_DEBRIS_SHOPPING = "first_join_debris_shopping";
    public static final String FIRST_CLICK_SHOW_ORDER_DOT = "first_click_show_order_dot";
    public static final String FIRST_ENTER_NEWUSER = "first_enter_newuser";
    public static final String FIRST_EXIT_STYLE_ONE = "first_exit_style_one";
    public static final String FIRST_EXIT_STYLE_THREE = "first_exit_style_three";
    public static final String FIRST_EXSIT_EVERY_DAY = "first_exsit_every_day";
    public static final String FIRST_GET_NUMBER = "first_get_number";
    public static final String SYS_TOKEN = "sys_token";

    /**
     * Every accessor opens this same file, so keys must stay distinct across booleans and strings.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("bestinterestvideo", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value, but a crash before the write can lose it.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
