// Stand-in for the Pangle ad SDK's video player: a plain page with the word "Ad" and a Close button.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PlainAdActivity extends Activity {

    interface Listener {
        void onShow();

        void onClose();
    }

    /**
     * The ad whose page is opening; taken over by the page in onCreate.
     */
    private static Listener opening;
    private Listener listener;

    static void open(Activity activity, Listener listener) {
        opening = listener;
        activity.startActivity(new Intent(activity, PlainAdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = opening;
        opening = null;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(0xFF303030);
        TextView label = new TextView(this);
        label.setText("Ad");
        label.setTextSize(48);
        label.setTextColor(Color.WHITE);
        root.addView(label);
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> close());
        root.addView(close);
        setContentView(root);
        if (listener != null) listener.onShow();
    }

    @Override
    public void onBackPressed() {
        close();
    }

    /**
     * Reports the close once, then leaves the page.
     */
    private void close() {
        Listener closing = listener;
        listener = null;
        if (closing != null) closing.onClose();
        finish();
    }
}
