package com.selderen.bestinterestvideo.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selderen.bestinterestvideo.activity.CommentWebViewActivity;
import com.selderen.bestinterestvideo.http.BaseUrl;

public final class IntentUtil {

    /** An http(s) URL, or a link with no scheme as the server's page, opens in CommentWebViewActivity; anything else goes to the system. */
    public static void intent(Context context, String url) {
        if (StringUtil.isEmpty(url)) return;
        Intent intent;
        if (url.startsWith("http://") || url.startsWith("https://") || Uri.parse(url).getScheme() == null) {
            intent = new Intent(context, CommentWebViewActivity.class).putExtra("url", BaseUrl.full(url));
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
