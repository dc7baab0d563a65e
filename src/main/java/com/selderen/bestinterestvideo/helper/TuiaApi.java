/*
 * Holds one promo slot: load asks the tuia endpoint for the slot's promo and keeps it, exposure
 * logs a display event and click opens the promo link and logs a click. The promo field is shared
 * by the three calls, so click and getTuiaApiInfo only have data after a successful load. The slot
 * name goes into every request and event.
 */
package com.selderen.bestinterestvideo.helper;

import android.app.Activity;

import com.google.gson.Gson;
import com.selderen.bestinterestvideo.bean.BaseBean;
import com.selderen.bestinterestvideo.http.ApiInstanceList;
import com.selderen.bestinterestvideo.http.ApiManager;
import com.selderen.bestinterestvideo.http.BaseObserver;
import com.selderen.bestinterestvideo.http.BaseUrl;
import com.selderen.bestinterestvideo.util.IntentUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The promo of one slot: fetched from the server, with its exposure and clicks reported as events.
 */
public class TuiaApi {

    private final Activity activity;
    private final String slot;
    /**
     * Replaced on every successful response, and set to null when the response carries no data.
     */
    private TuiaApiInfo info;

    public TuiaApi(Activity activity, String slot) {
        this.activity = activity;
        this.slot = slot;
    }

    /**
     * Answers on the main thread: true with the promo in getTuiaApiInfo(), false without one. No
     * answer once the activity is gone.
     */
    public void load(final Callback.CallbackBoolean callback) {
        Map<String, String> map = new HashMap<>();
        map.put("slot", slot);
        ApiManager.instance.tuia(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        Gson gson = new Gson();
                        // The data is serialised back to JSON and parsed again, which turns
                        // whatever generic shape Gson gave it into a TuiaApiInfo.
                        info = baseBean.data == null ? null : gson.fromJson(gson.toJson(baseBean.data), TuiaApiInfo.class);
                        // The promo is stored even when the activity is gone; only the callback is
                        // skipped.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            callback.Callback(info != null);
                        }
                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            // Failures include any status other than 200, as BaseObserver routes
                            // them here.
                            callback.Callback(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fire-and-forget: no answer comes back, and nothing checks that load succeeded first.
     */
    public void exposure() {
        ApiInstanceList.upEvent("tuia_exposure", slot);
    }

    public TuiaApiInfo getTuiaApiInfo() {
        return info;
    }

    /**
     * Opens the promo's page (a relative url is on the app's server); false when there is none.
     */
    public void click(Callback.CallbackBoolean callback) {
        // A missing promo, a missing link and an empty link all answer false without logging a
        // click.
        if (info == null || info.url == null || info.url.isEmpty()) {
            callback.Callback(false);
            return;
        }
        ApiInstanceList.upEvent("tuia_click", slot);
        // BaseUrl.full keeps an absolute http or https link and prefixes a relative one with the
        // server address.
        IntentUtil.intent(activity, BaseUrl.full(info.url));
        callback.Callback(true);
    }

    public static class TuiaApiInfo {
        public String imageUrl;
        public String sub_title;
        public String url;
    }
}
