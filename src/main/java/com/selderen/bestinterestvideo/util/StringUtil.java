package com.selderen.bestinterestvideo.util;

public final class StringUtil {

    /** True for null or "" only; the text "null" is not empty. */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Same check, for text that comes from outside the app. */
    public static boolean isEmptyString(String s) {
        return isEmpty(s);
    }
}
