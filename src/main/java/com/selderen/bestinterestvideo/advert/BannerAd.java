package com.selderen.bestinterestvideo.advert;

/**
 * A banner or feed ad; it renders into the container given to load.
 */
public abstract class BannerAd extends BaseAd {

    public abstract void showBannerAd();

    public abstract void refreshAd();
}
