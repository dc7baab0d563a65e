/*
 * Checks and requests runtime permissions: hasPermissions tests any list, and
 * applyStoragePermission asks for the two storage permissions.
 */
package com.selderen.bestinterestvideo.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class PermissionsUtils {
    /** Storage permissions needed to download the update APK. */
    public static final String[] permissionsStorage = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            // Returns false at the first permission that is not granted, so an empty list returns
            // true.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static void applyStoragePermission(Activity activity) {
        // Request code 1 is the code the activity's onRequestPermissionsResult receives for this
        // request.
        ActivityCompat.requestPermissions(activity, permissionsStorage, 1);
    }
}
