package com.selderen.bestinterestvideo.advert;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.selderen.bestinterestvideo.bean.AdvertBean;
import com.selderen.bestinterestvideo.bean.BaseBean;
import com.selderen.bestinterestvideo.http.ApiManager;
import com.selderen.bestinterestvideo.http.BaseObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches ad configurations from the server and starts the ads built from them.
 */
public class Advert {

    /**
     * Version of this ad layer, sent with the home configuration request.
     */
    public static final String VERSION = "1";

    /**
     * onCompleted gets the loaded ad, or null when there is none; onClose comes when the user closes it.
     */
    public static abstract class LoadAdvertDataCallback {

        public abstract void onCompleted(BaseAd ad);

        public void onClose(BaseAd ad) {
        }
    }

    /**
     * Fetches the configuration of one kind (banner, interstitial, reward, flow, splash), then inits
     * and loads the ad into the container. Every failure reaches the listener: a failed fetch as
     * onConfigError, a failing load as onError.
     */
    public static void load(String type, final Activity activity, final BaseAd ad, final ViewGroup container, final AdListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        ApiManager.instance.advert(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        // A screen closed while the configuration was on its way has no views left to fill.
                        if (activity.isDestroyed())
                            return;
                        Gson gson = new Gson();
                        AdvertBean bean = baseBean.data == null ? null : gson.fromJson(gson.toJson(baseBean.data), AdvertBean.class);
                        if (bean == null || bean.advert_unique == null) {
                            listener.onConfigError(ad, "没有广告");
                            return;
                        }
                        ad.advertBean = bean;
                        try {
                            ad.init(activity, listener);
                            ad.load(container);
                        } catch (Exception e) {
                            listener.onError(ad, 0, String.valueOf(e.getMessage()));
                        }
                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                        listener.onConfigError(ad, String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
