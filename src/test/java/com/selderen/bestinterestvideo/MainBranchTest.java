/*
 * Robolectric tests of MainBranchActivity: tab changes by tap and by EventBus event, the start-up
 * dialogs (new-user reward, seven-day sign-in), the blind box, the task code dialog, exit
 * intercepts chosen by a server style, and deep links. Most tests first store
 * FIRST_JOIN_DEBRIS_SHOPPING and FIRST_ENTER_NEWUSER as false and set today().signedToday to 1.
 * The dialog tests leave one of these unset to get the dialog under test. open builds the activity
 * through ctl, which the tests then pause, stop, restart, recreate or feed new intents. Results
 * are read from dialogs, shown fragments, started intents, toasts and the counters in
 * AppServer.state.
 */
package com.selderen.bestinterestvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.openadsdk.PlainAdActivity;
import com.selderen.bestinterestvideo.activity.CommentWebViewActivity;
import com.selderen.bestinterestvideo.activity.main.MainBranchActivity;
import com.selderen.bestinterestvideo.debris.DebrisFragment;
import com.selderen.bestinterestvideo.event.EventTags;
import com.selderen.bestinterestvideo.order.ShowOrderFragment;
import com.selderen.bestinterestvideo.points.PointsActivity;
import com.selderen.bestinterestvideo.shopping.ShoppingFragment;
import com.selderen.bestinterestvideo.util.ClickUtil;
import com.selderen.bestinterestvideo.util.SharedPreferencedUtils;
import com.selderen.bestinterestvideo.view.dialog.DialogAlmightyCodeComplete;
import com.selderen.bestinterestvideo.view.dialog.DialogBlindBox;
import com.selderen.bestinterestvideo.view.dialog.DialogExitIntercept1;
import com.selderen.bestinterestvideo.view.dialog.DialogExitIntercept2;
import com.selderen.bestinterestvideo.view.dialog.DialogExitIntercept3;
import com.selderen.bestinterestvideo.view.dialog.DialogFirstEnter;
import com.selderen.bestinterestvideo.view.dialog.DialogGetBlindBox;
import com.selderen.bestinterestvideo.view.dialog.DialogRecommendGoodsList;
import com.selderen.bestinterestvideo.view.dialog.DialogSevenSign;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainBranchTest extends AppTest {

    /**
     * Holds only the latest controller; open overwrites it, so tests destroy the previous activity
     * before opening another.
     */
    ActivityController<MainBranchActivity> ctl;

    MainBranchActivity open(Intent intent) {
        ctl = Robolectric.buildActivity(MainBranchActivity.class, intent).setup();
        return ctl.get();
    }

    /**
     * The index extra picks the tab the activity starts on.
     */
    static Intent branch(int index) {
        return new Intent(RuntimeEnvironment.getApplication(), MainBranchActivity.class).putExtra("index", index);
    }

    static void pref(String key, boolean value) {
        SharedPreferencedUtils.setBoolean(RuntimeEnvironment.getApplication(), key, value);
    }

    /**
     * A fragment counts as shown when it is added and not hidden, rather than by isVisible.
     */
    static boolean shown(Activity a, Class<? extends Fragment> type) {
        for (Fragment f : ((MainBranchActivity) a).getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.isAdded() && !f.isHidden()) return true;
        return false;
    }

    /** The first TextView (or Button) under root whose text is the given one. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                TextView found = text(((ViewGroup) root).getChildAt(k), text);
                if (found != null) return found;
            }
        return null;
    }

    /** A tap; ButterKnife's click guard lets the next one through only after the main looper ran. */
    static void tap(View view) {
        // The looper runs before the click, so the guard left shut by the previous tap has
        // reopened.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    <T extends Dialog> T dialog(Class<T> type) {
        // Once the dialog is showing, the looper runs 50 ms more so work posted by its setup is
        // done before the test reads it.
        await(type.getSimpleName(), () -> type.isInstance(latestDialog()) && latestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return type.cast(latestDialog());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    void iconOpens(MainBranchActivity main, String url) {
        // Zeroes the static lastClick before each icon tap, because icon taps here follow one
        // another closely.
        ReflectionHelpers.setStaticField(ClickUtil.class, "lastClick", 0L);
        tap(main.findViewById(R.id.userConfigImg));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(CommentWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The title is the same on every tab, and only the url differs: welfare on the shop tab,
        // tasks on the order tab.
        assertEquals("福利中心", web.getStringExtra("title"));
        assertEquals(url, web.getStringExtra("url"));
    }

    @Test
    public void floatingIconAndTabTaps() throws Exception {
        pref(SharedPreferencedUtils.FIRST_JOIN_DEBRIS_SHOPPING, false);
        today().signedToday = 1;
        pref(SharedPreferencedUtils.FIRST_ENTER_NEWUSER, false);
        MainBranchActivity main = open(branch(MainBranchActivity.INDEX_SHOPPING_PAGE));
        View icon = main.findViewById(R.id.userConfigImg);
        await("the shop tab with its icon", () -> shown(main, ShoppingFragment.class) && icon.getVisibility() == View.VISIBLE
                && main.userConfigBean != null);
        screenshot(main.getWindow().getDecorView(), "mainbranch-shop");
        iconOpens(main, "pages/welfare.html");

        tap(main.findViewById(R.id.orderLayout));
        await("the order tab", () -> shown(main, ShowOrderFragment.class) && event("ShareordersHot", null));
        assertFalse(shown(main, ShoppingFragment.class));
        assertEquals(View.VISIBLE, icon.getVisibility());
        // Opening the order tab stores FIRST_CLICK_SHOW_ORDER_DOT as false, with true as the read
        // default.
        assertFalse(SharedPreferencedUtils.getBoolean(main, SharedPreferencedUtils.FIRST_CLICK_SHOW_ORDER_DOT, true));
        iconOpens(main, "pages/tasks.html");

        tap(main.findViewById(R.id.cardLayout));
        await("the card tab", () -> shown(main, DebrisFragment.class));
        assertFalse(shown(main, ShowOrderFragment.class));
        // The floating icon is hidden on the card tab and returns on the shop tab.
        assertEquals(View.GONE, icon.getVisibility());
        screenshot(main.getWindow().getDecorView(), "mainbranch-card");

        tap(main.findViewById(R.id.shoppingLayout));
        await("the shop tab again", () -> shown(main, ShoppingFragment.class) && !shown(main, DebrisFragment.class));
        assertEquals(View.VISIBLE, icon.getVisibility());
    }

    @Test
    public void tabSwitchByEvent() {
        pref(SharedPreferencedUtils.FIRST_JOIN_DEBRIS_SHOPPING, false);
        today().signedToday = 1;
        pref(SharedPreferencedUtils.FIRST_ENTER_NEWUSER, false);
        MainBranchActivity main = open(branch(MainBranchActivity.INDEX_ORDER_PAGE));
        ViewPager pager = main.findViewById(R.id.viewPager);
        await("the order tab's pages", () -> shown(main, ShowOrderFragment.class) && pager.getAdapter() != null);
        assertEquals(0, pager.getCurrentItem());
        // A one-argument event only switches tab; the three-argument form also selects pager page
        // 2 (the third).
        EventBus.getDefault().post(new EventTags.ToMainActivityEvent(MainBranchActivity.INDEX_CARD_PAGE));
        await("the card tab", () -> shown(main, DebrisFragment.class) && !shown(main, ShowOrderFragment.class));
        EventBus.getDefault().post(new EventTags.ToMainActivityEvent(MainBranchActivity.INDEX_ORDER_PAGE, 2, null));
        await("the order tab on its third page", () -> shown(main, ShowOrderFragment.class) && pager.getCurrentItem() == 2);
        assertFalse(shown(main, DebrisFragment.class));
        EventBus.getDefault().post(new EventTags.ToMainActivityEvent(MainBranchActivity.INDEX_SHOPPING_PAGE));
        await("the shop tab", () -> shown(main, ShoppingFragment.class) && !shown(main, ShowOrderFragment.class));
        // a recreation starts again from its intent's tab alone
        ctl.recreate();
        MainBranchActivity again = ctl.get();
        await("the order tab again", () -> shown(again, ShowOrderFragment.class));
        assertFalse(shown(again, ShoppingFragment.class));
    }

    @Test
    public void newUserRewardOncePerInstall() throws Exception {
        pref(SharedPreferencedUtils.FIRST_JOIN_DEBRIS_SHOPPING, false);
        today().signedToday = 1;
        MainBranchActivity main = open(branch(MainBranchActivity.INDEX_SHOPPING_PAGE));
        // FIRST_ENTER_NEWUSER is left unset here, so the new-user dialog appears on the shop tab.
        DialogFirstEnter first = dialog(DialogFirstEnter.class);
        assertEquals("新人福利", ((TextView) first.findViewById(R.id.titleTv)).getText().toString());
        screenshot(first.getWindow().getDecorView(), "mainbranch-newuser");
        await("the show event", () -> event("newuser_card_1_show", null));
        first.findViewById(R.id.sureTv).performClick();
        await("the card tab", () -> shown(main, DebrisFragment.class) && event("newuser_card_1_click", null));
        assertFalse(first.isShowing());
        // The first activity is taken down fully before the second open replaces ctl.
        ctl.pause().stop().destroy();

        MainBranchActivity again = open(branch(MainBranchActivity.INDEX_SHOPPING_PAGE));
        await("the alert and sign-in answers", () -> ReflectionHelpers.getField(again, "alertBean") != null);
        // After the alert and sign-in answers arrive, another 500 ms of wall-clock time gives a
        // second dialog the chance to appear. The shown-dialog list still holds the first open's
        // dialog, so a count of exactly 1 means none came.
        long until = System.currentTimeMillis() + 500;
        await("a while", () -> System.currentTimeMillis() > until);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DialogFirstEnter).count());
    }

    @Test
    public void sevenDaySignInWithRewardAd() throws Exception {
        pref(SharedPreferencedUtils.FIRST_JOIN_DEBRIS_SHOPPING, false);
        // signedToday is left unset, so the seven-day sign-in dialog opens on start.
        MainBranchActivity main = open(branch(MainBranchActivity.INDEX_SHOPPING_PAGE));
        DialogSevenSign sign = dialog(DialogSevenSign.class);
        TextView get = sign.findViewById(R.id.getTv);
        await("the online reward", () -> get.isShown() && "看视频领取".equals(get.getText().toString()));
        assertEquals(7, ((ViewGroup) sign.findViewById(R.id.daysLayout)).getChildCount());
        assertEquals("立即签到", ((TextView) sign.findViewById(R.id.sureTv)).getText().toString());
        screenshot(sign.getWindow().getDecorView(), "mainbranch-sevensign");

        sign.findViewById(R.id.sureTv).performClick();
        // Signing in replaces the dialog with a new instance, which is why sign is not reused; the
        // server now counts one signed day.
        await("the sign-in shown again", () -> latestDialog() instanceof DialogSevenSign && latestDialog() != sign && latestDialog().isShowing());
        DialogSevenSign signed = (DialogSevenSign) latestDialog();
        assertEquals(1, AppServer.state.signDays);
        assertEquals("今日已签到", ((TextView) signed.findViewById(R.id.sureTv)).getText().toString());
        signed.findViewById(R.id.sureTv).performClick();
        assertEquals("今日已签到，明日继续哦", toast());

        TextView get2 = signed.findViewById(R.id.getTv);
        await("the online reward", () -> get2.isShown() && get2.isEnabled());
        int draws = AppServer.state.draws;
        get2.performClick();
        await("the reward ad", () -> shadowOf(main).peekNextStartedActivity() != null);
        // Pausing and stopping the activity puts it in the state of one that has started another,
        // before the ad activity is built.
        ctl.pause().stop();
        PlainAdActivity ad = next(main, PlainAdActivity.class);
        screenshot(ad.getWindow().getDecorView(), "mainbranch-rewardad");
        text(ad.getWindow().getDecorView(), "Close").performClick();
        assertTrue(ad.isFinishing());
        // Coming back from the ad leads to the reward: one claim on the server and one more draw
        // than before.
        ctl.restart().resume();
        await("the lottery result", () -> "抽卡次数+1".equals(toast()));
        assertEquals(1, AppServer.state.onlineClaims);
        assertEquals(draws + 1, AppServer.state.draws);
        // After claiming, the button shows a countdown and stays disabled.
        await("the countdown", () -> get2.getText().toString().endsWith("后可领取") && !get2.isEnabled());

        signed.findViewById(R.id.closeTv).performClick();
        assertFalse(signed.isShowing());
        // Closing the sign-in dialog brings up the new-user dialog, since that preference was not
        // set false in this test.
        dialog(DialogFirstEnter.class);
    }

    @Test
    public void blindBoxOpensPrizes() throws Exception {
        pref(SharedPreferencedUtils.FIRST_JOIN_DEBRIS_SHOPPING, false);
        today().signedToday = 1;
        pref(SharedPreferencedUtils.FIRST_ENTER_NEWUSER, false);
        MainBranchActivity main = open(branch(MainBranchActivity.INDEX_SHOPPING_PAGE));
        await("the shop tab", () -> main.findViewById(R.id.limitTimeImg) != null);
        tap(main.findViewById(R.id.limitTimeImg));
        DialogBlindBox box = dialog(DialogBlindBox.class);
        TextView surplus = box.findViewById(R.id.surplusTv);
        // The box starts with 3 opens left today; each open lowers the server's blindOpens and,
        // after a refresh, this count.
        assertEquals("今日剩余次数：3", surplus.getText().toString());
        await("the event", () -> event("Mysterybox", null));
        screenshot(box.getWindow().getDecorView(), "mainbranch-blindbox");

        box.findViewById(R.id.openTv).performClick();
        DialogGetBlindBox got = dialog(DialogGetBlindBox.class);
        assertNotNull(text(got.getWindow().getDecorView(), "优惠券"));
        // One open leaves 2 on the server, which the surplus text then shows.
        assertEquals(2, AppServer.state.blindOpens);
        await("the box refreshed", () -> "今日剩余次数：2".equals(surplus.getText().toString()));
        screenshot(got.getWindow().getDecorView(), "mainbranch-getblindbox");

        got.findViewById(R.id.continueTv).performClick();
        await("the second prize", () -> latestDialog() != got && text(latestDialog().getWindow().getDecorView(), "抽卡次数+1") != null);
        latestDialog().findViewById(R.id.continueTv).performClick();
        await("the third prize", () -> text(latestDialog().getWindow().getDecorView(), "小风扇") != null);
        // Three opens leave 0 and three prizes recorded.
        assertEquals(0, AppServer.state.blindOpens);
        assertEquals(3, AppServer.state.prizes.size());
        Dialog last = latestDialog();
        last.findViewById(R.id.continueTv).performClick();
        assertEquals("今日次数已用完，明日继续哦", toast());
        // A fourth continue only shows a toast, and the last prize dialog stays open.
        assertTrue(last.isShowing());
    }

    @Test
    public void almightyCodeTasksToCompletion() throws Exception {
        pref(SharedPreferencedUtils.FIRST_JOIN_DEBRIS_SHOPPING, false);
        today().signedToday = 1;
        pref(SharedPreferencedUtils.FIRST_ENTER_NEWUSER, false);
        MainBranchActivity main = open(branch(MainBranchActivity.INDEX_SHOPPING_PAGE));
        main.showDialogAlmightyCode();
        Dialog code = latestDialog();
        View list = code.findViewById(R.id.listLayout);
        await("the task rows", () -> text(list, "看视频") != null && text(list, "浏览商品") != null);
        screenshot(code.getWindow().getDecorView(), "mainbranch-almighty");
        for (int claimed = 1; claimed <= 3; claimed++) {
            // Each pass taps a claim button when one shows, otherwise a go-do button.
            TextView button = text(list, "领取") != null ? text(list, "领取") : text(list, "去完成");
            button.performClick();
            int n = claimed;
            // a claim opens a task and running it counts it in its own row
            await("claim " + n, () -> n == 3 ? latestDialog() instanceof DialogAlmightyCodeComplete
                    : text((View) text(list, n == 1 ? "看视频" : "浏览商品").getParent(), n == 1 ? "1/2" : "1/1") != null);
        }
        DialogAlmightyCodeComplete done = (DialogAlmightyCodeComplete) latestDialog();
        // The completed ratio reads 100, and confirming opens the recommended goods list and
        // closes the task dialog.
        assertEquals("100", ((TextView) done.findViewById(R.id.ratioTv)).getText().toString());
        done.findViewById(R.id.sureTv).performClick();
        dialog(DialogRecommendGoodsList.class);
        assertFalse(code.isShowing());
    }

    MainBranchActivity exitStyle(int style) {
        today().signedToday = 1;
        ((Map<String, Object>) AppServer.state.alerts.get("dayexit")).put("alert_style", style);
        MainBranchActivity main = open(branch(MainBranchActivity.INDEX_SHOPPING_PAGE));
        // Back is sent only after the alert config has loaded.
        await("the alert config", () -> ReflectionHelpers.getField(main, "alertBean") != null);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return main;
    }

    @Test
    public void exitInterceptsByStyle() throws Exception {
        pref(SharedPreferencedUtils.FIRST_JOIN_DEBRIS_SHOPPING, false);
        pref(SharedPreferencedUtils.FIRST_ENTER_NEWUSER, false);
        MainBranchActivity one = exitStyle(1);
        DialogExitIntercept1 d1 = dialog(DialogExitIntercept1.class);
        assertEquals("再抽一次吧", ((TextView) d1.findViewById(R.id.titleTv)).getText().toString());
        screenshot(d1.getWindow().getDecorView(), "mainbranch-exit1");
        d1.findViewById(R.id.sureTv).performClick();
        // Style 1's confirm switches to the card tab and records its own click event.
        await("the card tab", () -> shown(one, DebrisFragment.class) && event("dayexit_card_1_click", null));
        one.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", toast());
        // A second back right after the toast finishes the activity.
        one.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(one.isFinishing());
        ctl.pause().stop().destroy();

        MainBranchActivity two = exitStyle(2);
        DialogExitIntercept2 d2 = dialog(DialogExitIntercept2.class);
        d2.findViewById(R.id.sureTv).performClick();
        await("the card tab", () -> shown(two, DebrisFragment.class) && event("dayexit_card_2_click", null));
        two.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", toast());
        ctl.pause().stop().destroy();

        MainBranchActivity three = exitStyle(3);
        DialogExitIntercept3 d3 = dialog(DialogExitIntercept3.class);
        screenshot(d3.getWindow().getDecorView(), "mainbranch-exit3");
        d3.findViewById(R.id.sureTv).performClick();
        // Style 3's confirm opens PointsActivity instead of switching tab.
        next(three, PointsActivity.class);
        await("the click event", () -> event("dayexit_card_3_click", null));
    }

    @Test
    public void deepLinks() {
        // service.url is a system property, so the page is an absolute address on the server.
        String page = System.getProperty("service.url") + "pages/push.html";
        pref(SharedPreferencedUtils.FIRST_JOIN_DEBRIS_SHOPPING, false);
        today().signedToday = 1;
        pref(SharedPreferencedUtils.FIRST_ENTER_NEWUSER, false);
        MainBranchActivity main = open(branch(MainBranchActivity.INDEX_SHOPPING_PAGE).putExtra("pushUrl", page));
        // A pushUrl extra opens the web page during creation, while the shop tab still shows.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(CommentWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("url"));
        await("the shop tab", () -> shown(main, ShoppingFragment.class));

        ctl.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page + "?from=link")));
        assertEquals(page + "?from=link", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        // A non-web scheme is passed on as a plain VIEW intent that keeps its data string.
        ctl.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=x")));
        Intent system = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, system.getAction());
        assertEquals("market://details?id=x", system.getDataString());
        // An intent with neither data nor extras starts nothing and leaves the shop tab showing.
        ctl.newIntent(new Intent());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(shown(main, ShoppingFragment.class));
    }
}
