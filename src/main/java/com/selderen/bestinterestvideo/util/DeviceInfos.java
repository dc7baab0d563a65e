/*
 * Reads the installed package's version name from the package manager.
 */
package com.selderen.bestinterestvideo.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.selderen.bestinterestvideo.BuildConfig;

public final class DeviceInfos {

    /** The app's version name. */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, it uses the build-time version name instead.
            return BuildConfig.VERSION_NAME;
        }
    }
}
