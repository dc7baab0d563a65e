/*
 * Shows a task-finished dialog over whatever activity ActivityUtil reports as topmost. When the
 * dialog's listener fires toGo, it sends the user to MainActivity's task page. If MainActivity is
 * already on top, it only posts an EventBus event. Otherwise it starts MainActivity and then posts
 * the same event.
 */
package com.selderen.bestinterestvideo.util.video;

import android.app.Activity;
import android.content.Intent;

import com.beiyinapp.tasksdk.rewarded.ActivityUtil;
import com.selderen.bestinterestvideo.activity.MainActivity;
import com.selderen.bestinterestvideo.bean.PushMegBean;
import com.selderen.bestinterestvideo.event.EventTags;
import com.selderen.bestinterestvideo.view.dialog.DialogTaskFinish;

import org.greenrobot.eventbus.EventBus;

public class VideoTaskUtils {

    /**
     * Returns without showing anything when there is no top activity, so the notification is
     * dropped rather than queued.
     */
    public static void showDialogTaskFinish(PushMegBean bean) {
        final Activity activity = ActivityUtil.getTopActivity();
        if (activity == null) {
            return;
        }
        DialogTaskFinish dialogTaskFinish = new DialogTaskFinish(activity, bean);
        // With both flags off, only the dialog's own controls can close it; an outside touch or
        // the back key cannot.
        dialogTaskFinish.setCanceledOnTouchOutside(false);
        dialogTaskFinish.setCancelable(false);
        // The transparent window background leaves the dialog layout to draw its own shape.
        dialogTaskFinish.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogTaskFinish.show();
        dialogTaskFinish.setDialogTaskListener(new DialogTaskFinish.DialogTaskListener() {
            @Override
            public void toGo() {
                if (activity instanceof MainActivity) {
                    // MainActivity is already showing, so the event alone switches it to the task
                    // page.
                    EventBus.getDefault().post(new EventTags.ToNewMainActivityEvent(MainActivity.INDEX_TASK_PAGE));
                } else {
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    EventBus.getDefault().post(new EventTags.ToNewMainActivityEvent(MainActivity.INDEX_TASK_PAGE));
                }
            }
        });
    }
}
