/*
 * Shows popups and dialogs by calling them directly, mostly over a WithdrawRuleActivity that only
 * owns the window. snap() runs pending main-looper work and then takes a screenshot. shown() drops
 * a popup below an anchor, checks that it shows and returns its RecyclerView. visible() finds a
 * visible fragment of a type. The tests check that the two tab popups report the tapped row and
 * dismiss, that the task-finish dialog needs a resumed screen and its confirm button reaches the
 * task tab, that the two video dialogs call their listeners, and that the debris-rewards dialog
 * refreshes counts on cancel and starts an ad on confirm.
 */
package com.selderen.bestinterestvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.PlainAdActivity;
import com.selderen.bestinterestvideo.activity.MainActivity;
import com.selderen.bestinterestvideo.activity.main.MainBranchActivity;
import com.selderen.bestinterestvideo.application.MyApplication;
import com.selderen.bestinterestvideo.bean.PushMegBean;
import com.selderen.bestinterestvideo.bean.TabClassBean;
import com.selderen.bestinterestvideo.bean.TreasureBoxBean;
import com.selderen.bestinterestvideo.debris.DebrisFragment;
import com.selderen.bestinterestvideo.task.TaskFragment;
import com.selderen.bestinterestvideo.util.video.VideoTaskUtils;
import com.selderen.bestinterestvideo.view.dialog.DialogVideoForDiamond;
import com.selderen.bestinterestvideo.view.dialog.DialogVideoGuide;
import com.selderen.bestinterestvideo.view.popupwindow.DebrisAllClassPw;
import com.selderen.bestinterestvideo.view.popupwindow.MoreIndicatorPw;
import com.selderen.bestinterestvideo.withdraw.WithdrawRuleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import appserver.AppServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The popups and dialogs that no present screen opens, through their public calls. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PopupTest extends AppTest {

    private static void snap(Dialog dialog, String name) throws Exception {
        // Idling the main looper first runs posted layout and show work, so the screenshot holds
        // the finished dialog.
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(dialog.getWindow().getDecorView(), name);
    }

    private static RecyclerView shown(PopupWindow popup, View anchor) {
        popup.showAsDropDown(anchor);
        // Idling runs the posted work before the popup and its list are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(R.id.recycler);
    }

    @Test
    public void popupsListTheTabsAndReportTheTappedOne() throws Exception {
        Activity host = Robolectric.buildActivity(WithdrawRuleActivity.class).setup().get();
        View anchor = host.findViewById(R.id.describeTv);
        List<TabClassBean> tabs = new ArrayList<>();
        for (String name : Arrays.asList("数码", "家居", "美食")) {
            TabClassBean tab = new TabClassBean();
            // Ids are taken from the list size before each add, which gives "1", "2" and "3".
            tab.id = String.valueOf(tabs.size() + 1);
            tab.name = name;
            tabs.add(tab);
        }
        List<Object> got = new ArrayList<>();
        DebrisAllClassPw all = new DebrisAllClassPw(host, tabs);
        // got::add records whatever each listener passes: a TabClassBean from this popup and a
        // position from MoreIndicatorPw, which explains the mixed list checked later.
        all.setDebrisAllClassListener(got::add);
        RecyclerView rows = shown(all, anchor);
        screenshot(all.getContentView().getRootView(), "popup-all-classes");
        assertEquals(3, rows.getChildCount());
        assertEquals("家居", text(rows.getChildAt(1), R.id.nameTv));
        // Tapping row 2 hands tabs.get(2) to the listener and dismisses the popup.
        rows.getChildAt(2).performClick();
        assertEquals(Arrays.asList(tabs.get(2)), got);
        assertFalse(all.isShowing());

        // The third argument 1 marks the selected row. Row 1 is drawn in #FA5A55 and the others in
        // #FF333333. The rows are TextViews themselves.
        MoreIndicatorPw more = new MoreIndicatorPw(host, tabs, 1);
        more.setMoreIndicatorPwListener(got::add);
        rows = shown(more, anchor);
        screenshot(more.getContentView().getRootView(), "popup-more-indicator");
        assertEquals("美食", text(rows.getChildAt(2), R.id.titleTv));
        assertEquals(Color.parseColor("#FA5A55"), ((TextView) rows.getChildAt(1)).getCurrentTextColor());
        assertEquals(Color.parseColor("#FF333333"), ((TextView) rows.getChildAt(0)).getCurrentTextColor());
        // Tapping row 0 passes position 0, which is autoboxed and compared equal to the Integer 0
        // in the expected list.
        rows.getChildAt(0).performClick();
        assertEquals(Arrays.asList(tabs.get(2), 0), got);
        assertFalse(more.isShowing());
    }

    @Test
    public void taskFinishDialogShowsOverTheTopScreenAndGoesToTheTaskTab() throws Exception {
        MyApplication.getInstance().initAll();
        keepInstrumentation();
        // MainActivity is started first so that it sits below the rules screen when the dialog's
        // confirm button later brings it back.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PushMegBean bean = new PushMegBean();
        bean.title = "任务完成";
        bean.desc = "奖励已到账";
        ActivityController<WithdrawRuleActivity> controller = Robolectric.buildActivity(WithdrawRuleActivity.class).setup();
        WithdrawRuleActivity rules = controller.get();
        // With the rules screen paused, no screen is resumed, and showDialogTaskFinish shows
        // nothing.
        controller.pause();
        VideoTaskUtils.showDialogTaskFinish(bean);
        assertNull("no screen on top: no dialog", latestDialog());
        controller.resume();

        VideoTaskUtils.showDialogTaskFinish(bean);
        Dialog dialog = latestDialog();
        snap(dialog, "dialog-task-finish");
        assertEquals("任务完成", text(dialog.getWindow().getDecorView(), R.id.titleTv));
        assertEquals("奖励已到账", text(dialog.getWindow().getDecorView(), R.id.descTv));
        dialog.findViewById(R.id.closeTv).performClick();
        assertFalse(dialog.isShowing());
        // Closing dismisses the dialog without starting any activity.
        assertNull(shadowOf(rules).peekNextStartedActivity());

        VideoTaskUtils.showDialogTaskFinish(bean);
        latestDialog().findViewById(R.id.sureTv).performClick();
        // the running MainActivity below is brought forward (single task), and shows the task tab
        Intent go = shadowOf(rules).getNextStartedActivity();
        // The launch mode is read from the manifest through the package manager.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, rules.getPackageManager().getActivityInfo(go.getComponent(), 0).launchMode);
        await("the task tab", () -> visible(main, TaskFragment.class) != null);
    }

    /**
     * Returns the first visible fragment of the given type, or null. The await predicates use null
     * to mean not yet.
     */
    private static <T> T visible(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f.isVisible() && type.isInstance(f)) return type.cast(f);
        return null;
    }

    @Test
    public void videoDialogsReachTheirListeners() throws Exception {
        Activity host = Robolectric.buildActivity(WithdrawRuleActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        DialogVideoForDiamond diamond = new DialogVideoForDiamond(host);
        diamond.setVideoForDiamondListener(new DialogVideoForDiamond.VideoForDiamondListener() {
            public void toClose() { calls.add("close"); }
            public void toVideo() { calls.add("video"); }
        });
        diamond.show();
        diamond.findViewById(R.id.openImg).performClick();
        // The click order fixes the first two entries in calls: open gives "video", then close
        // gives "close".
        diamond.findViewById(R.id.closeImg).performClick();

        DialogVideoGuide guide = new DialogVideoGuide(host, "0.30");
        guide.setVideoGuideListener(new DialogVideoGuide.VideoGuideListener() {
            public void toClose() { calls.add("guide close"); }
            public void toSure() { calls.add("guide sure"); }
        });
        guide.show();
        assertEquals("0.30", text(guide.getWindow().getDecorView(), R.id.moneyTv));
        View close = guide.findViewById(R.id.closeImg);
        // The guide's close button starts hidden and becomes visible within 2100 ms of main-looper
        // time.
        assertNotEquals(View.VISIBLE, close.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(View.VISIBLE, close.getVisibility());
        snap(guide, "dialog-video-guide");
        guide.findViewById(R.id.sureTv).performClick();
        close.performClick();
        assertEquals(Arrays.asList("video", "close", "guide sure", "guide close"), calls);
    }

    @Test
    public void debrisRewardsDialogRefreshesOnCloseAndDrawsAgainOnSure() throws Exception {
        // The "index" extra opens the activity on the card tab.
        Intent intent = new Intent(MyApplication.getInstance(), MainBranchActivity.class).putExtra("index", MainBranchActivity.INDEX_CARD_PAGE);
        MainBranchActivity activity = Robolectric.buildActivity(MainBranchActivity.class, intent).setup().get();
        // goldTv first shows x1, the server's starting gold count, before any reward is given.
        await("the card tab", () -> visible(activity, DebrisFragment.class) != null
                && "x1".equals(text(visible(activity, DebrisFragment.class).getView(), R.id.goldTv)));
        DebrisFragment card = visible(activity, DebrisFragment.class);
        View root = card.getView();
        List<TreasureBoxBean> won = new ArrayList<>();
        // The reward names match the goldImg and luckyvalueImg ids checked after cancelling.
        // Silver is not won, so silverImg gets no animation.
        for (String[] kind : new String[][]{{"金碎片", "gold"}, {"幸运值", "luckyvalue"}}) {
            TreasureBoxBean bean = new TreasureBoxBean();
            bean.title = kind[0];
            bean.name = kind[1];
            bean.value = "1";
            won.add(bean);
        }
        // Server gold is set to 4 before cancelling, so the refresh shows as goldTv going from x1
        // to x4.
        AppServer.state.gold = 4;
        card.initDialogDebrisRewards(won);
        Dialog dialog = latestDialog();
        snap(dialog, "dialog-debris-rewards");
        LinearLayout list = dialog.findViewById(R.id.listLayout);
        assertEquals(2, list.getChildCount());
        // Each reward row is its title, two spaces, then "+" and its value.
        assertEquals("金碎片  +1", ((TextView) list.getChildAt(0)).getText().toString());
        dialog.findViewById(R.id.cancelTv).performClick();
        assertFalse(dialog.isShowing());
        assertNotNull(root.findViewById(R.id.goldImg).getAnimation());
        assertNotNull(root.findViewById(R.id.luckyvalueImg).getAnimation());
        assertNull(root.findViewById(R.id.silverImg).getAnimation());
        await("the refreshed count", () -> "x4".equals(text(root, R.id.goldTv)));

        card.initDialogDebrisRewards(won);
        // The confirm button draws again, which starts PlainAdActivity for a reward ad.
        latestDialog().findViewById(R.id.sureTv).performClick();
        await("the reward ad", () -> shadowOf(activity).peekNextStartedActivity() != null);
        next(activity, PlainAdActivity.class);
    }
}
