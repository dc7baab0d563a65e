/*
 * Turns a second count into a zero-padded clock string, showing negatives as zero.
 */
package com.selderen.bestinterestvideo.util;

import java.util.Locale;

public final class CountDownUtils {

    /** Remaining seconds as HH:mm:ss. */
    public static String formatLongToTime(long seconds) {
        if (seconds < 0) seconds = 0;
        // For example, 3725 gives 01:02:05; Locale.US keeps the digits Latin.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
