// Stand-in for the AB test SDK: this device is in no experiment, so every key gives its default.
package com.bytedance.sdk.abtest;

public class BUABTestManager {

    public static String getAbConfig(String key, String defaultValue) {
        return defaultValue;
    }
}
