/*
 * Checks the ad layer under Robolectric with a WithdrawRuleActivity as host. A rewarded video must
 * report exactly one outcome and run its verification callback once, when the ad page closes. An
 * interstitial must show only while its show verification holds when it renders. Both tests drive
 * the main looper through idle and the inherited await and next.
 */
package com.selderen.bestinterestvideo;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.PlainAdActivity;
import com.selderen.bestinterestvideo.advert.Advert;
import com.selderen.bestinterestvideo.advert.BaseAd;
import com.selderen.bestinterestvideo.advert.InterstitialAd;
import com.selderen.bestinterestvideo.advert.RewardAd;
import com.selderen.bestinterestvideo.helper.Callback;
import com.selderen.bestinterestvideo.helper.Interstitial;
import com.selderen.bestinterestvideo.helper.RewardVideo;
import com.selderen.bestinterestvideo.withdraw.WithdrawRuleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import appserver.AppServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The ad layer's rules: one outcome per rewarded video and its verification; the interstitial's show verification. */
public class AdTest extends AppTest {

    /**
     * Records every callback name in order, so comparing whole lists also catches duplicate or
     * late outcomes.
     */
    private static class Outcomes extends RewardAd.loadGoodRewardAdCallback {
        final List<String> calls = new ArrayList<>();

        public void onError(String message) { calls.add("onError"); }

        public void onFail(String message) { calls.add("onFail"); }

        public void onShow() { calls.add("onShow"); }
    }

    /**
     * Advances the main looper's clock, so callbacks posted with a delay get their chance to
     * arrive.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Outcomes play(Activity host) {
        Outcomes outcomes = new Outcomes();
        RewardVideo.getInstance().load(host, RewardAd.RewardAdType.DebrisRewardAd, "", outcomes);
        return outcomes;
    }

    @Test
    public void rewardVideoReportsOneOutcomeAndItsVerificationOnce() {
        Activity host = Robolectric.buildActivity(WithdrawRuleActivity.class).setup().get();
        Outcomes shown = play(host);
        await("the ad page", () -> shadowOf(host).peekNextStartedActivity() != null);
        PlainAdActivity ad = next(host, PlainAdActivity.class);
        // onShow has already arrived by the time the ad page has been started.
        assertEquals(Collections.singletonList("onShow"), shown.calls);
        int[] verified = {0};
        shown.verificationCallback(new Callback() {
            public void CallbackVoid() { verified[0]++; }
        });
        // Registering the verification callback does not fire it; only closing the ad page does,
        // exactly once.
        assertEquals(0, verified[0]);
        ad.onBackPressed();
        assertTrue(ad.isFinishing());
        assertEquals(1, verified[0]);
        assertTrue(shown.isVerificationSuccessful());
        idle(500);
        // Half a second later there is still no second outcome.
        assertEquals(Collections.singletonList("onShow"), shown.calls);

        // With the server stopped, loading ends in onFail rather than onError, and verification
        // stays unsuccessful.
        AppServer.stop();
        Outcomes offline = play(host);
        await("the failure", () -> !offline.calls.isEmpty());
        idle(500);
        assertEquals(Collections.singletonList("onFail"), offline.calls);
        assertFalse(offline.isVerificationSuccessful());

        host.finish();
        // Once the host is finishing, onFail arrives before load returns (nothing is awaited), and
        // no ad page starts.
        assertEquals(Collections.singletonList("onFail"), play(host).calls);
        assertNull(shadowOf(host).peekNextStartedActivity());
    }

    @Test
    public void interstitialShowsOnlyWhileItsVerificationAllows() {
        Activity host = Robolectric.buildActivity(WithdrawRuleActivity.class).setup().get();
        boolean[] allow = {false};
        List<Object> events = new ArrayList<>();
        Interstitial.getInstance().load(host, host.findViewById(android.R.id.content), new Advert.LoadAdvertDataCallback() {
            public void onCompleted(BaseAd ad) {
                events.add(ad);
                // The verification is read when the ad is shown, not when it loads.
                ad.setAdShowVerification(() -> allow[0]);
                ((InterstitialAd) ad).showInterstitialAd();
            }

            public void onClose(BaseAd ad) {
                events.add("close");
            }
        });
        // onCompleted fires only for the load; later showInterstitialAd calls reuse the same ad.
        await("the interstitial", () -> !events.isEmpty());
        idle(500);
        assertNull("not allowed: nothing shown", latestDialog());
        InterstitialAd ad = (InterstitialAd) events.get(0);
        allow[0] = true;
        ad.showInterstitialAd();
        // The allowance is withdrawn before the looper runs, so the verification is read again
        // when the ad renders, not only at the call.
        allow[0] = false;
        idle(500);
        assertNull("disallowed before it rendered: nothing shown", latestDialog());
        allow[0] = true;
        ad.showInterstitialAd();
        idle(500);
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup box = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // The second child of the dialog's root box is its close control.
        box.getChildAt(1).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
        // Expected: one onCompleted for the single load, then exactly one close.
        assertEquals(Arrays.asList(ad, "close"), events);
    }
}
