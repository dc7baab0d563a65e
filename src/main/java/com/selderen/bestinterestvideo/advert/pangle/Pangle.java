/*
 * Builds an SDK download listener that reports an ad's download lifecycle to the AdListener as
 * named events.
 */
package com.selderen.bestinterestvideo.advert.pangle;

import com.selderen.bestinterestvideo.advert.AdListener;
import com.selderen.bestinterestvideo.advert.BaseAd;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class Pangle {

    /**
     * Idle and in-progress updates are ignored. Paused, failed, finished and installed are each
     * sent once as an event name with the owning ad.
     */
    public static TTAppDownloadListener DownloadListener(BaseAd ad, AdListener listener) {
        return new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                listener.advertEventUpload(ad, "onDownloadPaused");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                listener.advertEventUpload(ad, "onDownloadFailed");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                listener.advertEventUpload(ad, "onDownloadFinished");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                listener.advertEventUpload(ad, "onInstalled");
            }
        };
    }


}
