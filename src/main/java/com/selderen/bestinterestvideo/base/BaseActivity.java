/*
 * Screen base that sends every lifecycle callback into a BehaviorSubject behind the RxLifecycle
 * methods. onCreate sets the layout, binds views, registers with ActivityCollector, then runs
 * initView and initData, and onDestroy undoes these steps. It owns one lazily built loading
 * dialog, which BaseFragment also uses. The almighty-code dialog is wired here: a row with is_open
 * 1 goes to handleTask and any other row to universalReceive. Follow-ups go to hook methods that
 * are empty in this class and that a subclass overrides.
 */
package com.selderen.bestinterestvideo.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.selderen.bestinterestvideo.bean.BaseBean;
import com.selderen.bestinterestvideo.bean.BlindBoxBean;
import com.selderen.bestinterestvideo.bean.GetBlindBoxBean;
import com.selderen.bestinterestvideo.bean.RecommendBean;
import com.selderen.bestinterestvideo.bean.RecommendListBean;
import com.selderen.bestinterestvideo.bean.TaskInfoBean;
import com.selderen.bestinterestvideo.bean.UniversalIndexBean;
import com.selderen.bestinterestvideo.bean.UniversalListBean;
import com.selderen.bestinterestvideo.helper.Task;
import com.selderen.bestinterestvideo.http.ApiManager;
import com.selderen.bestinterestvideo.http.BaseObserver;
import com.selderen.bestinterestvideo.util.ActivityCollector;
import com.selderen.bestinterestvideo.util.ToastUtil;
import com.selderen.bestinterestvideo.view.dialog.DialogAlmightyCode;
import com.selderen.bestinterestvideo.view.dialog.DialogBlindBox;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

/**
 * Base of every screen: content view, view binding, then initView and initData; an RxLifecycle
 * provider; the loading dialog; and the task, blind-box and almighty-code flows whose requests and
 * dialogs the branch screen supplies by overriding the hooks below.
 */
public abstract class BaseActivity extends AppCompatActivity implements LifecycleProvider<ActivityEvent> {
    /**
     * BehaviorSubject replays the latest event, so a stream bound late still sees which state the
     * screen is in.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    private Unbinder unbinder;
    private Dialog loadingDialog;
    protected Context context;
    /**
     * Handed to DialogAlmightyCode only once, when showDialogAlmightyCode first builds that
     * dialog.
     */
    protected UniversalIndexBean universalIndexBean;
    protected DialogAlmightyCode dialogAlmightyCode;
    protected BlindBoxBean blindBoxBean;
    protected DialogBlindBox dialogBlindBox;
    /**
     * Stays null until debrisRecommend succeeds, and while it is null each showDialogAlmightyCode
     * call asks for it again.
     */
    protected RecommendBean recommendBean;

