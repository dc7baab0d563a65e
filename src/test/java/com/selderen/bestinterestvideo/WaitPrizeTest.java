/*
 * Robolectric tests of the screen listing the blind-box prizes won today, built from seeded server
 * state. won writes the opens left and the prizes into today's AppServer state. openPrizes then
 * opens the screen and waits until the count of opens is filled in. The list has one "再开一个" row
 * followed by one row per prize, so two prizes give three rows.
 */
package com.selderen.bestinterestvideo;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selderen.bestinterestvideo.activity.CommentWebViewActivity;
import com.selderen.bestinterestvideo.activity.main.MainBranchActivity;
import com.selderen.bestinterestvideo.shopping.prize.WaitPrizeActivity;
import com.selderen.bestinterestvideo.util.SharedPreferencedUtils;
import com.selderen.bestinterestvideo.view.dialog.DialogBlindBox;
import com.selderen.bestinterestvideo.view.dialog.DialogGetBlindBox;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.Map;

import appserver.AppServer;

import static com.selderen.bestinterestvideo.MainBranchTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaitPrizeTest extends AppTest {

    /** Prizes won earlier today, as the server keeps them, and the opens left. */
    static void won(int opensLeft, String... titles) {
        // blindOpened is set to the number of titles, so the opened count and the stored prizes
        // agree. Each prize has type 2, an empty image and a page URL built from its title.
        AppServer.State s = today();
        s.blindOpens = opensLeft;
        s.blindOpened = titles.length;
        for (String title : titles) {
            Map<String, Object> prize = new HashMap<>();
            prize.put("title", title);
            prize.put("image", "");
            prize.put("type", 2);
            prize.put("url", "pages/prize.html?title=" + title);
            s.prizes.add(prize);
        }
    }

    WaitPrizeActivity openPrizes() {
        WaitPrizeActivity host = Robolectric.buildActivity(WaitPrizeActivity.class).setup().get();
        // A non-empty opens-left text marks that the server's reply has been applied.
        await("the prizes", () -> ((TextView) host.findViewById(R.id.surplusTv)).getText().length() > 0);
        return host;
    }

    @Test
    public void wonPrizesListedAndShown() throws Exception {
        won(2, "优惠券", "小风扇");
        WaitPrizeActivity host = openPrizes();
        RecyclerView recycler = host.findViewById(R.id.recycler);
        await("the rows", () -> recycler.getChildCount() == 3);
        screenshot(host.getWindow().getDecorView(), "waitprize-list");
        assertEquals("今日可开2次", ((TextView) host.findViewById(R.id.surplusTv)).getText().toString());
        assertNotNull(MainBranchTest.text(recycler, "再开一个"));
        assertNotNull(MainBranchTest.text(recycler, "优惠券"));
        // Child 2 is the second prize, since prizes follow the open-another row in order.
        View fan = recycler.getChildAt(2);
        assertNotNull(MainBranchTest.text(fan, "小风扇"));
        tap(MainBranchTest.text(fan, "查看奖品"));
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(CommentWebViewActivity.class.getName(), web.getComponent().getClassName());
        // A prize's view button opens its own relative URL in the web view activity, and the list
        // stays open.
        assertEquals("pages/prize.html?title=小风扇", web.getStringExtra("url"));
        assertFalse(host.isFinishing());
    }

    @Test
    public void openAnotherOpensTheNextBox() {
        won(2, "优惠券");
        // Both first-visit flags are cleared and today is marked signed, so the shop tab opens
        // straight onto its images.
        SharedPreferencedUtils.setBoolean(org.robolectric.RuntimeEnvironment.getApplication(), SharedPreferencedUtils.FIRST_JOIN_DEBRIS_SHOPPING, false);
        SharedPreferencedUtils.setBoolean(org.robolectric.RuntimeEnvironment.getApplication(), SharedPreferencedUtils.FIRST_ENTER_NEWUSER, false);
        AppServer.state.signedToday = 1;
        MainBranchActivity main = Robolectric.buildActivity(MainBranchActivity.class, MainBranchTest.branch(MainBranchActivity.INDEX_SHOPPING_PAGE)).setup().get();
        await("the shop tab", () -> main.findViewById(R.id.limitTimeImg) != null);
        // The main activity is left open behind the prize list, so the next box opened from the
        // list has a screen to appear on.
        tap(main.findViewById(R.id.limitTimeImg));
        await("the blind box", () -> latestDialog() instanceof DialogBlindBox);
        latestDialog().dismiss();

        WaitPrizeActivity host = openPrizes();
        RecyclerView recycler = host.findViewById(R.id.recycler);
        await("the rows", () -> recycler.getChildCount() == 2);
        tap(recycler.getChildAt(0).findViewById(R.id.btnTv));
        // Open-another finishes the list. The next box dialog then shows, using one open (2 to 1)
        // and adding a second prize on the server.
        assertTrue(host.isFinishing());
        await("the next prize", () -> latestDialog() instanceof DialogGetBlindBox && latestDialog().isShowing());
        assertNotNull(MainBranchTest.text(latestDialog().getWindow().getDecorView(), "抽卡次数+1"));
        assertEquals(1, AppServer.state.blindOpens);
        assertEquals(2, AppServer.state.prizes.size());
    }

    @Test
    public void noOpensLeftAndNoPrizes() throws Exception {
        // With no opens and no prizes the empty layout replaces the list, and tapping open only
        // shows a toast while the screen stays.
        won(0);
        WaitPrizeActivity host = openPrizes();
        assertEquals("今日可开0次", ((TextView) host.findViewById(R.id.surplusTv)).getText().toString());
        assertEquals(View.VISIBLE, host.findViewById(R.id.noDataLayout).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.recycler).getVisibility());
        screenshot(host.getWindow().getDecorView(), "waitprize-empty");
        tap(host.findViewById(R.id.openBlindBoxLayout));
        assertEquals("今日次数已用完，明日继续哦", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(host.isFinishing());
    }
}
