package com.selderen.bestinterestvideo.helper;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.selderen.bestinterestvideo.advert.AdListener;
import com.selderen.bestinterestvideo.advert.Advert;
import com.selderen.bestinterestvideo.advert.BaseAd;

/**
 * Loads the server's banner ad into a container. The owner shows it from onCompleted and destroys it.
 */
public class Banner {

    private static final Banner instance = new Banner();

    public static Banner getInstance() {
        return instance;
    }

    public void load(Context context, final ViewGroup container, final Advert.LoadAdvertDataCallback callback) {
        if (!(context instanceof Activity) || container == null) {
            return;
        }
        Advert.load("banner", (Activity) context, new com.selderen.bestinterestvideo.advert.pangle.BannerAd(), container, new AdListener() {
            @Override
            public void onAdLoaded(BaseAd ad) {
                callback.onCompleted(ad);
            }

            @Override
            public void onAdClose(BaseAd ad) {
                // A dismissed banner takes its view with it.
                container.removeAllViews();
                callback.onClose(ad);
            }
        });
    }
}
