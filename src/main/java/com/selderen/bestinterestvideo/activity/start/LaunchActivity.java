/*
 * Splash screen that shows a privacy dialog on first launch, then fetches a home config from the
 * server while a 5-second progress bar animates. homeConfig's callbacks decide what follows: most
 * results schedule doJump through toMainActivity after 1000 ms, and a nonzero update flag shows an
 * update dialog instead. doJump routes by noLogin, then by the stored token, then by launchSign,
 * to MainActivity, LoginActivity or a plain finish. Two handlers drive the countdownRunnable and
 * loadSucceedRunnable chains. onDestroy cancels the animator, unregisters from EventBus and clears
 * both handlers.
 */
package com.selderen.bestinterestvideo.activity.start;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.activity.MainActivity;
import com.selderen.bestinterestvideo.advert.Advert;
import com.selderen.bestinterestvideo.application.MyApplication;
import com.selderen.bestinterestvideo.base.BaseActivity;
import com.selderen.bestinterestvideo.bean.BaseBean;
import com.selderen.bestinterestvideo.bean.VersionBean;
import com.selderen.bestinterestvideo.event.EventTags;
import com.selderen.bestinterestvideo.http.ApiManager;
import com.selderen.bestinterestvideo.http.BaseObserver;
import com.selderen.bestinterestvideo.login.LoginActivity;
import com.selderen.bestinterestvideo.util.DeviceInfos;
import com.selderen.bestinterestvideo.util.PermissionsUtils;
import com.selderen.bestinterestvideo.util.SharedPreferencedUtils;
import com.selderen.bestinterestvideo.util.StringUtil;
import com.selderen.bestinterestvideo.util.ToastUtil;
import com.selderen.bestinterestvideo.util.TokenManager;
import com.selderen.bestinterestvideo.util.statusbar.StatusBarUtils;
import com.selderen.bestinterestvideo.util.upload.UpdateManager;
import com.selderen.bestinterestvideo.view.dialog.DialogPrivacyExplain;
import com.selderen.bestinterestvideo.view.dialog.DialogUploadVersion;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LaunchActivity extends BaseActivity {

    /**
     * Kept as a field so onDestroy can cancel it.
     */
    ValueAnimator animator;

    @BindView(R.id.frame_layout)
    FrameLayout frame_layout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.progressLayout)
    LinearLayout progressLayout;
    String TAG = "way";
    /**
     * Each run of countdownRunnable decrements this and reposts after 1000 ms. Starting at 10, the tenth
     * run reaches 0 and calls doJump.
     */
    int countdown = 10;  //倒计时时间
    /**
     * Both handlers are created with the activity on the main thread, so their runnables run on
     * the UI thread.
     */
    Handler handler = new Handler();
    Handler loadSucceedHandler = new Handler();

    String launchSign;
    boolean haveGuideOver;
    /**
     * Counts ticks of loadSucceedRunnable; loadToShowTime resets it to 0.
     */
    int loadSucceedTime;
    // 参数配置
    VersionBean versionBean;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_launch;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void initView() {

        // The guard avoids registering twice, which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        StatusBarUtils.with(this).init().setStatusTextColorWhite(true,this);

        // Set to true on every launch.
        SharedPreferencedUtils.setBoolean(this, SharedPreferencedUtils.FIRST_EXIT_RED_DIALOG, true);

        // Any non-empty launchSign makes doJump finish without opening MainActivity when a token
        // exists.
        launchSign = getIntent().getStringExtra("launchSign");


        decidePrivacyExplainFirst();
    }

    public void decidePrivacyExplainFirst(){

        DialogPrivacyExplain dialogPrivacyExplain;
        // 是否是第一次进入
        boolean isFirst = SharedPreferencedUtils.getBoolean(this, SharedPreferencedUtils.FIRST_ENTER,true);

        if (isFirst) {
            // The dialog cannot be dismissed by back or an outside tap, so only its cancel or sure
            // callback moves on.
            dialogPrivacyExplain = new DialogPrivacyExplain(this);
            dialogPrivacyExplain.setCanceledOnTouchOutside(false);
            dialogPrivacyExplain.setCancelable(false);

            dialogPrivacyExplain.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialogPrivacyExplain.show();

            dialogPrivacyExplain.setDialogPrivacyListener(new DialogPrivacyExplain.DialogPrivacyListener() {
                @Override
                public void cancel() {

                    // Declining finishes without saving FIRST_ENTER, so the dialog shows again
                    // next launch.
                    LaunchActivity.this.finish();
                }

                @Override
                public void sure() {

                    // FIRST_ENTER is cleared and the application's init runs only after consent.
                    // The rest matches the non-first-launch branch.
                    SharedPreferencedUtils.setBoolean(LaunchActivity.this, SharedPreferencedUtils.FIRST_ENTER, false);
                    MyApplication.getInstance().initAll();
                    homeConfig();

                    // 显示计时器
                    progressLayout.setVisibility(View.VISIBLE);
                    // The bar is only visual; navigation timing comes from homeConfig's callbacks.
                    setAnimationPro(progressBar,5000);
                }
            });
        }else{
            // 请求参数配置
            homeConfig();

            // 显示计时器
            progressLayout.setVisibility(View.VISIBLE);
            setAnimationPro(progressBar,5000);
        }

    }


    public void toMainActivity(int time){

        // Checked before scheduling. doJump checks again because the activity can be destroyed
        // during the delay.
        if(isDestroyed()){
            return;
        }

        // This Handler is not one of the fields, so onDestroy does not remove its post. The
        // isDestroyed check in doJump covers that case.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        doJump();
                    }
                });

            }
        },time);
    }

    public void doJump(){
        if(isDestroyed()){
            return;
        }

        // 跳转主页
        String noLogin = MyApplication.getInstance().noLogin;
        if (!StringUtil.isEmpty(noLogin) && noLogin.equals("1")) {
            loadSucceedHandler.removeCallbacks(loadSucceedRunnable);
            handler.removeCallbacks(countdownRunnable);

            Intent intent = new Intent(this, MainActivity.class);
            // no_show_ad is forwarded only once the config has been parsed.
            if (versionBean != null)
                intent.putExtra("no_show_ad", versionBean.no_show_ad);
            startActivity(intent);

        }else {
            // With no stored token, the login screen opens with isLaunch set to true.
            if(StringUtil.isEmpty(TokenManager.getRequestToken(this))){
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("isLaunch",true);
                startActivity(intent);
            }else{
                // 带有launchSign时直接结束
                if(!StringUtil.isEmpty(launchSign)){

                    finish();
                }else{
                    Intent intent = new Intent(this, MainActivity.class);
                    if (versionBean != null)
                        intent.putExtra("no_show_ad", versionBean.no_show_ad);
                    startActivity(intent);
                }
            }
        }

        // Every branch reaches this reset of isAdClick and the final finish.
        MyApplication.getInstance().isAdClick = false;
        finish();

    }

    //初始化升级弹窗
    public void initUploadVersionDialog(VersionBean versionBean) {
        if (versionBean == null) {
            return;
        }
        DialogUploadVersion dialogUploadVersion = new DialogUploadVersion(this, versionBean);
        dialogUploadVersion.setCanceledOnTouchOutside(false);
        dialogUploadVersion.setCancelable(false);
        dialogUploadVersion.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogUploadVersion.show();
        dialogUploadVersion.setDialogUploadVersionListener(new DialogUploadVersion.DialogUploadVersionListener() {
            @Override
            public void toUpload() {
                //前往下载安装
                boolean gethasPermissions = PermissionsUtils.hasPermissions(LaunchActivity.this, PermissionsUtils.permissionsStorage);
                // Without storage permission, it shows a toast, requests the permission and
                // returns. A later tap retries the check.
                if (!gethasPermissions) {
                    ToastUtil.showToast("请先打开储存权限");
                    PermissionsUtils.applyStoragePermission(LaunchActivity.this);
                    return;
                }
                UpdateManager updateManager = new UpdateManager(versionBean.version);
                updateManager.UpdateInfo(versionBean.version_url, LaunchActivity.this);

            }
        });
    }


    public void homeConfig() {
        // Request parameters: os "1", adver from Advert.VERSION, and the app version from
        // DeviceInfos.
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("os", "1");
        requestMap.put("adver", Advert.VERSION);
        requestMap.put("app_version",DeviceInfos.getVersion(this));

        ApiManager.instance.homeConfig(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean data) {
                        // A null response returns without scheduling a jump.
                        if (data == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        // data.data is serialized to JSON and parsed back, which turns whatever
                        // structure Gson built for it into a VersionBean.
                        String jsonText = gson.toJson(data.data);
                        //如果json为空，则继续跳转
                        if (StringUtil.isEmpty(jsonText)) {
                            toMainActivity(1000);
                            return;
                        }

                        versionBean = gson.fromJson(jsonText, VersionBean.class);

                        if (versionBean == null) {
                            toMainActivity(1000);
                            return;
                        }

                        // update 0 proceeds after 1 s. Any other value shows the update dialog,
                        // and no jump is scheduled from here.
                        if (versionBean.update == 0) {
                            toMainActivity(1000);
                            return;
                        }

                        initUploadVersionDialog(versionBean);
                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                        // A failed request still proceeds after 1 s.
                        toMainActivity(1000);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    public void setAnimationPro(ProgressBar view, long time) {
        // 进度从0到100，持续给定时间
        animator = ValueAnimator.ofInt(0, 100).setDuration(time);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {

                // Updates can arrive after finish or destroy; they are skipped then.
                if(isFinishing() || isDestroyed()){
                    return;
                }

                if(view != null){
                    int changeValue = (int) animator.getAnimatedValue();
                    view.setProgress(changeValue);
                }

            }

        });

        animator.start();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(animator != null){
            animator.cancel();
        }

        // Pairs with the guarded register in initView.
        EventBus.getDefault().unregister(this);

        if(handler != null){
            handler.removeCallbacks(countdownRunnable);
            // Passing null removes every pending post on this handler, not only countdownRunnable.
            handler.removeCallbacksAndMessages(null);
        }

        if(loadSucceedHandler != null){
            loadSucceedHandler.removeCallbacks(loadSucceedRunnable);
            loadSucceedHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Restarts the counter. loadSucceedRunnable reposts while loadSucceedTime ≤ 3, so doJump runs on the
     * fourth tick, about 4 s after this call.
     */
    public void loadToShowTime(){
        progressLayout.setVisibility(View.VISIBLE);
        loadSucceedTime = 0;
        loadSucceedHandler.removeCallbacks(loadSucceedRunnable);
        loadSucceedHandler.postDelayed(loadSucceedRunnable,1000);
    }

    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // 定时器里执行的代码。
            countdown--;
            if (countdown > 0) {
                // Once the activity is finishing, the chain stops without reposting.
                if(isFinishing() || isDestroyed()){
                    return;
                }
                handler.postDelayed(this, 1000);
            } else if (countdown == 0) {
                if(isFinishing() || isDestroyed()){
                    return;
                }

                doJump();
            }
        }
    };

    Runnable loadSucceedRunnable = new Runnable() {
        @Override
        public void run() {
            // 定时器里执行的代码。
            loadSucceedTime++;
            if (loadSucceedTime <= 3) {
                // Ticks 1 to 3 repost unless finishing. Tick 4 calls doJump, which itself returns
                // if the activity is destroyed.
                if(isFinishing() || isDestroyed()){
                    return;
                }
                loadSucceedHandler.postDelayed(this, 1000);
            } else
                doJump();
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void guideActivityFinishEvent(EventTags.GuideActivityFinishEvent guideActivityFinishEvent){
    }
}
