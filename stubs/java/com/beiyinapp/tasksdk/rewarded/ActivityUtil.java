// Stand-in for the task-wall SDK's activity tracker: remembers the last resumed activity of the app.
package com.beiyinapp.tasksdk.rewarded;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityUtil {

    private static Activity top;
    private static Application tracked;

    /**
     * The activity on top, or null when none is resumed.
     */
    public static Activity getTopActivity() {
        return top;
    }

    /**
     * Called from TaskManage.init, which gets no context, so the application is taken from the
     * running process.
     */
    public static void track() {
        Application app;
        try {
            app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return;
        }
        if (app == null || app == tracked) {
            return;
        }
        tracked = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                top = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (top == activity) top = null;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
