/*
 * Builds the app server's single Retrofit client and exposes one method per endpoint. Every
 * request goes through an OkHttp interceptor that adds the device id and token headers, then
 * through one generic GET whose query comes from the caller's map. Responses are parsed by Gson
 * into BaseBean and returned as RxJava Observables, which the caller subscribes to and schedules.
 */
package com.selderen.bestinterestvideo.http;

import com.selderen.bestinterestvideo.application.MyApplication;
import com.selderen.bestinterestvideo.bean.BaseBean;
import com.selderen.bestinterestvideo.util.TokenManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The app server's API: each method GETs BaseUrl.ServiceUrl + its name with the map as query parameters.
 */
public class ApiManager {

    /**
     * Built when the class is first loaded, so the interceptor reads MyApplication each time a
     * request is made, not at construction.
     */
    public static ApiManager instance = new ApiManager();

    interface Service {
        @GET
        Observable<BaseBean> get(@Url String url, @QueryMap Map<String, String> query);
    }

    private final Service service;

    /**
     * Retrofit requires the base url to end in a slash; the default ServiceUrl does.
     */
    private ApiManager() {
        // Runs for every request, so a token saved after login is sent on the next call without
        // rebuilding the client.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            MyApplication app = MyApplication.getInstance();
            // Before the application object exists no headers are added; String.valueOf sends a
            // null id or token as the text "null".
            if (app != null) {
                request.header("deviceId", String.valueOf(app.andoridId));
                request.header("token", String.valueOf(TokenManager.getRequestToken(app)));
            }
            return chain.proceed(request.build());
        }).build();
        service = new Retrofit.Builder().baseUrl(BaseUrl.ServiceUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(Service.class);
    }

    /**
     * Package-private so other classes in this package can call paths that have no named method
     * here.
     */
    Observable<BaseBean> get(String path, Map<String, ?> map) {
        Map<String, String> query = new HashMap<>();
        for (Map.Entry<String, ?> e : map.entrySet())
            if (e.getValue() != null) query.put(e.getKey(), String.valueOf(e.getValue()));
        // An absolute url given through @Url replaces Retrofit's base url, so ServiceUrl plus path
        // is the whole address.
        return service.get(BaseUrl.ServiceUrl + path, query);
    }

    /**
     * For endpoints without parameters: the request has no query string.
     */
    private Observable<BaseBean> get(String path) {
        return get(path, Collections.<String, Object>emptyMap());
    }

    /**
     * Each method below only names its endpoint; the ones that take a map forward it to get, so
     * the same null filtering and text conversion apply.
     */
    public Observable<BaseBean> homeConfig(Map<String, ?> map) { return get("homeConfig", map); }
    public Observable<BaseBean> universalIndex() { return get("universalIndex"); }
    public Observable<BaseBean> universalReceive() { return get("universalReceive"); }
    public Observable<BaseBean> mysteryboxIndex() { return get("mysteryboxIndex"); }
    public Observable<BaseBean> dayAttendLog(Map<String, ?> map) { return get("dayAttendLog", map); }
    public Observable<BaseBean> fragmentAlert() { return get("fragmentAlert"); }
    public Observable<BaseBean> fragmentSignInfo() { return get("fragmentSignInfo"); }
    public Observable<BaseBean> onlineRewardIndex() { return get("onlineRewardIndex"); }
    public Observable<BaseBean> userConfig() { return get("userConfig"); }
    public Observable<BaseBean> onlineRewardLottery(Map<String, ?> map) { return get("onlineRewardLottery", map); }
    public Observable<BaseBean> qcoinTaskComplete(Map<String, ?> map) { return get("qcoinTaskComplete", map); }
    public Observable<BaseBean> myDebrisInfo() { return get("myDebrisInfo"); }
    public Observable<BaseBean> luckydrawNumber() { return get("luckydrawNumber"); }
    public Observable<BaseBean> treasureBox() { return get("treasureBox"); }
    public Observable<BaseBean> debrisBroadcast() { return get("debrisBroadcast"); }
    public Observable<BaseBean> exchange(Map<String, ?> map) { return get("exchange", map); }
    public Observable<BaseBean> award(Map<String, ?> map) { return get("award", map); }
    public Observable<BaseBean> categorys() { return get("categorys"); }
    public Observable<BaseBean> debrisRecommend() { return get("debrisRecommend"); }
    public Observable<BaseBean> debrisActivitylist(Map<String, ?> map) { return get("debrisActivitylist", map); }
    public Observable<BaseBean> qqcoinsIndex() { return get("qqcoinsIndex"); }
    public Observable<BaseBean> debrisActivityHaveadlist(Map<String, ?> map) { return get("debrisActivityHaveadlist", map); }
    public Observable<BaseBean> blindBoxMyGood() { return get("blindBoxMyGood"); }
    public Observable<BaseBean> videoWallet() { return get("videoWallet"); }
    public Observable<BaseBean> videoTaskList() { return get("videoTaskList"); }
    public Observable<BaseBean> videoTaskMogu() { return get("videoTaskMogu"); }
    public Observable<BaseBean> shareordersHaveadDebris(Map<String, ?> map) { return get("shareordersHaveadDebris", map); }
    public Observable<BaseBean> videoUserInfo() { return get("videoUserInfo"); }
    public Observable<BaseBean> userInfo() { return get("userInfo"); }
    public Observable<BaseBean> videoWithdrawalRuleText() { return get("videoWithdrawalRuleText"); }
    public Observable<BaseBean> videoWithdrawalLog(Map<String, ?> map) { return get("videoWithdrawalLog", map); }
    public Observable<BaseBean> videoWithdrawalList() { return get("videoWithdrawalList"); }
    public Observable<BaseBean> loginWx(Map<String, ?> map) { return get("loginWx", map); }
    public Observable<BaseBean> videoWithdrawalApply(Map<String, ?> map) { return get("videoWithdrawalApply", map); }
    public Observable<BaseBean> pointsMyinfo() { return get("pointsMyinfo"); }
    public Observable<BaseBean> advert(Map<String, ?> map) { return get("advert", map); }
    public Observable<BaseBean> tenRewards() { return get("tenRewards"); }
    public Observable<BaseBean> tenRewardsGiftbag() { return get("tenRewardsGiftbag"); }
    public Observable<BaseBean> tuia(Map<String, ?> map) { return get("tuia", map); }
}
