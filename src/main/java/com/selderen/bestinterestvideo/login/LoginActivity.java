/*
 * Login screen: a tap on wxLoginTv starts WxSignIn with this screen's Handler, and a message with
 * what 0 carries the signed-in user's data. loginWx sends that data to the loginWx endpoint under
 * the wx_info key, saves the token from the answer in shared preferences and closes the screen.
 * The loading view shows for the duration of the request and is hidden on error or completion.
 */
package com.selderen.bestinterestvideo.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.activity.MainActivity;
import com.selderen.bestinterestvideo.base.BaseActivity;
import com.selderen.bestinterestvideo.bean.BaseBean;
import com.selderen.bestinterestvideo.http.ApiManager;
import com.selderen.bestinterestvideo.http.BaseObserver;
import com.selderen.bestinterestvideo.util.SharedPreferencedUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import signin.WxSignIn;

/**
 * WeChat sign-in: the user JSON from the sign-in service goes to loginWx, and the token it returns
 * is stored. Started with isLaunch, it opens MainActivity before finishing.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Created with the activity on the main thread, so the sign-in result is handled there;
     * messages with other codes are consumed and ignored.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 0) {
                loginWx(message.obj.toString());
            }
            return true;
        }
    });

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    /**
     * Public so a sign-in result can also be fed in directly; user is passed to the server
     * unchanged.
     */
    public void loginWx(String user) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("wx_info", user);
        ApiManager.instance.loginWx(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean bean) {
                        Gson gson = new Gson();
                        // A response without a token field makes the line below throw;
                        // BaseObserver passes that to onCustomError, which hides the loading and
                        // leaves the screen open.
                        JsonObject data = gson.fromJson(gson.toJson(bean.data), JsonObject.class);
                        SharedPreferencedUtils.setString(LoginActivity.this, SharedPreferencedUtils.SYS_TOKEN, data.get("token").getAsString());
                        // Only a login opened at app launch goes on to MainActivity; otherwise the
                        // screen just closes back to its caller.
                        if (getIntent().getBooleanExtra("isLaunch", false)) {
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        }
                        finish();
                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                        cancelLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Success ends here too, hiding the loading that onCustomNext left shown.
                        cancelLoading();
                    }
                });
    }

    @OnClick(R.id.wxLoginTv)
    public void onViewClick() {
        WxSignIn.authorize(mHandler);
    }
}
