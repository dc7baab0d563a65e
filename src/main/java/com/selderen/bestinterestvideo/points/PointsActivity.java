/*
 * Fetches the user's point figures when the screen's data is initialised and writes them into two
 * text views. A tap on backImg, wired by PointsActivity_ViewBinding, closes the screen.
 */
package com.selderen.bestinterestvideo.points;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.base.BaseActivity;
import com.selderen.bestinterestvideo.bean.BaseBean;
import com.selderen.bestinterestvideo.bean.PointsMyinfoBean;
import com.selderen.bestinterestvideo.http.ApiManager;
import com.selderen.bestinterestvideo.http.BaseObserver;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows the user's points from the server. Back closes the screen.
 */
public class PointsActivity extends BaseActivity {
    @BindView(R.id.integralTv)
    TextView integralTv;
    @BindView(R.id.changeIntegralTv)
    TextView changeIntegralTv;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_points;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The request runs on an io thread, results come back on the main thread, and the
        // subscription is disposed at DESTROY.
        ApiManager.instance.pointsMyinfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean bean) {
                        Gson gson = new Gson();
                        // bean.data is written back to JSON and parsed again as PointsMyinfoBean.
                        PointsMyinfoBean info = gson.fromJson(gson.toJson(bean.data), PointsMyinfoBean.class);
                        // String.valueOf makes text of either value; an int passed straight to
                        // setText would be looked up as a string resource id.
                        integralTv.setText(String.valueOf(info.integral));
                        changeIntegralTv.setText(String.valueOf(info.change_integral));
                    }

                    // On failure both texts keep what the layout shows, and nothing retries.
                    @Override
                    protected void onCustomError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @OnClick(R.id.backImg)
    public void onViewClick() {
        finish();
    }
}
