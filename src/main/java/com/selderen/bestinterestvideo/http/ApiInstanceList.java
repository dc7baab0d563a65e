/*
 * Server calls used from several screens: an event logger whose answer is ignored, and a fetch of
 * the page urls. Both go through ApiManager's generic get with a path name and a query map.
 */
package com.selderen.bestinterestvideo.http;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selderen.bestinterestvideo.bean.BaseBean;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ApiInstanceList {

    public interface ApiInstanceListCallback {
        void onCallback(Object o);
    }

    /**
     * Same as upEvent(event, null): the null value is dropped by ApiManager.get, so only the event
     * parameter is sent.
     */
    public static void upEvent(String event) {
        upEvent(event, null);
    }

    /**
     * Fire-and-forget event log; the answer and any failure are ignored.
     */
    public static void upEvent(String event, String value) {
        Map<String, String> map = new HashMap<>();
        map.put("event", event);
        map.put("value", value);
        // No observeOn is needed since neither result handler touches the UI; both do nothing.
        ApiManager.instance.get("upEvent", map).subscribeOn(Schedulers.io())
                .subscribe(bean -> { }, e -> { });
    }

    /**
     * Hands the page urls (a HashMap&lt;String, String&gt;) to the callback on the main thread.
     */
    public static void pages(Context context, final ApiInstanceListCallback callback, Object extra) {
        // context and extra take no part in the request.
        ApiManager.instance.get("pages", Collections.<String, Object>emptyMap()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        Gson gson = new Gson();
                        // Round-trips data through JSON so it comes out as a string map; a key
                        // whose value is not a string makes Gson throw, which BaseObserver routes
                        // to onCustomError.
                        HashMap<String, String> map = gson.fromJson(gson.toJson(baseBean.data),
                                new TypeToken<HashMap<String, String>>() {}.getType());
                        callback.onCallback(map);
                    }

                    // Errors are dropped, so on failure the callback is never called.
                    @Override
                    protected void onCustomError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
