/*
 * Wraps one WebView and the activity that owns it, and sets up its settings and WebViewClient.
 * setBaseOptions installs a client that keeps http(s) links in the view and hands other schemes to
 * IntentUtil. setAllOptions runs setBaseOptions first, then adds viewport fitting, mixed-content
 * loading and download handling. The listener field is read each time a page ends, so the listener
 * can be set before or after the options.
 */
package com.selderen.bestinterestvideo.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Applies WebView settings and a client that reports every finished page.
 */
public class SetWebview {
    private final WebView webView;
    private final Activity activity;
    private SetWebviewPageFinishedListener listener;

    public interface SetWebviewPageFinishedListener {
        void pageFinished();
    }

    public SetWebview(WebView webView, Activity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    public void setSetWebviewPageFinishedListener(SetWebviewPageFinishedListener listener) {
        this.listener = listener;
    }

    /** Minimal set for outside pages. */
    public void setBaseOptions() {
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http(s) itself, while returning true marks
                // the link as handled outside the view.
                if (url.startsWith("http://") || url.startsWith("https://")) return false;
                // Any other scheme goes to IntentUtil, which sends it to the system as a view
                // intent.
                IntentUtil.intent(activity, url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (listener != null) listener.pageFinished();
            }
        });
    }

    /** Fuller set for the app's own pages: also page fitting, mixed content and downloads. */
    public void setAllOptions() {
        setBaseOptions();
        WebSettings s = webView.getSettings();
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Each download is passed to whatever app handles the URL; if no app handles it, the link
        // is only logged.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (android.content.ActivityNotFoundException e) {
                LogUtil.i("no activity for download " + url);
            }
        });
    }
}
