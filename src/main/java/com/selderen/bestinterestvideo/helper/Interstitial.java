package com.selderen.bestinterestvideo.helper;

import android.app.Activity;
import android.view.ViewGroup;

import com.selderen.bestinterestvideo.advert.AdListener;
import com.selderen.bestinterestvideo.advert.Advert;
import com.selderen.bestinterestvideo.advert.BaseAd;

/**
 * Loads the server's interstitial ad. The owner sets its show verification and shows it from
 * onCompleted; onClose follows when the user closes it.
 */
public class Interstitial {

    private static final Interstitial instance = new Interstitial();

    public static Interstitial getInstance() {
        return instance;
    }

    /**
     * Without a live activity (a fragment not attached yet) nothing is loaded.
     */
    public void load(Activity activity, ViewGroup container, final Advert.LoadAdvertDataCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Advert.load("interstitial", activity, new com.selderen.bestinterestvideo.advert.pangle.InterstitialAd(), container, new AdListener() {
            @Override
            public void onInterstitialAdLoaded(BaseAd ad) {
                callback.onCompleted(ad);
            }

            @Override
            public void onInterstitialAdClose(BaseAd ad) {
                callback.onClose(ad);
            }
        });
    }
}
