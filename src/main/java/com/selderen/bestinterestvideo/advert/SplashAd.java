package com.selderen.bestinterestvideo.advert;

/**
 * A launch-screen ad that adds its view to the container given to load.
 */
public abstract class SplashAd extends BaseAd {

    public abstract void showSplashAd();
}
