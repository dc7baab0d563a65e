// Stand-in for the AppLog analytics SDK: init starts nothing and no event leaves the app.
package com.bytedance.applog;

import android.content.Context;

public class AppLog {

    public static void init(Context context, InitConfig config) {
    }
}
