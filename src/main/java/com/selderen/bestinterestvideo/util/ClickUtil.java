package com.selderen.bestinterestvideo.util;

/**
 * Guards against double taps.
 */
public final class ClickUtil {
    private static final long MIN_INTERVAL = 800;
    private static long lastClick;

    /** True when at least MIN_INTERVAL ms passed since the last accepted call. */
    public static boolean onClick() {
        long now = System.currentTimeMillis();
        if (now - lastClick < MIN_INTERVAL) return false;
        lastClick = now;
        return true;
    }
}
