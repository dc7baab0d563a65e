package com.selderen.bestinterestvideo.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selderen.bestinterestvideo.activity.CommentWebViewActivity;

public final class IntentUtil {

    /** An http(s) URL opens in CommentWebViewActivity; anything else goes to the system. */
    public static void intent(Context context, String url) {
        if (StringUtil.isEmpty(url)) return;
        Intent intent;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            intent = new Intent(context, CommentWebViewActivity.class).putExtra("url", url);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            LogUtil.i("no activity for " + url);
        }
    }
}
