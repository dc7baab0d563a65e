package com.selderen.bestinterestvideo.advert;

/**
 * App-wide interstitial setting. autoShowAd stays false: every caller shows its interstitial itself,
 * and showing it here as well would render it twice.
 */
public class InterstitialAdSingle {

    private static final InterstitialAdSingle instance = new InterstitialAdSingle();

    public boolean autoShowAd;

    public static InterstitialAdSingle getInstance() {
        return instance;
    }
}
