/*
 * Keeps a static list of activities that callers add and remove, so that finishAll can finish
 * every listed one and then empty the list.
 */
package com.selderen.bestinterestvideo.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities so that a double-Back exit can finish them all.
 */
public final class ActivityCollector {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        // Iterating a copy keeps the loop valid even if a callback changes the list while it runs.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) activity.finish();
        }
        activities.clear();
    }
}
