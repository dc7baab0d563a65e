/*
 * Shows the activity rules: onCreate loads the rule once into the web view, after BaseUrl.full
 * turns it into a full address, and the close button dismisses. The rule is fixed at construction
 * and read only on the first show.
 */
package com.selderen.bestinterestvideo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.http.BaseUrl;

/**
 *  碎片活动规则弹窗: the rule page (a link, relative ones under the server) in a web view
 */
public class DialogDebrisActivityRule extends Dialog {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.closeTv)
    TextView closeTv;

    private Context context;
    String rule;

    public DialogDebrisActivityRule(Context context, String rule) {
        super(context);
        this.context = context;
        this.rule = rule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogWindow.setUp(this, context, R.layout.dialog_debris_activity_rule);
        // Loading happens in onCreate, so a second show of the same instance does not reload the
        // page.
        webView.loadUrl(BaseUrl.full(rule));
        closeTv.setOnClickListener(v -> dismiss());
    }
}
