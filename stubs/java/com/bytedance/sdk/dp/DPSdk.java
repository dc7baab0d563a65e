// Stand-in for the short-video content SDK (com.bytedance.sdk.dp): init reads the settings JSON from assets; the draw widget is a plain feed.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

public class DPSdk {

    private static final IDPWidgetFactory FACTORY = new PlainWidgetFactory();

    /**
     * Reports success when the settings asset holds a JSON object.
     */
    public static void init(Context context, String configAssetName, DPSdkConfig config) {
        boolean success;
        try (InputStream in = context.getAssets().open(configAssetName)) {
            new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            success = true;
        } catch (Exception e) {
            Log.w("DPSdk", "settings " + configAssetName + ": " + e);
            success = false;
        }
        if (config.initListener != null) config.initListener.onInitComplete(success);
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
