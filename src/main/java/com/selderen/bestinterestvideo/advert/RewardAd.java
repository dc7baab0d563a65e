package com.selderen.bestinterestvideo.advert;

import com.selderen.bestinterestvideo.helper.Callback;

/**
 * A rewarded video. Loading never shows it; show() must follow onRewardAdLoaded.
 */
public abstract class RewardAd extends BaseAd {

    public abstract void show();

    public enum RewardAdType {OnlineRewardAd, DebrisRewardAd}

    /**
     * The owner's view of one rewarded video: exactly one of onError, onFail and onShow, then the
     * verification result, read when the owner resumes.
     */
    public static abstract class loadGoodRewardAdCallback {

        /**
         * null until the result is known.
         */
        private Boolean verified;
        private Callback pending;

        public abstract void onError(String message);

        public abstract void onFail(String message);

        public abstract void onShow();

        /**
         * Calls back at once when the result is known, otherwise as soon as it is.
         */
        public void verificationCallback(Callback callback) {
            if (verified == null) {
                pending = callback;
            } else {
                callback.CallbackVoid();
            }
        }

        public boolean isVerificationSuccessful() {
            return verified != null && verified;
        }

        /**
         * Only the first result counts.
         */
        public void setVerificationResult(boolean successful) {
            if (verified != null) {
                return;
            }
            verified = successful;
            if (pending != null) {
                Callback callback = pending;
                pending = null;
                callback.CallbackVoid();
            }
        }
    }
}
