/*
 * Loads a single Pangle express ad into a host ViewGroup, either as a banner or as a feed-style ad
 * depending on the "type" field. init gets the SDK manager, and load then sizes and builds the
 * AdSlot and passes it to one of two loaders, so init must run first. Each loader attaches
 * download and interaction listeners to the first returned ad, and these forward events to the
 * shared AdListener. Nothing is shown until showBannerAd calls render, either automatically after
 * loading when autoShowAd is set or later from the caller. A successful render replaces the
 * container's children, and onDestroyAd releases the ad and the request state.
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
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class BannerAd extends com.selderen.bestinterestvideo.advert.BannerAd {

    /**
     * Request built by load. While it is null, init fetches the manager, so a second init after
     * load skips the fetch until onDestroyAd clears it again.
     */
    AdSlot adSlot;
    TTAdNative mTTAdNative;

    TTAdManager ttAdManager;
    /**
     * The one loaded ad. showBannerAd renders it and onDestroyAd destroys it.
     */
    TTNativeExpressAd mTTAd;

    @Override
    public void init(Activity context, AdListener listener) {
        super.init(context, listener);

        // load dereferences ttAdManager, so calling load without a prior init fails with a
        // NullPointerException.
        if (adSlot == null) {
            ttAdManager = TTAdSdk.getAdManager();
            // 获取ttAdManager对象
            ttAdManager.requestPermissionIfNecessary(context);
        }
    }

    @Override
    public void load(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;

        // Width is worked out in dp: the screen pixels are converted and 80% is taken unless a
        // width was already set.
        int width = DisplayUtil.getScreenWidthPixels(activity);
        width = DisplayUtil.px2dp(activity, width);
        if (this.width == 0) {
            this.width = (int) (width * 0.8);
        }
        // Integer division truncates first. For example, a 360 dp screen gives width 288, and
        // because 288/300 is 0 the height is 0; a width of 600 gives 2*130 = 260.
        this.height = this.width / 300 * 130;

        // advert_unique supplies the slot code id, and only the width constrains the express view.
        adSlot = new AdSlot.Builder()//广告位ID
                .setCodeId(advertBean.advert_unique)
                .setSupportDeepLink(true)//是否支持deep link的下载类广告
                .setAdCount(1)//加载广告数量
                .setExpressViewAcceptedSize(this.width, 0)//广告view的大小，dp,只接收高度为0
                .build();

        mTTAdNative = ttAdManager.createAdNative(activity);// 创建TTAdNative对象，createAdNative(Context
        //context) banner广告context需要传入Activity对象
        // 请求广告，调用banner广告异步请求接口

        if (getField("type", "1").equals("2")) {//信息流广告
            loadNativeExpressAd();
        } else {//普通横幅广告
            loadBannerExpressAd();
        }
    }

    /**
     * An SDK error or an empty result reaches listener.onError; an empty list is reported with
     * code 0.
     */
    protected void loadBannerExpressAd() {
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                listener.onError(BannerAd.this, code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

                if (ads == null || ads.size() == 0) {
                    listener.onError(BannerAd.this, 0, "onNativeExpressAdLoad:没有广告");
                    return;
                }

                // The slot asks for one ad, so only the first entry is kept.
                mTTAd = ads.get(0);

                // Download progress events are reported through the shared helper in Pangle.
                mTTAd.setDownloadListener(Pangle.DownloadListener(BannerAd.this, listener));

                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {

                    @Override
                    public void onAdDismiss() {

                        listener.onAdClose(BannerAd.this);

                    }

                    @Override
                    public void onAdClicked(View view, int type) {

                        listener.onAdClicked(BannerAd.this);

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                        listener.onAdShow(BannerAd.this);

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {

                        listener.onError(BannerAd.this, code, "onRenderFail:" + msg);

                    }


                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The previous children are cleared so that only the newly rendered view
                        // is left in the container.
                        if (viewGroup != null) {
                            viewGroup.removeAllViews();
                            viewGroup.addView(view);
                        }
                    }
                });

                // This reports that the ad has loaded, not that it is visible; the view only
                // appears after render succeeds.
                listener.onAdLoaded(BannerAd.this);

                // Without autoShowAd, the caller must call showBannerAd to trigger rendering.
                if (autoShowAd) {
                    showBannerAd();
                }
            }
        });
    }

    /**
     * Uses the same slot and listener wiring as loadBannerExpressAd but calls the SDK's feed
     * express API.
     */
    protected void loadNativeExpressAd() {
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                listener.onError(BannerAd.this, code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

                if (ads == null || ads.size() == 0) {
                    listener.onError(BannerAd.this, 0, "onNativeExpressAdLoad:没有广告");
                    return;
                }

                mTTAd = ads.get(0);

                mTTAd.setDownloadListener(Pangle.DownloadListener(BannerAd.this, listener));

                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {

                    @Override
                    public void onAdDismiss() {

                        listener.onAdClose(BannerAd.this);

                    }

                    @Override
                    public void onAdClicked(View view, int type) {

                        listener.onAdClicked(BannerAd.this);

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                        listener.onAdShow(BannerAd.this);

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {

                        listener.onError(BannerAd.this, code, "onRenderFail:" + msg);

                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        viewGroup.removeAllViews();
                        viewGroup.addView(view);
                    }
                });

                listener.onAdLoaded(BannerAd.this);

                if (autoShowAd) {
                    showBannerAd();
                }
            }
        });
    }

    @Override
    protected void onDestroyAd() {
        // The SDK ad is destroyed before its reference is dropped. Clearing adSlot also lets a
        // later init fetch the manager again.
        if (mTTAd != null) {
            mTTAd.destroy();
            mTTAd = null;
        }

        if (mTTAdNative != null) {
            mTTAdNative = null;
        }

        if (adSlot != null) {
            adSlot = null;
        }
    }

    @Override
    public void showBannerAd() {
        // Does nothing before an ad has loaded; the result of render comes back through
        // onRenderSuccess or onRenderFail.
        if (mTTAd != null) {
            mTTAd.render();
        }
    }

    @Override
    public void refreshAd() {

    }
}
