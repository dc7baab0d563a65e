package com.selderen.bestinterestvideo.helper;

import android.app.Activity;

import com.selderen.bestinterestvideo.advert.AdListener;
import com.selderen.bestinterestvideo.advert.Advert;
import com.selderen.bestinterestvideo.advert.BaseAd;
import com.selderen.bestinterestvideo.advert.RewardAd;
import com.selderen.bestinterestvideo.bean.BaseBean;
import com.selderen.bestinterestvideo.http.BaseObserver;

/**
 * Loads and plays the server's rewarded video. The callback gets exactly one of onFail (no
 * configuration), onError (the ad failed) and onShow (it is playing), and then the verification
 * result: true once the reward is verified, false when the video closes without it.
 */
public class RewardVideo {

    private static final RewardVideo instance = new RewardVideo();

    public static RewardVideo getInstance() {
        return instance;
    }

    public void load(Activity activity, RewardAd.RewardAdType type, String extra, final RewardAd.loadGoodRewardAdCallback callback) {
        if (activity == null || activity.isFinishing()) {
            callback.onFail("页面已关闭");
            return;
        }
        Advert.load("reward", activity, new com.selderen.bestinterestvideo.advert.pangle.RewardAd(), null, new AdListener() {
            boolean reported;

            /**
             * Returns true only for the first of onError, onFail and onShow.
             */
            boolean first() {
                boolean was = reported;
                reported = true;
                return !was;
            }

            @Override
            public void onConfigError(BaseAd ad, String message) {
                if (first()) callback.onFail(message);
            }

            @Override
            public void onError(BaseAd ad, int code, String message) {
                if (first()) {
                    callback.onError(message);
                } else {
                    callback.setVerificationResult(false);
                }
                ad.destroyAd();
            }

            @Override
            public void onRewardAdLoaded(BaseAd ad) {
                ((RewardAd) ad).show();
            }

            @Override
            public void onAdShow(BaseAd ad) {
                if (first()) callback.onShow();
            }

            @Override
            public void onRewardAdSdkVerify(BaseAd ad) {
                callback.setVerificationResult(true);
            }

            @Override
            public void onRewardAdServerValidation(BaseAd ad, BaseBean bean) {
                callback.setVerificationResult(bean != null && bean.status == BaseObserver.SUCCESS);
            }

            @Override
            public void onRewardAdClose(BaseAd ad) {
                callback.setVerificationResult(false);
                ad.destroyAd();
            }
        });
    }
}