    protected abstract int initLayoutResID();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CREATE goes out before initView and initData, so bindToLifecycle used there ends the
        // stream at DESTROY.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        setContentView(initLayoutResID());
        unbinder = ButterKnife.bind(this);
        // Set before initView so that subclasses can already use context there.
        context = this;
        ActivityCollector.addActivity(this);
        initView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // Closing events go out before super, so bound streams end before the framework tears the
        // screen down.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        // Dismissed before super.onDestroy so that the dialog's window is not leaked along with
        // the activity.
        cancelLoading();
        ActivityCollector.removeActivity(this);
        // A second unbind would throw, and onDestroy runs once per instance, so this single call
        // is enough.
        unbinder.unbind();
        super.onDestroy();
    }

    @NonNull
    @Override
    public Observable<ActivityEvent> lifecycle() {
        // hide() stops callers from casting back to the subject and pushing events of their own.
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    /** Shows the loading dialog; a second call while it shows does nothing. */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCanceledOnTouchOutside(false);
            // The transparent window background leaves only the ProgressBar visible.
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Not shown on a finishing activity, where adding the dialog window would fail.
        if (!loadingDialog.isShowing() && !isFinishing()) loadingDialog.show();
    }

    /** Closes the loading dialog; safe to call any number of times. */
    public void cancelLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    /**
     * Runs the task bean.task_id; on success goes on by type: 1 almighty-code task (refreshes the
     * almighty-code data), 2 blind box (opens it for that task), 3 seven-day sign-in (shows the
     * sign-in again).
     */
    public void handleTask(UniversalListBean bean, int type) {
        // Null rows and screens that are already closing are ignored.
        if (bean == null || isFinishing() || isDestroyed()) return;
        Task.StartTask(this, bean.task_id, bean.task_type, new Task.Callback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // runOnUiThread puts the follow-up on the main thread, whatever thread Task calls
                // back on.
                runOnUiThread(() -> {
                    // Checked again because the task result can arrive after the screen has
                    // closed.
                    if (isFinishing() || isDestroyed()) return;
                    // For example, type 2 calls dayAttendLog with the row's task_id and the row
                    // itself. A type other than 1, 2 or 3 only runs the task.
                    if (type == 1) {
                        universalIndex(true);
                    } else if (type == 2) {
                        dayAttendLog(bean.task_id, bean);
                    } else if (type == 3) {
                        fragmentSignInfo(true);
                    }
                });
            }

            @Override
            public void onFailure(String err, int taskType) {
                // A failure is only toasted, with no closing check, and taskType is not used.
                ToastUtil.showToast(err);
            }

            // internaltask results are ignored here.
            @Override
            public void internaltask(TaskInfoBean info) {
            }
        });
    }

    /**
     * Opens the almighty-code dialog, whose task rows are claimed through universalReceive, and
     * loads its data and the recommendations offered once it is complete.
     */
    public void showDialogAlmightyCode() {
        if (dialogAlmightyCode == null) {
            // Built once and then reused, so later calls only show the dialog and refresh its
            // data.
            dialogAlmightyCode = new DialogAlmightyCode(this, universalIndexBean);
            // An unclaimed task is claimed first; a claimed one runs at once.
            dialogAlmightyCode.setAlmightyCodeListener(bean -> {
                if (bean.is_open == 1) handleTask(bean, 1);
                else universalReceive(bean);
            });
        }
        // The reused dialog is shown only while it is hidden and the screen is not closing.
        if (!dialogAlmightyCode.isShowing() && !isFinishing()) dialogAlmightyCode.show();
        // The data is refreshed on every call, even when the dialog was already showing.
        universalIndex(true);
        if (recommendBean == null) loadRecommend();
    }

    private void loadRecommend() {
        // Bound until DESTROY, so a late response is not applied to a finished screen.
        ApiManager.instance.debrisRecommend()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean object) {
                        Gson gson = new Gson();
                        // data arrives as an untyped Object, so it is written back to JSON and
                        // read again as a RecommendBean.
                        recommendBean = gson.fromJson(gson.toJson(object.data), RecommendBean.class);
                    }

                    // An error leaves recommendBean null, so the next showDialogAlmightyCode call
                    // retries.
                    @Override
                    protected void onCustomError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** Hooks of the almighty-code, blind-box and sign-in flows, supplied by the screen that shows them. */
    public void universalIndex(boolean show) {
    }

    /**
     * Reached from the dialog for rows whose is_open is not 1. It is empty here.
     */
    public void universalReceive(UniversalListBean bean) {
    }

    public void mysteryboxIndex(boolean show) {
    }

    /**
     * Reached from handleTask type 2 with the row's task_id and the row itself.
     */
    public void dayAttendLog(String task_request_id, UniversalListBean bean) {
    }

    /**
     * Reached from handleTask type 3 with true.
     */
    public void fragmentSignInfo(boolean daySign) {
    }

    public void showRecommendGoodsDialog(List<RecommendListBean> list, int type) {
    }

    public void showBlindBoxDialog(BlindBoxBean blindBoxBean) {
    }

    public void showGetBlindBoxDialog(GetBlindBoxBean getBlindBoxBean, UniversalListBean bean) {
    }
}
