/*
 * Loads a Pangle interstitial, choosing an express interaction ad or a full-screen video ad from
 * the integer "scale" in the ad's fields JSON. load fills in default dp sizes, reads scale and
 * dispatches: values below 4 go to oldInterstitialAd and the rest to newInterstitialAd, and init
 * must have supplied ttAdManager beforehand. Both paths forward events to the AdListener, report
 * onInterstitialAdLoaded, and call showInterstitialAd when the InterstitialAdSingle singleton's
 * autoShowAd flag is set. showInterstitialAd either renders the express ad, which then appears
 * from onRenderSuccess, or shows the video, and both are gated by isAllowShow.
 */
package com.selderen.bestinterestvideo.advert.pangle;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.selderen.bestinterestvideo.advert.AdListener;
import com.selderen.bestinterestvideo.advert.InterstitialAdSingle;
import com.selderen.bestinterestvideo.util.DisplayUtil;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.json.JSONObject;

public class InterstitialAd extends com.selderen.bestinterestvideo.advert.InterstitialAd {

    /**
     * Built by whichever loader runs; while it is null, init fetches the manager.
     */
    AdSlot adSlot;
    TTAdNative mTTAdNative;
    TTNativeExpressAd mTTAd;

    /**
     * Set only by the full-screen video path; showInterstitialAd falls back to it when no express
     * ad exists.
     */
    TTFullScreenVideoAd fullScreenVideoAd;


    TTAdManager ttAdManager;

    @Override
    public void init(Activity context, AdListener listener) {
        super.init(context, listener);

        if (adSlot == null) {
            ttAdManager = TTAdSdk.getAdManager();
            // 获取ttAdManager对象
            ttAdManager.requestPermissionIfNecessary(context);
        }
    }

    /**
     * type picks the aspect ratio from the width. With width 288: type 1 gives 288, type 2 gives
     * 288/3*2 = 192, and type 3 gives 288/2*3 = 432. Any other value below 4 keeps the height set
     * in load.
     */
    protected void oldInterstitialAd(int type) {

        switch (type) {
            case 1:
                height = width;
                break;
            case 2:
                height = width / 3 * 2;
                break;
            case 3:
                height = width / 2 * 3;
                break;
        }

        adSlot = new AdSlot.Builder()//广告位ID
                .setCodeId(advertBean.advert_unique)
                .setSupportDeepLink(true)//是否支持deep link的下载类广告
                .setAdCount(1)//加载广告数量
                .setExpressViewAcceptedSize(width, height)//广告view的大小，dp
                .build();

        mTTAdNative = ttAdManager.createAdNative(activity);// 创建TTAdNative对象

        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                listener.onError(InterstitialAd.this, code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

                if (ads == null || ads.size() == 0) {
                    listener.onError(InterstitialAd.this, 0, "onNativeExpressAdLoad:没有广告");
                    return;
                }

                // The slot asks for a single ad, so only the first one is used.
                mTTAd = ads.get(0);

                listener.onInterstitialAdLoaded(InterstitialAd.this);

                mTTAd.setDownloadListener(Pangle.DownloadListener(InterstitialAd.this, listener));

                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {

                    @Override
                    public void onAdDismiss() {

                        listener.onInterstitialAdClose(InterstitialAd.this);

                    }

                    @Override
                    public void onAdClicked(View view, int type) {

                        listener.onAdClicked(InterstitialAd.this);

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                        listener.onAdShow(InterstitialAd.this);

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {

                        listener.onError(InterstitialAd.this, code, "onRenderFail:" + msg);

                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The ad is actually displayed here, once rendering has finished, and only
                        // if isAllowShow is still true at that moment.
                        if (isAllowShow())
                            mTTAd.showInteractionExpressAd(activity);
                    }
                });

                // The auto-show flag comes from the shared singleton, not from this instance.
                if (InterstitialAdSingle.getInstance().autoShowAd) {
                    showInterstitialAd();
                }

            }
        });
    }

    /**
     * The slot size is fixed at 500x500 and the computed width and height are not used; the ad is
     * requested with the PRELOAD load type.
     */
    protected void newInterstitialAd(int type) {
        //scale不小于4时使用全屏视频广告
        adSlot = new AdSlot.Builder()//广告位ID
                .setCodeId(advertBean.advert_unique)
                .setSupportDeepLink(true)//是否支持deep link的下载类广告
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setExpressViewAcceptedSize(500, 500)
                .build();

        mTTAdNative = ttAdManager.createAdNative(activity);// 创建TTAdNative对象

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onError(InterstitialAd.this, code, message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {

                // Kept so that showInterstitialAd can play it later.
                fullScreenVideoAd = ttFullScreenVideoAd;

                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        listener.onAdShow(InterstitialAd.this);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        listener.onAdClicked(InterstitialAd.this);
                    }

                    @Override
                    public void onAdClose() {
                        listener.onInterstitialAdClose(InterstitialAd.this);
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });

                // Readiness is reported as soon as the ad object arrives; the cache callbacks
                // below are ignored.
                listener.onInterstitialAdLoaded(InterstitialAd.this);

                if (InterstitialAdSingle.getInstance().autoShowAd) {
                    showInterstitialAd();
                }

            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {

            }
        });
    }


    @Override
    public void load(ViewGroup origin) {

        // Default sizes are 80% of the screen in dp, and any preset value is kept. For example, a
        // 640 dp tall screen gives a height of 512.
        if (width == 0) {
            int _width = DisplayUtil.getScreenWidthPixels(activity);
            _width = DisplayUtil.px2dp(activity, _width);
            width = (int) (_width * 0.8);
        }

        if (height == 0) {
            int _height = DisplayUtil.getScreenHeightPixels(activity);
            _height = DisplayUtil.px2dp(activity, _height);
            height = (int) (_height * 0.8);
        }

        // Any exception here, whether from a missing or non-integer "scale", malformed fields JSON,
        // or building the request, reaches the listener as an error.
        try {
            // A missing field, a non-integer field or malformed JSON throws here, and the catch
            // below reports it.
            int type = new JSONObject(advertBean.fields).getInt("scale");

            // For example, scale 2 takes the express interstitial path, while scale 4 or 5 takes
            // the full-screen video path.
            if (type < 4) {
                oldInterstitialAd(type);
            } else {
                newInterstitialAd(type);
            }

        } catch (Exception e) {
            listener.onError(InterstitialAd.this, 0, String.valueOf(e.getMessage()));
        }
    }

    @Override
    protected void onDestroyAd() {
        // The express ad is destroyed; the full-screen video ad is only dereferenced.
        if (mTTAd != null) {
            mTTAd.destroy();
            mTTAd = null;
        }

        if (mTTAdNative != null) {
            mTTAdNative = null;
        }

        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }

        if (adSlot != null) {
            adSlot = null;
        }
    }


    @Override
    public void showInterstitialAd() {
        // Returns early when showing is not allowed. When both ads exist, the express ad takes
        // precedence, and its actual display then waits for onRenderSuccess.
        if (!isAllowShow())
            return;

        if (mTTAd != null && isAllowShow()) {
            mTTAd.render();
        } else if (fullScreenVideoAd != null) {
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
    }

}
