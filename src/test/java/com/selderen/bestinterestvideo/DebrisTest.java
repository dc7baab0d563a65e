package com.selderen.bestinterestvideo;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.selderen.bestinterestvideo.activity.main.MainBranchActivity;
import com.selderen.bestinterestvideo.debris.DebrisFragment;
import com.selderen.bestinterestvideo.debris.DebrisRewardActivity;
import com.selderen.bestinterestvideo.event.EventTags;
import com.selderen.bestinterestvideo.http.BaseUrl;
import com.selderen.bestinterestvideo.points.PointsActivity;
import com.selderen.bestinterestvideo.view.dialog.DialogDebrisActivityRule;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics let screenshot draw the screens' real pixels.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DebrisTest extends BranchTabTest {

    MainBranchActivity a;
    View card;

    void card() {
        a = open(MainBranchActivity.INDEX_CARD_PAGE, DebrisFragment.class);
        card = frag(a, DebrisFragment.class).getView();
        // Gold showing "x1" means the server's counts have arrived; the default state is gold 1,
        // silver 3 and bronze 5.
        await("my fragments", () -> "x1".equals(text(R.id.goldTv)));
    }

    String text(int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    void counts(String gold, String silver, String bronze) {
        await("the counts " + gold + silver + bronze, () -> gold.equals(text(R.id.goldTv)) && silver.equals(text(R.id.silverTv)) && bronze.equals(text(R.id.bronzeTv)));
    }

    /** Plays the draw's ad and returns the reward screen it opens. */
    DebrisRewardActivity played() {
        // watchAd pauses and stops the tab's activity while the ad plays, then restarts and
        // resumes it before the reward screen is awaited.
        watchAd(a);
        await("the reward screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        return next(a, DebrisRewardActivity.class);
    }

    @Test
    public void cardTabShowsMyFragmentsTheTickerAndTheBannerAd() throws Exception {
        card();
        counts("x1", "x3", "x5");
        assertEquals("0", text(R.id.luckyvalueTv));
        // describeTv is read through reflection, as the test has no other handle on it.
        TextView describe = ReflectionHelpers.getField(frag(a, DebrisFragment.class), "describeTv");
        assertEquals("幸运值满100可兑换任意一件奖品", describe.getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.isLuckyvalueLayout).getVisibility());
        ViewFlipper flipper = card.findViewById(R.id.viewFlipper);
        await("the ticker", () -> flipper.getChildCount() == 2);
        CharSequence first = ((TextView) flipper.getChildAt(0).findViewById(R.id.describeTv)).getText();
        assertEquals("小明 刚刚兑换了 蓝牙耳机", first.toString());
        // The ticker line carries two ForegroundColorSpans.
        assertEquals(2, ((Spanned) first).getSpans(0, first.length(), ForegroundColorSpan.class).length);
        assertTrue(flipper.isFlipping());
        ViewGroup banner = card.findViewById(R.id.bannerLayout);
        await("the banner ad", () -> banner.isShown() && !views(banner, v -> v instanceof TextView && "Ad".equals(((TextView) v).getText().toString())).isEmpty());
        screenshot(a.getWindow().getDecorView(), "card");
        // Only gold changes on the server, so the posted event must make the tab reload its
        // counts: gold goes from x1 to x4.
        AppServer.state.gold = 4;
        EventBus.getDefault().post(new EventTags.DebrisConvertEvent());
        counts("x4", "x3", "x5");
    }

    @Test
    public void drawPlaysTheRewardAdThenShowsThePiecesWonAndDrawsAgainOrCloses() throws Exception {
        card();
        assertEquals(View.VISIBLE, card.findViewById(R.id.getNumShouzhi).getVisibility());
        click(card.findViewById(R.id.getNumTv));
        DebrisRewardActivity reward = played();
        // The pointer shown beside the draw button hides once a draw has been made.
        assertEquals(View.INVISIBLE, card.findViewById(R.id.getNumShouzhi).getVisibility());
        // Worked numbers for the first draw: draws left fall from 5 to 4, gold rises from 1 to 2,
        // and luck from 0 to 1.
        assertEquals(4, AppServer.state.draws);
        assertEquals(2, AppServer.state.gold);
        assertEquals(1, AppServer.state.luckyvalue);
        assertEquals("金碎片 x1\n幸运值 x1", ((TextView) reward.findViewById(R.id.rewardTv)).getText().toString());
        screenshot(reward.getWindow().getDecorView(), "card-reward");
        click(reward.findViewById(R.id.againTv));
        assertTrue(reward.isFinishing());
        reward = played();
        assertEquals("银碎片 x1\n幸运值 x1", ((TextView) reward.findViewById(R.id.rewardTv)).getText().toString());
        assertEquals(3, AppServer.state.draws);
        click(reward.findViewById(R.id.closeTv));
        assertTrue(reward.isFinishing());
        // After the second draw (silver): gold 2, silver 4, bronze 5, luck 2, and 3 draws left.
        counts("x2", "x4", "x5");
        assertEquals("2", text(R.id.luckyvalueTv));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void drawWithNoChancesLeftShowsNoRewardScreen() {
        card();
        // today rolls the server's day first, so zero draws is what the app reads.
        today().draws = 0;
        click(card.findViewById(R.id.getNumTv));
        watchAd(a);
        settle(100);
        assertNull(shadowOf(a).getNextStartedActivity());
        // The server counts no draw used, and the piece counts stay as they were.
        assertEquals(0, AppServer.state.drawsUsed);
        counts("x1", "x3", "x5");
    }

    @Test
    public void withAdsOffTheDrawSkipsTheAd() {
        // Set before the tab opens so the fragment reads it; the draw then starts the reward
        // screen with no ad page.
        AppServer.state.no_show_ad = 1;
        card();
        click(card.findViewById(R.id.getNumTv));
        await("the reward screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        DebrisRewardActivity reward = next(a, DebrisRewardActivity.class);
        assertEquals("金碎片 x1\n幸运值 x1", ((TextView) reward.findViewById(R.id.rewardTv)).getText().toString());
        assertEquals(4, AppServer.state.draws);
    }

    @Test
    public void leavingDuringTheDrawOpensNoRewardScreen() {
        AppServer.state.no_show_ad = 1;
        card();
        DebrisFragment fragment = frag(a, DebrisFragment.class);
        click(card.findViewById(R.id.getNumTv));
        // The activity is destroyed only after the drawn pieces are stored in the fragment. ctl is
        // nulled so close does not destroy it a second time.
        await("the pieces drawn", () -> ReflectionHelpers.getField(fragment, "treasureBoxBeans") != null);
        ctl.pause().stop().destroy();
        ctl = null;
        settle(80);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void rulesOpenInADialog() {
        card();
        click(card.findViewById(R.id.ruleTv));
        DialogDebrisActivityRule rule = dialog(DialogDebrisActivityRule.class);
        WebView page = rule.findViewById(R.id.webView);
        // The rules page is loaded from the service URL plus its path.
        assertEquals(BaseUrl.ServiceUrl + "pages/debris_rule.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void pointsEntryOpensMyPoints() {
        AppServer.state.diamond = 25;
        card();
        click(card.findViewById(R.id.toPointImg));
        // The Integral event reaches the server before the points page is checked; diamond 25
        // shows there as the point total.
        await("the points event", () -> event("Integral", null));
        PointsActivity points = next(a, PointsActivity.class);
        await("my points", () -> "25".equals(((TextView) points.findViewById(R.id.integralTv)).getText().toString()));
    }
}
