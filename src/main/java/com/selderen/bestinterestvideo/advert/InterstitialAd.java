package com.selderen.bestinterestvideo.advert;

/**
 * A popup or full-screen ad, shown only while isAllowShow() holds.
 */
public abstract class InterstitialAd extends BaseAd {

    public abstract void showInterstitialAd();
}
