/*
 * Shows a titled web page from the intent's url and, for task pages, runs a timed progress ring
 * before reporting the task as done. initView reads the extras and loads the page. When the first
 * page load finishes on a task page, the handler ticks every circleTime milliseconds, adding to
 * curtime until progress reaches 100. At that point the ring is hidden and qcoinTaskComplete sends
 * the task id to the server, and a usable reply posts a TaskCompleteEvent and shows the reward
 * dialog. onPause stops the ticks and onResume restarts them while haveProgress is set, so paused
 * time is not counted.
 */
package com.selderen.bestinterestvideo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.base.BaseActivity;
import com.selderen.bestinterestvideo.bean.BaseBean;
import com.selderen.bestinterestvideo.bean.TaskCompleteBean;
import com.selderen.bestinterestvideo.event.EventTags;
import com.selderen.bestinterestvideo.http.ApiManager;
import com.selderen.bestinterestvideo.http.BaseObserver;
import com.selderen.bestinterestvideo.http.BaseUrl;
import com.selderen.bestinterestvideo.receiver.DownloadBroadcast;
import com.selderen.bestinterestvideo.util.SetWebview;
import com.selderen.bestinterestvideo.util.StringUtil;
import com.selderen.bestinterestvideo.util.statusbar.StatusBarUtils;
import com.selderen.bestinterestvideo.view.CustomWebView;
import com.selderen.bestinterestvideo.view.RoundProgressBar;
import com.selderen.bestinterestvideo.view.dialog.DialogQQTaskSucceed;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CommentWebViewActivity extends BaseActivity {

    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.webview)
    CustomWebView webView;
    @BindView(R.id.circleProgress)
    RoundProgressBar circleProgress;
    @BindView(R.id.progressLayout)
    RelativeLayout progressLayout;

    DownloadBroadcast mDownloadBroadcast;
    String url, title, taskId;
    /**
     * time is the required viewing time, read in seconds and held in milliseconds after initView;
     * curtime is the milliseconds counted so far; progress is the ring percentage.
     */
    int time, progress, curtime;
    /**
     * True only while the countdown is running; onResume uses it to decide whether to restart the
     * ticks.
     */
    boolean haveProgress;
    boolean isTaskH5;
    /**
     * Set by the first finished page load, so later loads or in-page navigations do not start a
     * second countdown.
     */
    boolean isTaskH5Start;

    public final int PROGRESS_CIRCLE_STARTING = 0x0110;
    /**
     * Tick interval in milliseconds, and also the amount added to curtime on each tick.
     */
    int circleTime = 100;

    /**
     * Created with the activity on the main thread, so ticks run there and can touch views
     * directly.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == PROGRESS_CIRCLE_STARTING) {//形成更新进度环开始

                curtime += circleTime;
                // Example: with time 15000 and curtime 4500 the result is 30, and the ring reaches
                // 100 after 150 ticks. If time is 0, the float division gives infinity, which
                // casts to Integer.MAX_VALUE, so the first tick finishes at once.
                progress = (int) (((float) curtime / time) * 100);
                if (circleProgress != null) {
                    circleProgress.setProgress(progress);
                }
                if (progress >= 100) {
                    haveProgress = false;
                    // Drops any queued tick so the countdown stops here and completion is reported
                    // once.
                    handler.removeMessages(PROGRESS_CIRCLE_STARTING);
                    if (progressLayout != null) {
                        progressLayout.setVisibility(View.GONE);
                    }
                    //调用领喵币接口
                    qcoinTaskComplete(taskId);

                } else {
                    handler.sendEmptyMessageDelayed(PROGRESS_CIRCLE_STARTING, circleTime);
                }

            }
        }
    };

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        taskId = getIntent().getStringExtra("taskId");
        // The extra is given in seconds; with no extra, time stays 0.
        time = getIntent().getIntExtra("time", time);
        time *= 1000;

        isTaskH5 = getIntent().getBooleanExtra("isTaskH5", false);
        curtime = 0;
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.normal_color)).init().setStatusTextColorAndPaddingTop(true, this);
        initWebView(url);
        titleTv.setText(title);
    }

    @Override
    protected void initData() {

    }

    public void initWebView(String url) {

        if (StringUtil.isEmpty(url)) return;

        SetWebview setWebview = new SetWebview(webView, this);
        if (url.indexOf("http://") != 0 && url.indexOf("https://") != 0) {
            url = BaseUrl.ServiceUrl + url;
            setWebview.setAllOptions();
        } else {
            setWebview.setBaseOptions();
        }

        setWebview.setSetWebviewPageFinishedListener(new SetWebview.SetWebviewPageFinishedListener() {
            @Override
            public void pageFinished() {
                if (isTaskH5 && !isTaskH5Start) {
                    isTaskH5Start = true;
                    if (progressLayout != null) {
                        progressLayout.setVisibility(View.VISIBLE);
                    }
                    haveProgress = true;
                    handler.sendEmptyMessageDelayed(PROGRESS_CIRCLE_STARTING, circleTime);
                }
            }
        });
        webView.loadUrl(url);
    }

    @OnClick(R.id.backImg)
    public void onViewClick() {
        finish();
    }

    //领喵币任务完成
    public void qcoinTaskComplete(String id) {
        Map<String, Object> request = new HashMap<>();
        // The server receives the task id under the key "id".
        request.put("id", id);
        ApiManager.instance.qcoinTaskComplete(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        if (baseBean == null) return;
                        Gson gson = new Gson();
                        // data is an untyped object; it is written back to JSON and parsed as
                        // TaskCompleteBean to get a typed value.
                        String data = gson.toJson(baseBean.data);
                        if (StringUtil.isEmpty(data))
                            return;
                        TaskCompleteBean taskCompleteBean = gson.fromJson(data, TaskCompleteBean.class);
                        if (taskCompleteBean == null)
                            return;

                        // Listeners are told first, then the dialog shows the diamond count from
                        // the reply.
                        EventBus.getDefault().post(new EventTags.TaskCompleteEvent());
                        initTaskSucceedDialog(taskCompleteBean.diamond);

                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void initTaskSucceedDialog(String num) {
        DialogQQTaskSucceed dialog = new DialogQQTaskSucceed(this, num);
        // Touching outside does not close the dialog, but the back key does; the default window
        // background is replaced by a transparent one.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the web view's history before closing the activity; false is returned
        // for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack())
                webView.goBack();
            else
                finish();
        }
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (haveProgress) {
            handler.sendEmptyMessageDelayed(PROGRESS_CIRCLE_STARTING, circleTime);
        }
    }

    /**
     * 为了统计时间不算暂停（pause）时间
     */
    @Override
    public void onPause() {
        super.onPause();

        // Only the pending tick is removed; curtime is kept, so onResume continues from where the
        // count stopped.
        handler.removeMessages(PROGRESS_CIRCLE_STARTING);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending message so that no tick can call qcoinTaskComplete after the
        // activity is gone.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }
}
