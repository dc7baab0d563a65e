// Stand-in for the short-video content SDK's native news data; only the listener type is used.
package com.bytedance.sdk.dp;

public interface IDPNativeData {

    interface DPNativeDataListener {
    }
}
