/*
 * Starts a task in the task SDK and reports the result to one Callback. When the SDK says the task
 * is finished, the task id goes to qcoinTaskComplete, and the server's answer is delivered on the
 * main thread. An SDK failure skips the server call.
 */
package com.selderen.bestinterestvideo.helper;

import android.app.Activity;

import com.beiyinapp.tasksdk.TaskManage;
import com.selderen.bestinterestvideo.bean.BaseBean;
import com.selderen.bestinterestvideo.bean.TaskInfoBean;
import com.selderen.bestinterestvideo.http.ApiManager;
import com.selderen.bestinterestvideo.http.BaseObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a task through the task SDK; once the SDK reports it done, the server records it as complete.
 */
public class Task {

    public static void StartTask(Activity activity, final String taskId, final int taskType, final Callback callback) {
        // The listener runs asynchronously; StartTask returns at once without waiting.
        TaskManage.instance().startTask(activity, taskId, new TaskManage.TaskListener() {
            @Override
            public void onTaskFinish() {
                // Only the task id is sent; taskType is kept just for the failure callback.
                Map<String, Object> map = new HashMap<>();
                map.put("id", taskId);
                ApiManager.instance.qcoinTaskComplete(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<BaseBean>() {
                            @Override
                            protected void onCustomNext(BaseBean baseBean) {
                                callback.onSuccess(baseBean);
                            }

                            @Override
                            protected void onCustomError(Throwable e) {
                                // String.valueOf turns a null exception message into the text
                                // "null", so onFailure never receives null from this path.
                                callback.onFailure(String.valueOf(e.getMessage()), taskType);
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }

            @Override
            public void onTaskFail(String message) {
                // SDK failures and server failures both reach onFailure, with the same taskType,
                // so the callback cannot tell them apart by its arguments.
                callback.onFailure(message, taskType);
            }
        });
    }

    public interface Callback {
        void onSuccess(BaseBean bean);

        void onFailure(String err, int taskType);

        void internaltask(TaskInfoBean bean);
    }
}
