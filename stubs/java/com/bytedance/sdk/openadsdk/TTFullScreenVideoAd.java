// Stand-in for the Pangle ad SDK's full-screen video: plays as PlainAdActivity; closing it completes the video.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {

    private FullScreenVideoAdInteractionListener interactionListener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        PlainAdActivity.open(activity, new PlainAdActivity.Listener() {
            @Override
            public void onShow() {
                if (interactionListener != null) interactionListener.onAdShow();
            }

            @Override
            public void onClose() {
                if (interactionListener == null) return;
                // Any close reports a completed video and onSkippedVideo never fires, unlike the
                // Pangle SDK, which reports skips.
                interactionListener.onVideoComplete();
                interactionListener.onAdClose();
            }
        });
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
