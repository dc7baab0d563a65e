/*
 * Seeds the fake server with twelve withdrawal records and drives WithdrawRecordActivity through
 * paging: the first load shows ten rows, an upward drag at the bottom fetches page 2 with the
 * other two, another upward drag asks for no page 3, and a downward drag at the top reloads page
 * 1. Assertions read the adapter count, the row views and AppServer.state.lastQuery, which holds
 * the page parameter of the latest request.
 */
package com.selderen.bestinterestvideo;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selderen.bestinterestvideo.withdraw.WithdrawRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The withdrawal records, page by page. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WithdrawTest extends AppTest {

    /** Drags a finger dy pixels down (negative: up) across the view, as a pull to refresh or to load more. */
    static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Six moves 16 ms apart spread dy evenly, so with dy = -600 the finger climbs 100 px per
        // step and lifts at y - 600 after 112 ms (7 × 16).
        for (int k = 1; k <= 6; k++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 16, MotionEvent.ACTION_MOVE, x, y + dy * k / 6, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 112, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // scrollToPosition only requests a layout, so this waits until layout has run and the row
        // view is attached.
        await("row " + position, () -> !list.isLayoutRequested() && list.getLayoutManager().findViewByPosition(position) != null);
    }

    @Test
    public void recordsLoadPageByPageStopAtTheLastAndRefreshFromPageOne() throws Exception {
        // Twelve records against a page size of ten give a full first page and a second page of
        // two.
        for (int k = 1; k <= 12; k++) {
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("title", "提现" + k);
            record.put("created_at", "2024-05-" + (10 + k) + " 10:00");
            record.put("amount", k + ".00");
            record.put("status", k % 2 == 0 ? "已到账" : "审核中");
            AppServer.state.withdrawals.add(record);
        }
        WithdrawRecordActivity activity = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        View refresh = activity.findViewById(R.id.smartRefreshLayout);
        await("page 1", () -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, activity.findViewById(R.id.noDataLayout).getVisibility());
        assertEquals("提现1", text(list.getChildAt(0), R.id.titleTv));
        // The row shows the amount string "1.00" followed by 元.
        assertEquals("1.00元", text(list.getChildAt(0), R.id.amountTv));
        screenshot(activity.getWindow().getDecorView(), "withdraw-records");

        // Row 9 is the last row of page 1, so the upward drag starts at the end of the list.
        scrollTo(list, 9);
        loadMoreOffline(activity.findViewById(R.id.smartRefreshLayout));
        drag(refresh, -600);
        await("page 2", () -> list.getAdapter().getItemCount() == 12);
        assertEquals("2", AppServer.state.lastQuery.get("page"));
        scrollTo(list, 11);
        assertEquals("提现12", text(list.getLayoutManager().findViewByPosition(11), R.id.titleTv));

        // With all twelve rows loaded, this drag must not request a page 3, so the count and page
        // are checked unchanged below.
        drag(refresh, -600);
        // Runs queued main-looper work for 500 ms, sleeps 300 ms of real time for work off the
        // main thread, then drains the looper again, so a stray load would land before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("2", AppServer.state.lastQuery.get("page"));

        scrollTo(list, 0);
        // A downward drag at the top refreshes from page 1, which replaces the twelve rows with
        // ten.
        drag(refresh, 600);
        await("page 1 again", () -> list.getAdapter().getItemCount() == 10);
        assertEquals("1", AppServer.state.lastQuery.get("page"));
    }
}
