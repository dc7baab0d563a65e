/*
 * Hosts four bottom tabs, each backed by a fragment created with the activity, and switches
 * between them by hiding the current fragment and adding or showing the chosen one. Taps on the
 * tab layouts and ToNewMainActivityEvent posts from EventBus both go through setTabSelection. That
 * method records the tab index, updates the status bar and the tab highlight, then swaps
 * fragments. The back key is caught so that two presses within two seconds are needed before every
 * activity is closed.
 */
package com.selderen.bestinterestvideo.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.base.BaseActivity;
import com.selderen.bestinterestvideo.base.BaseFragment;
import com.selderen.bestinterestvideo.event.EventTags;
import com.selderen.bestinterestvideo.mine.MineFragment;
import com.selderen.bestinterestvideo.task.TaskFragment;
import com.selderen.bestinterestvideo.util.ActivityCollector;
import com.selderen.bestinterestvideo.util.ToastUtil;
import com.selderen.bestinterestvideo.util.statusbar.StatusBarUtils;
import com.selderen.bestinterestvideo.video.VideoFragment;
import com.selderen.bestinterestvideo.withdraw.WithdrawFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @BindView(R.id.videoTv)
    TextView videoTv;
    @BindView(R.id.videoView)
    View videoView;
    @BindView(R.id.videoLayout)
    LinearLayout videoLayout;
    @BindView(R.id.taskTv)
    TextView taskTv;
    @BindView(R.id.taskView)
    View taskView;
    @BindView(R.id.taskLayout)
    LinearLayout taskLayout;
    @BindView(R.id.withdrawTv)
    TextView withdrawTv;
    @BindView(R.id.withdrawView)
    View withdrawView;
    @BindView(R.id.withdrawLayout)
    LinearLayout withdrawLayout;
    @BindView(R.id.mineTv)
    TextView mineTv;
    @BindView(R.id.mineView)
    View mineView;
    @BindView(R.id.mineLayout)
    LinearLayout mineLayout;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.content)
    FrameLayout content;


    // 短视频
    public static final int INDEX_VIDEO_PAGE = 1;
    // 任务
    public static final int INDEX_TASK_PAGE = 2;
    // 提现
    public static final int INDEX_WITHDRAW_PAGE = 3;
    // 我的
    public static final int INDEX_MINE_PAGE = 4;
    private FragmentManager fragmentManager;

    /**
     * The four tab fragments are built once and reused; switching tabs hides or shows them rather
     * than replacing them.
     */
    private VideoFragment videoFragment = new VideoFragment();
    private TaskFragment taskFragment = new TaskFragment();
    private WithdrawFragment withdrawFragment = new WithdrawFragment();
    private MineFragment mineFragment = new MineFragment();

    /**
     * The fragment currently shown; it is null until the first tab is selected, so the first
     * switch has nothing to hide.
     */
    Fragment mContent;

    /**
     * Starts at -1, meaning no tab yet, so the first setTabSelection call is never skipped.
     */
    int currMenuIndex = -1;

    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press show it.
     */
    private long firstTime = 0;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        fragmentManager = getSupportFragmentManager();
        // A recreated activity gets its old fragments back from the saved state. They are
        // removed, so that only this activity's own tab fragments are added and shown.
        FragmentTransaction restored = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            restored.remove(fragment);
        }
        restored.commitNowAllowingStateLoss();
        // The video tab is the start tab.
        setTabSelection(MainActivity.INDEX_VIDEO_PAGE, 0);
    }

    public void setTabSelection(int index, int page) {
        setTabSelection(index, page, null);
    }

    public void setTabSelection(int index, int page, Bundle bundle) {

        // Reselecting the current tab does nothing. page is not read here.
        if (currMenuIndex == index) {
            return;
        }

        // currMenuIndex must be set before setMenuStyle, which reads it to choose the highlighted
        // tab. An index with no case below still updates currMenuIndex but changes nothing on
        // screen.
        currMenuIndex = index;
        switch (index) {
            case INDEX_VIDEO_PAGE:
                StatusBarUtils.with(this).init().setStatusTextColorWhite(true, this);

                setMenuStyle("#000000", 3);
                swithFragment(mContent, videoFragment, bundle);

                break;
            case INDEX_TASK_PAGE:

                StatusBarUtils.with(this).init().setStatusTextColorWhite(true, this);

                setMenuStyle("#000000", 3);
                swithFragment(mContent, taskFragment, bundle);
                break;
            case INDEX_WITHDRAW_PAGE:

                StatusBarUtils.with(this).init().setStatusTextColorWhite(true, this);

                setMenuStyle("#000000", 3);
                swithFragment(mContent, withdrawFragment, bundle);
                break;
            case INDEX_MINE_PAGE:

                // Unlike the other three tabs, the mine tab does not call StatusBarUtils, so the
                // status bar keeps its previous setting.
                setMenuStyle("#FFFFFF", 1);
                swithFragment(mContent, mineFragment, bundle);
                break;
        }
    }

    /**
     * Resets all four tabs to grey text with their indicators hidden; INVISIBLE still keeps their
     * space, so the bar layout does not shift.
     */
    private void clearSelection() {
        videoTv.setTextColor(getResources().getColor(R.color.FF808080));
        videoView.setVisibility(View.INVISIBLE);

        taskTv.setTextColor(getResources().getColor(R.color.FF808080));
        taskView.setVisibility(View.INVISIBLE);

        withdrawTv.setTextColor(getResources().getColor(R.color.FF808080));
        withdrawView.setVisibility(View.INVISIBLE);

        mineTv.setTextColor(getResources().getColor(R.color.FF808080));
        mineView.setVisibility(View.INVISIBLE);
    }

    private void swithFragment(Fragment from, Fragment to) {
        swithFragment(from, to, null);
    }

    private void swithFragment(Fragment from, Fragment to, Bundle bundle) {
        try {

            if (fragmentManager == null) {
                return;
            }
            // 开启Fragment事务
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Only BaseFragment subclasses receive the bundle; for any other fragment it is
            // dropped.
            if (bundle != null && to instanceof BaseFragment) {
                ((BaseFragment) to).setCustomArguments(bundle);
            }
            // On the first visit to a tab, its fragment is added to the content container. Later
            // visits only hide the old fragment and show this one, so it and its views are not
            // recreated.
            if (!to.isAdded()) {
                // 隐藏当前的Fragment
                if (from != null) {
                    transaction.hide(from);
                }
                // 添加Fragment并提交
                transaction.add(R.id.content, to).show(to).commitAllowingStateLoss();
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss();
            }
            // 记录当前Fragment
            mContent = to;
        } catch (IllegalStateException e) {
            // The commit allows state loss, and an IllegalStateException from the transaction is
            // only logged; mContent then keeps its old value.
            e.printStackTrace();
        }
    }

    /**
     * Greys out every tab, then gives the tab in currMenuIndex white text and a visible indicator.
     */
    public void setMenuStyle(String color, int style) {

        clearSelection();

        switch (currMenuIndex) {
            case MainActivity.INDEX_VIDEO_PAGE:

                videoTv.setTextColor(getResources().getColor(R.color.white));
                videoView.setVisibility(View.VISIBLE);
                break;
            case MainActivity.INDEX_TASK_PAGE:

                taskTv.setTextColor(getResources().getColor(R.color.white));
                taskView.setVisibility(View.VISIBLE);
                break;
            case MainActivity.INDEX_WITHDRAW_PAGE:

                withdrawTv.setTextColor(getResources().getColor(R.color.white));
                withdrawView.setVisibility(View.VISIBLE);
                break;
            case MainActivity.INDEX_MINE_PAGE:

                mineTv.setTextColor(getResources().getColor(R.color.white));
                mineView.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.videoLayout, R.id.taskLayout, R.id.withdrawLayout, R.id.mineLayout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.videoLayout:

                setTabSelection(MainActivity.INDEX_VIDEO_PAGE, 0);
                break;
            case R.id.taskLayout:

                setTabSelection(MainActivity.INDEX_TASK_PAGE, 0);
                break;
            case R.id.withdrawLayout:
                setTabSelection(MainActivity.INDEX_WITHDRAW_PAGE, 0);

                break;
            case R.id.mineLayout:

                setTabSelection(MainActivity.INDEX_MINE_PAGE, 0);

                break;
        }
    }

    private void exitBy2Click() {
        toFinish();
    }

    public void toFinish() {
        long currentTime = System.currentTimeMillis();
        // Example: a press at 10000 ms after a hint at 8500 ms is within 2000 and closes all
        // activities. A press at 10500 ms shows the hint again and restarts the window.
        if ((currentTime - firstTime) > 2000) {
            ToastUtil.showToast(this, "再按一次退出");
            firstTime = currentTime;
        } else {
            ActivityCollector.finishAll();
        }
    }

    /**
     * Runs on the main thread, so the fragment transaction and view updates happen there whatever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toNewMainActivityEvent(EventTags.ToNewMainActivityEvent event) {
        setTabSelection(event.getIndex(), event.getChildPosition(), event.getArgs());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so EventBus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never closes this activity directly; it goes to the two-press check, and false is
        // returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

}
