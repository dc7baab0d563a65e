// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): hands out its ad manager, no init needed.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
