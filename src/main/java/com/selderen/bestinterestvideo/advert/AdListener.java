package com.selderen.bestinterestvideo.advert;

import com.selderen.bestinterestvideo.bean.BaseBean;
import com.selderen.bestinterestvideo.http.ApiInstanceList;

/**
 * Receives every event of an ad. Apart from the event upload, all methods do nothing, so each helper
 * overrides only what it uses.
 */
public class AdListener {

    /**
     * The configuration could not be fetched from the server; reported like an ad error by default.
     */
    public void onConfigError(BaseAd ad, String message) {
        onError(ad, 0, message);
    }

    public void onError(BaseAd ad, int code, String message) {
    }

    public void onAdLoaded(BaseAd ad) {
    }

    public void onAdShow(BaseAd ad) {
    }

    public void onAdClicked(BaseAd ad) {
    }

    public void onAdClose(BaseAd ad) {
    }

    public void onInterstitialAdLoaded(BaseAd ad) {
    }

    public void onInterstitialAdClose(BaseAd ad) {
    }

    public void onRewardAdLoaded(BaseAd ad) {
    }

    public void onRewardAdClose(BaseAd ad) {
    }

    public void onRewardAdVideoComplete(BaseAd ad) {
    }

    public void onRewardAdSdkVerify(BaseAd ad) {
    }

    public void onRewardAdServerValidation(BaseAd ad, BaseBean bean) {
    }

    public void onRewardAdSkippedVideo(BaseAd ad) {
    }

    public void onSplashAdLoaded(BaseAd ad) {
    }

    public void onSplashAdSkip(BaseAd ad) {
    }

    public void onSplashAdAdTimeOver(BaseAd ad) {
    }

    public void advertEventUpload(BaseAd ad, String event) {
        ApiInstanceList.upEvent(event);
    }

    public void advertEventUpload(BaseAd ad, String event, String message) {
        ApiInstanceList.upEvent(event, message);
    }
}
