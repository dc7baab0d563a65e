/*
 * Robolectric tests that start one activity at a time from an intent, drive its views, and check
 * both the screen and the in-process AppServer.state that the app's requests change. Each test
 * goes through open, which sets up a fresh activity. It then moves time with idle, or calls
 * pageFinished where the real page-load callback would not run. started reads which screen was
 * launched next. Server state carries over between the phases of one test, so the timed task test
 * clears lastQuery itself before checking a second request.
 */
package com.selderen.bestinterestvideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.selderen.bestinterestvideo.activity.CommentWebViewActivity;
import com.selderen.bestinterestvideo.activity.MainActivity;
import com.selderen.bestinterestvideo.activity.start.GuideActivity;
import com.selderen.bestinterestvideo.application.MyApplication;
import com.selderen.bestinterestvideo.bean.QqCionsExtraVideoBean;
import com.selderen.bestinterestvideo.login.LoginActivity;
import com.selderen.bestinterestvideo.points.PointsActivity;
import com.selderen.bestinterestvideo.shopping.TenRewardsActivity;
import com.selderen.bestinterestvideo.util.SharedPreferencedUtils;
import com.selderen.bestinterestvideo.video.VideoMoneyActivity;
import com.selderen.bestinterestvideo.view.dialog.DialogQQTaskSucceed;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowWebView;


import java.time.Duration;

