/*
 * Feeds banner ads into a RecyclerView that uses a LinearLayoutManager. handle registers two
 * listeners on the list: after each scroll event it reports the last visible row, then asks the
 * owner which fully visible row should get an ad and starts place for it. place loads one ad into
 * a fresh FrameLayout and lets the owner insert that frame. Shown ads are kept in one list that a
 * close removes from and a detach from the window empties. The loading flag is shared by both
 * paths, so a new load waits for the previous one to succeed or fail.
 */
package com.selderen.bestinterestvideo.helper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selderen.bestinterestvideo.advert.AdListener;
import com.selderen.bestinterestvideo.advert.Advert;
import com.selderen.bestinterestvideo.advert.BaseAd;
import com.selderen.bestinterestvideo.advert.BannerAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts feed ads into a list: after each scroll or layout it asks the owner for a row to fill, loads
 * one ad into a new frame and hands the frame over. The ads are destroyed when the list leaves the
 * window.
 */
public class FlowBanner {

    private final Activity activity;
    private final RecyclerView recyclerView;
    /**
     * Ads the owner accepted and that have not been closed yet; each is destroyed on close or on
     * detach.
     */
    private final List<BaseAd> ads = new ArrayList<>();
    /** One ad loads at a time; an error, of the ad or of its configuration, frees the next load. */
    private boolean loading;

    /**
     * Both callers pass 2 as n; what it means is not visible, and it is not used.
     */
    public FlowBanner(Activity activity, RecyclerView recyclerView, int n) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    /**
     * Call once per list: each call adds another scroll listener and another attach listener.
     */
    public void handle(final HandleListener listener) {
        if (activity == null || recyclerView == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Other layout managers cannot report visible positions here, so the list gets no
                // ads at all.
                if (!(rv.getLayoutManager() instanceof LinearLayoutManager)) {
                    return;
                }
                LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
                // Reported before the loading check, so the owner hears about every scroll even
                // while an ad is loading.
                listener.onScrolled(rv, manager.findLastVisibleItemPosition());
                // Each is -1 when no row is fully visible, which happens in the middle of a fling
                // or on an empty list, and that case skips the load.
                int first = manager.findFirstCompletelyVisibleItemPosition();
                int last = manager.findLastCompletelyVisibleItemPosition();
                if (loading || first < 0 || last < 0 || activity.isFinishing()) {
                    return;
                }
                // The owner picks the row inside the visible range, or a negative number for none;
                // for example first 3 and last 7 can return 5, which starts place(5).
                int position = listener.getAdPosition(first, last);
                if (position >= 0) {
                    place(position, listener);
                }
            }
        });
        // Detaching happens when the list leaves its window, for example when the screen closes;
        // every ad that is still kept is destroyed then.
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                for (BaseAd ad : ads) {
                    ad.destroyAd();
                }
                ads.clear();
            }
        });
    }

    /**
     * The position is fixed when the load starts, so if the list changes before the ad arrives the
     * owner must check that it still fits.
     */
    private void place(final int position, final HandleListener listener) {
        // Set before the load starts so that scroll events arriving during the load do not start a
        // second one.
        loading = true;
        final FrameLayout frame = new FrameLayout(activity);
        Advert.load("flow", activity, new com.selderen.bestinterestvideo.advert.pangle.BannerAd(), frame, new AdListener() {
            @Override
            public void onAdLoaded(BaseAd ad) {
                loading = false;
                // The owner may refuse the frame, for example because the row has moved; the
                // loaded ad is then destroyed at once and never kept.
                if (listener.showAd(position, frame)) {
                    ads.add(ad);
                    ((BannerAd) ad).showBannerAd();
                } else {
                    ad.destroyAd();
                }
            }

            @Override
            public void onError(BaseAd ad, int code, String message) {
                loading = false;
            }

            @Override
            public void onConfigError(BaseAd ad, String message) {
                loading = false;
            }

            @Override
            public void onAdShow(BaseAd ad) {
                // Tells the owner the ad at this position was displayed, for instance to count the
                // impression.
                listener.onShow(position);
            }

            @Override
            public void onAdClose(BaseAd ad) {
                // The frame may already have been detached by the owner, hence the parent check
                // before removing it.
                if (frame.getParent() != null) {
                    ((ViewGroup) frame.getParent()).removeView(frame);
                }
                // Lets the owner drop the row it made for the ad before the ad itself is released.
                listener.onRemove(position);
                ads.remove(ad);
                ad.destroyAd();
            }
        });
    }

    public interface HandleListener {
        int getAdPosition(int firstPosition, int lastPosition);

        void onShow(int position);

        boolean showAd(int position, FrameLayout adLayout);

        void onRemove(int position);

        void onScrolled(RecyclerView recyclerView, int lastVisibleItemPosition);
    }
}
