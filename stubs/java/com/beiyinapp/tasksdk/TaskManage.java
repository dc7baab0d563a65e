// Stand-in for the task-wall SDK: a started task counts as done at once; init starts tracking the top activity.
package com.beiyinapp.tasksdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.beiyinapp.tasksdk.rewarded.ActivityUtil;

public class TaskManage {

    private static final TaskManage instance = new TaskManage();

    public static TaskManage instance() {
        return instance;
    }

    public void init() {
        ActivityUtil.track();
    }

    public void setAppId(String appId) {
    }

    /**
     * Answers on the main thread: a task without an id fails, any other is finished.
     */
    public void startTask(Activity activity, final String taskId, final TaskListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (taskId == null || taskId.isEmpty()) {
                listener.onTaskFail("no task");
            } else {
                listener.onTaskFinish();
            }
        });
    }

    public interface TaskListener {
        void onTaskFinish();

        void onTaskFail(String message);
    }
}
