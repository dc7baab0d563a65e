/*
 * Sizes a view from a width and an aspect ratio, and gives the screen width less a margin.
 */
package com.selderen.bestinterestvideo.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class ViewParameterUtil {

    /** Width as given, height = width / ratio. */
    public static void setSingPicWH(View view, int width, double ratio) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view that has no layout params yet gets new ones.
        if (lp == null) lp = new ViewGroup.LayoutParams(width, 0);
        lp.width = width;
        // For example, width 1080 and ratio 2.5 give a height of 432; the cast truncates any
        // fraction.
        lp.height = (int) (width / ratio);
        view.setLayoutParams(lp);
    }

    /** Screen width minus the given margin. */
    public static int getBannerWidth(Context context, int marginPx) {
        return DisplayUtil.getScreenWidthPixels(context) - marginPx;
    }
}