import appserver.AppServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ScreensTest extends AppTest {

    /**
     * Application context used both to make intents explicit and to read the stored token from
     * SharedPreferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * A null intent lets Robolectric build its default launch intent. Otherwise Intent.setClass
     * changes the caller's own intent to target type and returns it, so a test can pass a bare
     * intent carrying only extras, and reusing that intent later (as the timed task test does)
     * keeps the target. setup() runs the activity through create, start and resume until it is
     * visible.
     */
    private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        keepInstrumentation();
        return Robolectric.buildActivity(type, intent == null ? null : intent.setClass(app, type)).setup();
    }

    /** Runs the main looper for ms of its clock, 50 ms a step (one idleFor runs a repeating tick only once). */
    static void idle(long ms) {
        // The loop runs from t = 0 while t < ms, so the time rounds up to whole 50 ms steps:
        // idle(100) runs two steps, idle(120) runs three (150 ms).
        for (long t = 0; t < ms; t += 50) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static boolean showsDrawable(View v, int res) {
        // Drawables loaded from the same resource share one ConstantState, so comparing by
        // identity shows which resource the background came from. A view with no background would
        // throw here.
        return v.getBackground().getConstantState() == v.getContext().getDrawable(res).getConstantState();
    }

    private static void pageFinished(Activity web) {
        WebView view = web.findViewById(R.id.webview);
        // Calls the activity's own WebViewClient directly, as if loading the view's current URL
        // had just completed; the timed task test only starts its timer after this.
        shadowOf(view).getWebViewClient().onPageFinished(view, view.getUrl());
    }

    private static String started(Activity from) {
        // getNextStartedActivity takes the intent off the queue, so each call sees a later launch;
        // null means nothing was started since the last read.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void guidePagesMoveTheDotAndTheLastPageLeavesToLogin() throws Exception {
        // With noLogin "0", leaving the last guide page launches LoginActivity with isLaunch=true.
        // With "1", as the second half checks, it only finishes.
        MyApplication.getInstance().noLogin = "0";
        GuideActivity guide = open(GuideActivity.class, null).get();
        ViewPager pager = guide.findViewById(R.id.viewPager);
        View dot1 = guide.findViewById(R.id.dot_1), dot3 = guide.findViewById(R.id.dot_3);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(showsDrawable(dot1, R.drawable.circle_15px_white) && showsDrawable(dot3, R.drawable.circle_15px_white20));
        pager.setCurrentItem(2, false);
        // The page change is applied without animation; running two 50 ms steps lets any posted
        // work that swaps the dot backgrounds take effect.
        idle(100);
        assertTrue(showsDrawable(dot1, R.drawable.circle_15px_white20) && showsDrawable(dot3, R.drawable.circle_15px_white));
        guide.findViewById(R.id.layout).performClick();
        assertTrue(guide.isFinishing());
        Intent login = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isLaunch", false));

        MyApplication.getInstance().noLogin = "1";
        GuideActivity again = open(GuideActivity.class, null).get();
        ((ViewPager) again.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        again.findViewById(R.id.layout).performClick();
        assertTrue(again.isFinishing());
        assertNull(started(again));
    }

    @Test
    public void webPageLoadsRelativeAndAbsoluteUrlsAndGoesBack() throws Exception {
        CommentWebViewActivity web = open(CommentWebViewActivity.class,
                new Intent().putExtra("url", "pages/rule.html").putExtra("title", "规则")).get();
        WebView view = web.findViewById(R.id.webview);
        // A relative url is prefixed with the service.url system property and turns on the wide
        // viewport. The absolute url below is loaded unchanged, with that setting left off.
        assertEquals(System.getProperty("service.url") + "pages/rule.html", shadowOf(view).getLastLoadedUrl());
        assertEquals("规则", text(web, R.id.titleTv));
        assertTrue(view.getSettings().getUseWideViewPort());
        assertEquals(View.GONE, web.findViewById(R.id.progressLayout).getVisibility());
        web.findViewById(R.id.backImg).performClick();
        assertTrue(web.isFinishing());

        web = open(CommentWebViewActivity.class, new Intent().putExtra("url", "https://example.org/a.html")).get();
        view = web.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(view);
        assertEquals("https://example.org/a.html", shadow.getLastLoadedUrl());
        assertFalse(view.getSettings().getUseWideViewPort());
        // Back first steps through the WebView history (one goBack, activity stays); only when
        // there is no history does it finish the activity.
        shadow.setCanGoBack(true);
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(web.isFinishing());
        shadow.setCanGoBack(false);
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
    }

    @Test
    public void timedH5TaskCompletesOnceWithItsTimeOnScreen() throws Exception {
        Intent task = new Intent().putExtra("url", "pages/task.html").putExtra("isTaskH5", true)
                .putExtra("time", 2).putExtra("taskId", "qq1");
        // Pausing the choreographer keeps frame callbacks from running on their own, so only the
        // idle calls below move the screen forward.
        ShadowChoreographer.setPaused(true);
        ActivityController<CommentWebViewActivity> c = open(CommentWebViewActivity.class, task);
        CommentWebViewActivity web = c.get();
        // The progress layout stays hidden until the page reports it has finished loading.
        assertNotEquals(View.VISIBLE, web.findViewById(R.id.progressLayout).getVisibility());
        pageFinished(web);
        assertEquals(View.VISIBLE, web.findViewById(R.id.progressLayout).getVisibility());
        // The task needs time=2 seconds on screen. 1000 ms before pause plus 500 ms after resume
        // is only 1.5 s; the 3000 ms spent paused must not count, so no request has reached the
        // server yet.
        idle(1000);
        c.pause();
        idle(3000);
        c.resume();
        idle(500);
        assertNull("paused time does not count", AppServer.state.lastQuery);
        // Completing the task credits 10 diamonds on the server, records taskId "qq1" as done, and
        // hides the progress layout again.
        await("the task reward", () -> latestDialog() instanceof DialogQQTaskSucceed);
        assertEquals(View.GONE, web.findViewById(R.id.progressLayout).getVisibility());
        assertEquals("+10 钻石", ((TextView) latestDialog().findViewById(R.id.numberTv)).getText().toString());
        assertEquals(10, AppServer.state.diamond);
        assertTrue(AppServer.state.qcoinDone.contains("qq1"));
        latestDialog().dismiss();

        // Cleared so the await below detects the request from the second activity, which reuses
        // the same intent and task id.
        AppServer.state.lastQuery = null;
        pageFinished(open(CommentWebViewActivity.class, task).get());
        await("the repeated completion", () -> AppServer.state.lastQuery != null);
        idle(1000);
        // The server refuses an id already in qcoinDone. The latest dialog is still the one
        // dismissed above, so it is not showing, and the diamond count stays at 10.
        assertFalse("a refused task shows no reward", latestDialog().isShowing());
        assertEquals(10, AppServer.state.diamond);
    }

    @Test
    public void rewardAnimationShowsTheAmountThenFinishesItself() throws Exception {
        QqCionsExtraVideoBean bean = new QqCionsExtraVideoBean();
        bean.amount = "0.30元";
        bean.desc = "看视频奖励已到账";
        ShadowChoreographer.setPaused(true);
        VideoMoneyActivity money = open(VideoMoneyActivity.class, new Intent().putExtra("extraVideoBean", bean)).get();
        assertEquals("0.30元", text(money, R.id.moneyTv));
        assertEquals("看视频奖励已到账", text(money, R.id.describeTv));
        ViewGroup content = money.findViewById(R.id.contentLayout);
        // After 600 ms the content layout holds its one original child plus 5 added ones. At 2400
        // ms the screen is still open, and by 2600 ms it has finished itself with 20 children
        // added.
        idle(600);
        assertEquals(1 + 5, content.getChildCount());
        idle(1800);
        assertFalse(money.isFinishing());
        idle(200);
        assertTrue(money.isFinishing());
        assertEquals(1 + 20, content.getChildCount());
    }

    @Test
    public void tenRewardsOpensAndBackCloses() throws Exception {
        TenRewardsActivity ten = open(TenRewardsActivity.class, null).get();
        ten.findViewById(R.id.strategyImg).performClick();
        idle(100);
        assertFalse(ten.isFinishing());
        ten.findViewById(R.id.backImg).performClick();
        assertTrue(ten.isFinishing());
    }

    @Test
    public void signInStoresTheTokenAndOpensMainFromLaunch() throws Exception {
        // isLaunch=true makes a finished sign-in also open MainActivity. Without the extra, as in
        // the second sign-in, the activity only finishes. The server hands out token-1, then
        // token-2.
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("isLaunch", true)).get();
        login.findViewById(R.id.wxLoginTv).performClick();
        await("sign-in", login::isFinishing);
        assertEquals("token-1", AppServer.state.token);
        // The token is both recorded by the server and saved under SYS_TOKEN, which is what later
        // requests read.
        assertEquals("token-1", SharedPreferencedUtils.getString(app, SharedPreferencedUtils.SYS_TOKEN, ""));
        assertTrue(AppServer.state.wx_info.contains("local-openid"));
        next(login, MainActivity.class);

        LoginActivity fromProfile = open(LoginActivity.class, null).get();
        fromProfile.findViewById(R.id.wxLoginTv).performClick();
        await("sign-in", fromProfile::isFinishing);
        assertEquals("token-2", SharedPreferencedUtils.getString(app, SharedPreferencedUtils.SYS_TOKEN, ""));
        assertNull(started(fromProfile));

        // With the server stopped the sign-in request fails: after 3 s the screen is still open
        // and the stored token keeps the previous value.
        AppServer.stop();
        LoginActivity offline = open(LoginActivity.class, new Intent().putExtra("isLaunch", true)).get();
        offline.findViewById(R.id.wxLoginTv).performClick();
        idle(3000);
        assertFalse(offline.isFinishing());
        assertEquals("token-2", SharedPreferencedUtils.getString(app, SharedPreferencedUtils.SYS_TOKEN, ""));
    }

    @Test
    public void pointsShowTheUsersPointsFromTheServer() throws Exception {
        AppServer.state.diamond = 25;
        // Setting day to today with one done task id "a" is the state under which the screen shows
        // 10 in changeIntegralTv beside the 25 diamonds.
        AppServer.state.day = java.time.LocalDate.now().toEpochDay();
        AppServer.state.qcoinDone.add("a");
        PointsActivity points = open(PointsActivity.class, null).get();
        await("the points", () -> text(points, R.id.integralTv).equals("25"));
        assertEquals("10", text(points, R.id.changeIntegralTv));
        points.findViewById(R.id.backImg).performClick();
        assertTrue(points.isFinishing());
    }
}
