// Stand-in for the AB test SDK: a key's group is read from the system property "abtest.KEY"; with none set,
// this device is in no experiment and the key gives its default.
package com.bytedance.sdk.abtest;

public class BUABTestManager {

    public static String getAbConfig(String key, String defaultValue) {
        return System.getProperty("abtest." + key, defaultValue);
    }
}
