/*
 * Single shared object that first starts the app-log analytics and the DPSdk content SDK, then
 * reports the A/B experiment group read at startup. After that, its methods pass calls straight
 * through to the SDK's widget factory, so callers build draw, grid and news widgets or load video
 * cards, native news and pushes in one place. init must run once with the Application before any
 * other method. Every other method fetches DPSdk.factory() on each call and forwards its arguments
 * unchanged.
 */
package com.selderen.bestinterestvideo.video;

import android.app.Application;
import android.util.Log;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.http.ApiInstanceList;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.sdk.abtest.BUABTestManager;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import org.json.JSONObject;

public final class DPHolder {
    String TAG = "DPHolder";

    /**
     * The nested Holder class is loaded only on the first call, so JVM class initialisation
     * creates the instance lazily and thread-safely without locks.
     */
    public static DPHolder getInstance() {
        return Holder.INSTANCE;
    }

    private DPHolder() {
    }

    public void init(Application app) {
        // App-log is set up here, and needInitAppLog(false) in the DPSdk config below leaves that
        // setup to this block.
        InitConfig config = new InitConfig("258531", app.getResources().getString(R.string.app_name));
        config.setUriConfig(0);
        // A/B must be enabled here for BUABTestManager below to return an experiment value.
        config.setAbEnable(true);
        config.setAutoStart(true);
        AppLog.init(app, config);
        // 读取AB实验分组并上报
        String newPangle_media_exp = BUABTestManager.getAbConfig("pangle_media_exp", "");
        Log.i(TAG, "newPangle_media_exp:" + newPangle_media_exp);
        if ("content_none".equals(newPangle_media_exp)) {
            Log.i(TAG, "content_none");
            ApiInstanceList.upEvent("content_none");
        } else if ("content_bd".equals(newPangle_media_exp)) {
            Log.i(TAG, "content_bd");
            ApiInstanceList.upEvent("content_bd");
        } else if ("content_opt".equals(newPangle_media_exp)) {
            Log.i(TAG, "content_opt");
            ApiInstanceList.upEvent("content_opt");
        } else if ("content_opt1".equals(newPangle_media_exp)) {
            Log.i(TAG, "content_opt1");
        } else {
            Log.i(TAG, "其他自定义");
        }

        // The init result is only logged; nothing here retries on failure or blocks the factory
        // calls below.
        DPSdk.init(app, "SDK_Setting_5221797.json", new DPSdkConfig.Builder()
                .debug(false)
                .needInitAppLog(false)
                .initListener((isSuccess) -> Log.e(TAG, "init result=" + isSuccess))
                .build());
    }

    public IDPWidget buildDrawWidget(DPWidgetDrawParams params) {
        return getFactory().createDraw(params);
    }

    public IDPWidget buildGridWidget(DPWidgetGridParams params) {
        return getFactory().createGrid(params);
    }

    public IDPWidget buildNewsTabsWidget(DPWidgetNewsParams params) {
        return getFactory().createNewsTabs(params);
    }

    public IDPWidget buildNewsOneTabWidget(DPWidgetNewsParams params) {
        return getFactory().createNewsOneTab(params);
    }

    public void loadVideoCard(DPWidgetVideoCardParams params, IDPWidgetFactory.Callback callback) {
        getFactory().loadVideoCard(params, callback);
    }

    public void loadSmallVideoCard(DPWidgetVideoCardParams params, IDPWidgetFactory.Callback callback) {
        getFactory().loadSmallVideoCard(params, callback);
    }

    public void loadVideoSingleCard(DPWidgetVideoSingleCardParams params, IDPWidgetFactory.Callback callback) {
        getFactory().loadVideoSingleCard(params, callback);
    }

    public void loadVideoSingleCard4News(DPWidgetVideoSingleCardParams params, IDPWidgetFactory.Callback callback) {
        getFactory().loadVideoSingleCard4News(params, callback);
    }

    public void loadNativeNews(DPWidgetNewsParams params, IDPNativeData.DPNativeDataListener listener) {
        getFactory().loadNativeNews(params, listener);
    }

    public void enterNewsDetail(DPWidgetNewsParams newsParams, long groupId, String schema) {
        getFactory().enterNewsDetail(newsParams, groupId, schema);
    }

    public void loadPush(DPWidgetNewsParams params) {
        getFactory().pushNews(params);
    }

    public void uploadLog(String sender, String logType, JSONObject log) {
        getFactory().uploadLog(sender, logType, log);
    }

    /**
     * Looked up on every call rather than cached, so each wrapper uses whatever factory DPSdk
     * holds at that moment.
     */
    private IDPWidgetFactory getFactory() {
        return DPSdk.factory();
    }

    private static final class Holder {
        private static final DPHolder INSTANCE = new DPHolder();
    }

}
