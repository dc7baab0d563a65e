/*
 * Loads a Pangle rewarded video whose reward name, amount and user id come from the ad's extra
 * fields, and forwards its events to the AdListener. init gets the SDK manager, load builds the
 * slot and requests the ad, and show plays it once it has loaded, so the calls must follow that
 * order. The loaded ad gets a download listener and an interaction listener. Reward verification
 * either reports a server-validation failure or signals SDK verification, and any pending click
 * task is cancelled on a bar click or on verification.
 */
package com.selderen.bestinterestvideo.advert.pangle;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.selderen.bestinterestvideo.advert.ActivityUtil;
import com.selderen.bestinterestvideo.advert.AdListener;
import com.selderen.bestinterestvideo.bean.BaseBean;
import com.selderen.bestinterestvideo.util.DisplayUtil;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardAd extends com.selderen.bestinterestvideo.advert.RewardAd {

    AdSlot adSlot;
    TTAdNative mTTAdNative;
    /**
     * Set when loading succeeds; show does nothing while it is null.
     */
    TTRewardVideoAd rewardVideoAd;

    TTAdManager ttAdManager;

    /**
     * An optional delayed task. If it has been assigned, it is cancelled when the user clicks the
     * video bar or when the reward is verified.
     */
    protected Handler mClickHandler;
    protected Runnable mClickRunnable;

    @Override
    public void init(Activity context, AdListener listener) {
        super.init(context, listener);

        if (adSlot == null) {
            ttAdManager = TTAdSdk.getAdManager();
            // 获取ttAdManager对象
            ttAdManager.requestPermissionIfNecessary(context);
        }
    }

    @Override
    public void load(ViewGroup origin) {

        // Unlike the other ad types, the size here stays in raw pixels and is not converted to dp,
        // and it is only filled in when an activity exists.
        if (width == 0 && activity != null)
            width = DisplayUtil.getScreenWidthPixels(activity);

        if (height == 0 && activity != null)
            height = DisplayUtil.getScreenHeightPixels(activity);

        // The default is 3. A non-numeric amount throws NumberFormatException out of load, because
        // this part has no catch.
        int amount = Integer.parseInt(getExtraField("amount", "3"));

        // The currency defaults to the literal shown, userId has no default, and advertBean.extra
        // is passed as media extra.
        adSlot = new AdSlot.Builder()//广告位ID
                .setCodeId(advertBean.advert_unique)
                .setRewardName(getExtraField("currency", "金币"))
                .setRewardAmount(amount)
                .setExpressViewAcceptedSize(width, height)//广告view的大小
                .setUserID(getExtraField("userId"))
                .setMediaExtra(advertBean.extra)
                .setOrientation(2)//视频播放方向
                .build();
        mTTAdNative = ttAdManager.createAdNative(activity);// 创建TTAdNative对象
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                listener.onError(RewardAd.this, code, message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {

                rewardVideoAd = ttRewardVideoAd;

                rewardVideoAd.setDownloadListener(Pangle.DownloadListener(RewardAd.this, listener));

                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        listener.onAdShow(RewardAd.this);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        listener.onAdClicked(RewardAd.this);
                        // Any failure while cancelling is swallowed so that the click is still
                        // reported.
                        try {
                            if (mClickHandler != null)
                                mClickHandler.removeCallbacks(mClickRunnable);
                        } catch (Exception ignored) {

                        }
                    }

                    @Override
                    public void onAdClose() {
                        listener.onRewardAdClose(RewardAd.this);
                    }

                    @Override
                    public void onVideoComplete() {
                        listener.onRewardAdVideoComplete(RewardAd.this);
                    }

                    @Override
                    public void onVideoError() {
                        listener.onError(RewardAd.this, 0, "onVideoError");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String msg) {
                        // On a failed verification, a BaseBean with status -1 and the SDK message
                        // is passed to server validation and an "error" event is uploaded. On
                        // success, only onRewardAdSdkVerify fires.
                        if (!rewardVerify) {
                            BaseBean bean = new BaseBean();
                            bean.status = -1;
                            bean.message = msg;

                            listener.onRewardAdServerValidation(RewardAd.this, bean);
                            listener.advertEventUpload(RewardAd.this, "error", "onRewardVerify:" + msg);
                        } else
                            listener.onRewardAdSdkVerify(RewardAd.this);

                        // The default is "0", so removeViewClick runs only when is_show_skip is
                        // exactly "1".
                        if (getExtraField("is_show_skip", "0").equals("1")) {
                            ActivityUtil.removeViewClick();
                        }

                        try {
                            if (mClickHandler != null)
                                mClickHandler.removeCallbacks(mClickRunnable);
                        } catch (Exception ignored) {

                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        listener.onRewardAdSkippedVideo(RewardAd.this);
                    }
                });

                // There is no auto-show here; the caller decides when to call show.
                listener.onRewardAdLoaded(RewardAd.this);


            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }
        });
    }


    @Override
    protected void onDestroyAd() {
        // The reward ad is only dereferenced. Clearing adSlot also makes a later init fetch the
        // manager again.
        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        }

        if (adSlot != null) {
            adSlot = null;
        }

        if (mTTAdNative != null) {
            mTTAdNative = null;
        }
    }

    @Override
    public void show() {
        if (rewardVideoAd != null) {
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

}
