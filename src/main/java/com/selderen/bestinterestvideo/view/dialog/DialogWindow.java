package com.selderen.bestinterestvideo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * Content and window setup shared by the dialogs of this package: inflate, bind, full screen width,
 * dimmed behind (as DialogVideoGuide does it).
 */
final class DialogWindow {

    static View setUp(Dialog dialog, Context context, int layoutId) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        dialog.setContentView(view);
        ButterKnife.bind(dialog, view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        layoutParams.dimAmount = 0.8f;
        window.setAttributes(layoutParams);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return view;
    }
}
