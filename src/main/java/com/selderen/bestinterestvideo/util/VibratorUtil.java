/*
 * Vibrates the device once for 300 ms through the system vibrator service.
 */
package com.selderen.bestinterestvideo.util;

import android.content.Context;
import android.os.Vibrator;

public final class VibratorUtil {

    /** A short one-shot vibration. */
    public static void ringDown(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Does nothing when the service is unavailable.
        if (vibrator != null) vibrator.vibrate(300);
    }
}
