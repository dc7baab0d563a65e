// Stand-in for the Pangle ad SDK's rewarded video: plays as PlainAdActivity; closing it completes the video and verifies the reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {

    private RewardAdInteractionListener interactionListener;

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        PlainAdActivity.open(activity, new PlainAdActivity.Listener() {
            @Override
            public void onShow() {
                if (interactionListener != null) interactionListener.onAdShow();
            }

            @Override
            public void onClose() {
                if (interactionListener == null) return;
                interactionListener.onVideoComplete();
                // Every close verifies a reward of 0; the Pangle SDK verifies only a watched video
                // and passes the configured reward amount and name.
                interactionListener.onRewardVerify(true, 0, "", 0, "");
                interactionListener.onAdClose();
            }
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }
}
