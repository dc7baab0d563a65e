package com.selderen.bestinterestvideo.util.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Immersive status bar: content is laid out under the bar, which is transparent or the set colour.
 * Each call re-applies its state, so it is safe on every tab switch.
 */
public class StatusBarUtils {
    private final Activity activity;
    private int color = Color.TRANSPARENT;

    private StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    public StatusBarUtils setColor(int color) {
        this.color = color;
        return this;
    }

    public StatusBarUtils init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        setUiFlags(false);
        return this;
    }

    /** White (true) or dark status-bar text over full-bleed content. */
    public void setStatusTextColorWhite(boolean white, Activity activity) {
        setUiFlags(!white);
        setContentPaddingTop(activity, 0);
    }

    /** Dark (true) or white text; the content starts below the bar. */
    public void setStatusTextColorAndPaddingTop(boolean dark, Activity activity) {
        setUiFlags(dark);
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        setContentPaddingTop(activity, id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0);
    }

    private void setUiFlags(boolean darkText) {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    private static void setContentPaddingTop(Activity activity, int top) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content == null ? null : content.getChildAt(0);
        if (root != null) root.setPadding(root.getPaddingLeft(), top, root.getPaddingRight(), root.getPaddingBottom());
    }
}
