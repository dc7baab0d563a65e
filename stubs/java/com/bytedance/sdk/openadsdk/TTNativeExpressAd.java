// Stand-in for the Pangle ad SDK's express ad: a coloured box with the word "Ad", rendered into a banner container or shown in a dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TTNativeExpressAd {

    private final View view;
    private AdInteractionListener interactionListener;
    private Dialog dialog;

    TTNativeExpressAd(Context context, AdSlot slot) {
        float density = context.getResources().getDisplayMetrics().density;
        // A height of 0 asks for an automatic one.
        int height = slot.height > 0 ? slot.height : slot.width / 4;
        view = adView(context, (int) (slot.width * density), (int) (height * density));
        view.setOnClickListener(v -> {
            if (interactionListener != null) interactionListener.onAdClicked(v, 1);
        });
        // The ad counts as shown once it is on screen.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (interactionListener != null) interactionListener.onAdShow(v, 1);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * The plain ad view: the word "Ad" on an amber box of the given size in pixels.
     */
    static TextView adView(Context context, int width, int height) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextSize(24);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFFFFC107);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        interactionListener = listener;
    }

    /**
     * Reports the rendered view later, on the main thread.
     */
    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (interactionListener != null) {
                interactionListener.onRenderSuccess(view, view.getLayoutParams().width, view.getLayoutParams().height);
            }
        });
    }

    /**
     * Shows the view in a dialog with a Close button; closing it reports onAdDismiss.
     */
    public void showInteractionExpressAd(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            LinearLayout box = new LinearLayout(activity);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER_HORIZONTAL);
            box.addView(view);
            Button close = new Button(activity);
            close.setText("Close");
            box.addView(close);
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(box);
            dialog.setOnDismissListener(d -> {
                if (interactionListener != null) interactionListener.onAdDismiss();
            });
            close.setOnClickListener(v -> dialog.dismiss());
        }
        dialog.show();
    }

    /**
     * After this no event is reported; an open dialog closes.
     */
    public void destroy() {
        interactionListener = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface AdInteractionListener {
        void onAdDismiss();

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
