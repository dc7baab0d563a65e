/*
 * Robolectric tests of MainActivity's tab screens (video feed, tasks, withdrawal, profile), with
 * native graphics so screenshots can be taken. Before each test the application's initAll runs and
 * a fresh activity is built through a controller that is destroyed afterwards. The tests tap tabs
 * and list rows, or post EventBus events. They then check the views, the activities started and
 * the state the server recorded in AppServer.state, which some tests also change before acting.
 * Every tap goes through click, which reopens ButterKnife's shared click guard and runs the main
 * looper. Lists are read through row only once they hold the expected number of rows.
 */
package com.selderen.bestinterestvideo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selderen.bestinterestvideo.activity.CommentWebViewActivity;
import com.selderen.bestinterestvideo.activity.MainActivity;
import com.selderen.bestinterestvideo.activity.main.MainBranchActivity;
import com.selderen.bestinterestvideo.application.MyApplication;
import com.selderen.bestinterestvideo.constant.SnsConstants;
import com.selderen.bestinterestvideo.event.EventTags;
import com.selderen.bestinterestvideo.login.LoginActivity;
import com.selderen.bestinterestvideo.mine.MineFragment;
import com.selderen.bestinterestvideo.task.TaskFragment;
import com.selderen.bestinterestvideo.util.SharedPreferencedUtils;
import com.selderen.bestinterestvideo.video.VideoFragment;
import com.selderen.bestinterestvideo.view.dialog.DialogGiftBag;
import com.selderen.bestinterestvideo.view.dialog.DialogLogin;
import com.selderen.bestinterestvideo.view.dialog.DialogWithdrawSucceed;
import com.selderen.bestinterestvideo.withdraw.WithdrawFragment;
import com.selderen.bestinterestvideo.withdraw.WithdrawRecordActivity;
import com.selderen.bestinterestvideo.withdraw.WithdrawRuleActivity;
import com.youth.banner.Banner;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.Map;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's four tabs with the server stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest extends AppTest {
    /**
     * Kept so close() can destroy the activity and a test can recreate it; main must be reread
     * from it after a recreation.
     */
    private ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void open() {
        // Initialisation runs before the build, as the launch path runs it once consent is given.
        MyApplication.getInstance().initAll();
        keepInstrumentation();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void close() {
        controller.destroy();
    }

    <T extends Fragment> T tab(int layout, Class<T> type) {
        // Fails with the fragment's simple name when the tapped tab does not end up showing a
        // fragment of that type.
        click(main.findViewById(layout));
        T f = shown(type);
        assertTrue(type.getSimpleName() + " shown", f != null);
        return f;
    }

    <T extends Fragment> T shown(Class<T> type) {
        // Once some visible fragment has the type, the loop returns the first visible tab fragment
        // in fragment-manager order. It returns null if that fragment has another type, so a stale
        // tab left visible makes tab fail; fragments of other classes are skipped.
        await("the tab to show", () -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.isVisible()));
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f.isVisible() && (f instanceof VideoFragment || f instanceof TaskFragment || f instanceof WithdrawFragment || f instanceof MineFragment))
                return type.isInstance(f) ? type.cast(f) : null;
        return null;
    }

    /** Row i of the fragment's list, once it holds n rows. */
    View row(Fragment f, int n, int i) {
        RecyclerView r = f.getView().findViewById(R.id.recycler);
        // Also waits for layout to settle and for the last row to be laid out before fetching row
        // i.
        await(n + " rows", () -> r.getAdapter().getItemCount() == n && !r.isLayoutRequested() && r.getLayoutManager().findViewByPosition(n - 1) != null);
        return r.getLayoutManager().findViewByPosition(i);
    }

    /** A tap at a person's pace: ButterKnife's one-tap-per-frame guard is a static that a test's end can leave shut. */
    static void click(View v) {
        // The static guard is reopened before every tap, because the previous test may have left
        // it closed.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        assertTrue(v.performClick());
        // Runs the main looper so work posted by the click handler has happened when click
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void press(View row) {
        click(row.findViewById(R.id.btnTv));
    }

    Intent started(Class<? extends Activity> type) {
        // Reads and consumes the next started intent, and the message names what actually started.
        keepInstrumentation();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertTrue("expected " + type.getSimpleName() + ", got " + intent, intent != null && type.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    void back() {
        // Only the key-down event is sent, which is what the back handling here responds to.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    void toast(String text) {
        await("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tabsSwitchByTapAndEventAndBackTwiceExits() throws Exception {
        await("the short-video feed", () -> main.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        shown(VideoFragment.class);
        screenshot(main.getWindow().getDecorView(), "main-video");
        tab(R.id.taskLayout, TaskFragment.class);
        // The selected task tab shows white text, and only its indicator view is visible.
        assertEquals(Color.WHITE, ((TextView) main.findViewById(R.id.taskTv)).getCurrentTextColor());
        assertEquals(View.VISIBLE, main.findViewById(R.id.taskView).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.videoView).getVisibility());
        tab(R.id.mineLayout, MineFragment.class);
        tab(R.id.videoLayout, VideoFragment.class);
        EventBus.getDefault().post(new EventTags.ToNewMainActivityEvent(MainActivity.INDEX_WITHDRAW_PAGE));
        shown(WithdrawFragment.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.withdrawView).getVisibility());
        // a recreation starts again from the feed alone
        controller.recreate();
        main = controller.get();
        shown(VideoFragment.class);
        assertTrue(main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof WithdrawFragment && f.isVisible()));

        back();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // Waiting 2100 ms lets the first press expire, so the next press shows the toast again
        // instead of exiting; reset clears the old toast so the check sees a new one.
        Thread.sleep(2100);
        ShadowToast.reset();
        back();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A third press, straight after the second, finishes the activity.
        back();
        assertTrue(main.isFinishing());
    }

    @Test
    public void taskTabShowsBalanceAndTasksAndEachTaskGoesToItsPlace() throws Exception {
        TaskFragment task = tab(R.id.taskLayout, TaskFragment.class);
        // The task list holds four rows; the balance text uses two decimals, while the withdrawal
        // page shows the same value as 1.2元.
        View first = row(task, 4, 0);
        await("the balance", () -> text(task.getView(), R.id.diamondNumTv).equals("1.20元"));
        assertEquals("抽卡3次", text(first, R.id.titleTv));
        assertEquals("0/3", text(first, R.id.progressTv));
        assertEquals("提现1次", text(row(task, 4, 3), R.id.titleTv));
        screenshot(main.getWindow().getDecorView(), "main-task");

        press(first);
        // The first task opens MainBranchActivity on its card page, passed as the index extra with
        // 0 as the read default.
        assertEquals(MainBranchActivity.INDEX_CARD_PAGE, started(MainBranchActivity.class).getIntExtra("index", 0));
        press(row(task, 4, 2));
        // Row 2 switches to the video tab, so the task tab must be reopened before row 3, which
        // switches to the withdrawal tab.
        shown(VideoFragment.class);
        tab(R.id.taskLayout, TaskFragment.class);
        press(row(task, 4, 3));
        shown(WithdrawFragment.class);
    }

    @Test
    public void withdrawWithWeChatUnboundSignsInThenWithdrawsAndShowsRecordAndRules() throws Exception {
        WithdrawFragment withdraw = tab(R.id.withdrawLayout, WithdrawFragment.class);
        View first = row(withdraw, 3, 0);
        assertEquals("1.2元", text(withdraw.getView(), R.id.moneyTv));
        assertEquals("ID:10086", text(withdraw.getView(), R.id.numberTv));
        assertEquals("新人专享", text(first, R.id.titleTv));
        assertEquals("5.00元", text(row(withdraw, 3, 2), R.id.amountTv));
        screenshot(main.getWindow().getDecorView(), "main-withdraw");

        press(first);
        // With is_bind_wx unset, pressing an option asks for a sign-in first instead of
        // withdrawing.
        assertTrue(latestDialog() instanceof DialogLogin);
        screenshot(latestDialog().getWindow().getDecorView(), "dialog-login");
        click(latestDialog().findViewById(R.id.loginTv));
        await("the success dialog", () -> latestDialog() instanceof DialogWithdrawSucceed);
        toast("提现成功");
        assertEquals(1, AppServer.state.is_bind_wx);
        // The first option withdraws 0.30: 1.2 - 0.3 = 0.9, which the record below lists as 0.30元.
        assertEquals(0.9, AppServer.state.balance, 1e-9);
        assertEquals("新人专享", AppServer.state.withdrawals.get(0).get("title"));
        await("the balance to drop", () -> text(withdraw.getView(), R.id.moneyTv).equals("0.9元"));
        screenshot(latestDialog().getWindow().getDecorView(), "dialog-withdraw-succeed");
        click(latestDialog().findViewById(R.id.sureTv));
        // Confirming the success dialog opens MainBranchActivity.
        started(MainBranchActivity.class);

        click(withdraw.getView().findViewById(R.id.withdrawRecordTv));
        // The record and rule pages are opened from taps on the fragment's view, with main as the
        // starting activity.
        WithdrawRecordActivity records = next(main, WithdrawRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler);
        await("the record", () -> list.getChildCount() == 1);
        assertEquals("审核中", text(list.getChildAt(0), R.id.statusTv));
        assertEquals("0.30元", text(list.getChildAt(0), R.id.amountTv));
        click(withdraw.getView().findViewById(R.id.withdrawRuleTv));
        WithdrawRuleActivity rules = next(main, WithdrawRuleActivity.class);
        await("the rule text", () -> text(rules, R.id.describeTv).equals(AppServer.state.rule_text));
        screenshot(rules.getWindow().getDecorView(), "withdraw-rule");
        click(rules.findViewById(R.id.backImg));
        assertTrue(rules.isFinishing());
    }

    @Test
    public void withdrawBoundGetsGiftBagAndRefusalsShowToastsOrJump() throws Exception {
        AppServer.state.is_bind_wx = 1;
        AppServer.state.balance = 10;
        // seven options: the page lays the whole list out, so the last one can be reached and tapped
        for (int k = 4; k <= 7; k++) {
            Map<String, Object> option = new LinkedHashMap<>(AppServer.state.withdrawOptions.get(2));
            option.put("id", "w" + k);
            AppServer.state.withdrawOptions.add(option);
        }
        WithdrawFragment withdraw = tab(R.id.withdrawLayout, WithdrawFragment.class);
        press(row(withdraw, 7, 2));
        await("the gift bag", () -> latestDialog() instanceof DialogGiftBag);
        // Row 2 is a 5.00 option; with a balance of 10 it shows a gift bag instead of a success
        // dialog.
        assertEquals("剩余：19份", text(latestDialog().getWindow().getDecorView(), R.id.numberTv));
        screenshot(latestDialog().getWindow().getDecorView(), "dialog-gift-bag");
        click(latestDialog().findViewById(R.id.sureTv));
        // 10 - 5.00 leaves 5.0, which the page then shows as 5.0元.
        assertEquals(5.0, AppServer.state.balance, 1e-9);
        await("the new balance", () -> text(withdraw.getView(), R.id.moneyTv).equals("5.0元"));

        AppServer.state.balance = 0.1;
        press(row(withdraw, 7, 1));
        toast("提现失败");
        // With 0.1 left the request fails: the balance stays and the withdrawal list still holds
        // only the gift-bag withdrawal.
        assertEquals(0.1, AppServer.state.balance, 1e-9);
        assertEquals(1, AppServer.state.withdrawals.size());

        tab(R.id.taskLayout, TaskFragment.class);
        // Leaving and reopening the tab makes the page show the new 0.1 balance before the next
        // presses.
        tab(R.id.withdrawLayout, WithdrawFragment.class);
        await("the low balance", () -> text(withdraw.getView(), R.id.moneyTv).equals("0.1元"));
        // Row 0 is the new-user option, which has already been used above.
        press(row(withdraw, 7, 0));
        toast("每人限一次");
        // Row 6, a copy of the 5.00 option, now goes to the card page since the balance is too
        // low; no other activity starts.
        press(row(withdraw, 7, 6));
        assertEquals(MainBranchActivity.INDEX_CARD_PAGE, started(MainBranchActivity.class).getIntExtra("index", 0));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void noRecordsShowEmptyViewAndGoEarnOpensTaskTab() throws Exception {
        WithdrawFragment withdraw = tab(R.id.withdrawLayout, WithdrawFragment.class);
        click(withdraw.getView().findViewById(R.id.withdrawRecordTv));
        WithdrawRecordActivity records = next(main, WithdrawRecordActivity.class);
        // With no records, the empty layout shows and the refresh list is hidden.
        await("the empty view", () -> records.findViewById(R.id.noDataLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, records.findViewById(R.id.smartRefreshLayout).getVisibility());
        screenshot(records.getWindow().getDecorView(), "withdraw-records-empty");
        // The earn button finishes the records page and leaves the task tab showing.
        click(records.findViewById(R.id.toMoney));
        assertTrue(records.isFinishing());
        shown(TaskFragment.class);
    }

    @Test
    public void profileTabShowsUserAndOpensBannerPagesLinksAndLogsOut() throws Exception {
        // A token is stored first so that logging out can be shown to clear it.
        SharedPreferencedUtils.setString(main, SharedPreferencedUtils.SYS_TOKEN, "token-old");
        MineFragment mine = tab(R.id.mineLayout, MineFragment.class);
        View root = mine.getView();
        await("the profile", () -> text(root, R.id.numberTv).equals("ID:10086"));
        assertEquals("等级：1", text(root, R.id.levelTv));
        assertEquals("1.20元", text(root, R.id.moneyTv));
        // The three medal counts are joined with spaces into one string and checked in a single
        // assertion.
        assertEquals("x1 x3 x5", text(root, R.id.goldTv) + " " + text(root, R.id.silverTv) + " " + text(root, R.id.bronzeTv));
        assertEquals("切换账号", text(root, R.id.stateTv));
        screenshot(main.getWindow().getDecorView(), "main-mine");

        Banner<?, ?> banner = root.findViewById(R.id.mineBanner);
        await("the banner", () -> banner.getRealCount() == 2);
        clickBanner(this, banner, 0);
        assertEquals("pages/activity.html", started(CommentWebViewActivity.class).getStringExtra("url"));
        // The tap also sends a banner event carrying the banner's id, b1.
        await("the banner event", () -> AppServer.state.events.stream().anyMatch(e -> "banner".equals(e.get("event")) && "b1".equals(e.get("value"))));

        // The page links come from the server, so their taps are tried only after the fragment's
        // private pages field is filled.
        await("the server pages", () -> ReflectionHelpers.getField(mine, "pages") != null);
        // ids and urls are parallel: each link must open the web page at the url with the same
        // index.
        int[] ids = {R.id.page_contact, R.id.page_cancelAccount, R.id.aboutLayout, R.id.privateLayout, R.id.protocolLayout, R.id.gexingLayout};
        String[] urls = {"pages/contact.html", "pages/cancel_account.html", SnsConstants.ABOUT_US, SnsConstants.USER_PRIVACY, SnsConstants.USER_PROTOCOL, SnsConstants.GEXING_TUIJIAN};
        for (int k = 0; k < ids.length; k++) {
            click(root.findViewById(ids[k]));
            assertEquals(urls[k], started(CommentWebViewActivity.class).getStringExtra("url"));
        }

        click(root.findViewById(R.id.exitLayout));
        // The default passed is null, so the empty string shows the token was overwritten rather
        // than removed.
        assertEquals("", SharedPreferencedUtils.getString(main, SharedPreferencedUtils.SYS_TOKEN, null));
        assertEquals("", text(root, R.id.numberTv));
        next(main, LoginActivity.class);
    }

    /** Clicks the banner page showing item real, as a tap on it would. */
    static void clickBanner(AppTest test, Banner<?, ?> banner, int real) {
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        View[] page = new View[1];
        // Page positions are mapped to real item positions through the banner adapter. A
        // one-element array carries the matching view out of the lambda, and the assignment's
        // non-null check ends the wait.
        test.await("banner page " + real, () -> {
            for (int i = 0; i < pages.getChildCount(); i++)
                if (banner.getAdapter().getRealPosition(pages.getChildAdapterPosition(pages.getChildAt(i))) == real)
                    return (page[0] = pages.getChildAt(i)) != null;
            return false;
        });
        page[0].performClick();
    }
}
