/*
 * Loads a Pangle splash ad into a container the caller supplies and passes each SDK callback on to
 * the shared AdListener. init must run before load, because load calls createAdNative on the
 * ttAdManager that init fetches only while adSlot is null. load sizes and builds the AdSlot, then
 * requests the ad asynchronously. On success it keeps the splash view and ad, wires the download
 * and interaction listeners, reports the load, and shows the ad at once if autoShowAd is set.
 * onDestroyAd drops the ad, slot and loader, so the next init fetches the manager and asks for
 * permissions again.
 */
package com.selderen.bestinterestvideo.advert.pangle;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.selderen.bestinterestvideo.advert.AdListener;
import com.selderen.bestinterestvideo.util.DisplayUtil;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashAd extends com.selderen.bestinterestvideo.advert.SplashAd {

    TTAdManager ttAdManager;
    TTAdNative mTTAdNative;
    AdSlot adSlot;
    ViewGroup viewGroup;
    View view;
    TTSplashAd splashAd;

    @Override
    public void init(Activity activity, AdListener listener) {
        super.init(activity, listener);
        //仅第一次初始化的时候请求权限。
        if (adSlot == null) {
            ttAdManager = TTAdSdk.getAdManager();
            ttAdManager.requestPermissionIfNecessary(activity);
        }
    }

    @Override
    public void load(ViewGroup viewGroup) {
        // A zero width or height falls back to the full screen size in pixels, so an unset size
        // requests a full-screen creative.
        if (width == 0) {
            width = DisplayUtil.getScreenWidthPixels(activity);
        }
        if (height == 0) {
            height = DisplayUtil.getScreenHeightPixels(activity);
        }
        //创建开屏广告请求参数AdSlot
        adSlot = new AdSlot.Builder()
                .setCodeId(advertBean.advert_unique) //广告位id
                .setImageAcceptedSize(width, height)
                .build();

        mTTAdNative = ttAdManager.createAdNative(activity);
        // Kept for showSplashAd, which may run well after this call when autoShowAd is off.
        this.viewGroup = viewGroup;

        //请求广告，调用开屏广告异步请求接口，对请求回来的广告做处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onError(SplashAd.this, code, message);
            }

            @Override
            public void onTimeout() {
                // Timeout and empty results get fixed codes of their own, so the listener can tell
                // them apart from the codes the SDK passes to onError.
                listener.onError(SplashAd.this, 50000001, "加载超时");
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // A null ad and an ad without a splash view both count as no data. view then stays
                // null, so a later showSplashAd reports an error instead of adding anything.
                view = ad == null ? null : ad.getSplashView();
                if (view == null) {
                    listener.onError(SplashAd.this, 50000002, "没有广告数据");
                    return;
                }
                splashAd = ad;
                ad.setDownloadListener(Pangle.DownloadListener(SplashAd.this, listener));
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        listener.onAdClicked(SplashAd.this);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        listener.onAdShow(SplashAd.this);
                    }

                    @Override
                    public void onAdSkip() {
                        listener.onSplashAdSkip(SplashAd.this);
                    }

                    @Override
                    public void onAdTimeOver() {
                        listener.onSplashAdAdTimeOver(SplashAd.this);
                    }
                });
                // The load is reported before any automatic show, so the listener always hears of
                // the load first, even when the view is added straight away.
                listener.onSplashAdLoaded(SplashAd.this);
                if (autoShowAd) {
                    showSplashAd();
                }
            }
        }, 5);
    }

    @Override
    protected void onDestroyAd() {
        if (splashAd != null) {
            splashAd = null;
        }
        if (adSlot != null) {
            adSlot = null;
        }
        if (mTTAdNative != null) {
            mTTAdNative = null;
        }
    }

    @Override
    public void showSplashAd() {
        // The view is added only when a splash view was loaded and the activity is neither
        // finishing nor destroyed. In every other case the failure goes to the listener with code
        // 0.
        if (view != null && !activity.isFinishing() && !activity.isDestroyed())
            viewGroup.addView(view);
        else listener.onError(SplashAd.this, 0, "不能显示");
    }
}
