/*
 * Runs a three-tab main screen (shopping, order, card) by hiding and showing fragments inside
 * R.id.content, and puts a set of server-driven dialogs on top of it. initView drops any fragments
 * restored from saved state, reads the intent extras and posts a handler message that selects the
 * opening tab. initData starts the user config, alert and sign-info requests. Every request
 * subscribes on the io scheduler, observes on the main thread and is bound until DESTROY, and
 * turns its untyped data into a bean by writing it back to JSON with Gson. The sign dialog, a
 * reward ad and onResume work together to award an online lottery draw, and the back key goes
 * through exit dialogs before a two-press exit.
 */
package com.selderen.bestinterestvideo.activity.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.activity.ChangePage;
import com.selderen.bestinterestvideo.activity.CommentWebViewActivity;
import com.selderen.bestinterestvideo.advert.RewardAd;
import com.selderen.bestinterestvideo.base.BaseActivity;
import com.selderen.bestinterestvideo.base.BaseFragment;
import com.selderen.bestinterestvideo.bean.BaseBean;
import com.selderen.bestinterestvideo.bean.BlindBoxBean;
import com.selderen.bestinterestvideo.bean.FragmentAlertBean;
import com.selderen.bestinterestvideo.bean.FragmentAlertSubBean;
import com.selderen.bestinterestvideo.bean.GetBlindBoxBean;
import com.selderen.bestinterestvideo.bean.OnlineLotteryBean;
import com.selderen.bestinterestvideo.bean.OnlineRewardBean;
import com.selderen.bestinterestvideo.bean.RecommendListBean;
import com.selderen.bestinterestvideo.bean.SignInfoBean;
import com.selderen.bestinterestvideo.bean.UniversalIndexBean;
import com.selderen.bestinterestvideo.bean.UniversalListBean;
import com.selderen.bestinterestvideo.bean.UserConfigBean;
import com.selderen.bestinterestvideo.debris.DebrisFragment;
import com.selderen.bestinterestvideo.event.EventTags;
import com.selderen.bestinterestvideo.helper.Callback;
import com.selderen.bestinterestvideo.helper.RewardVideo;
import com.selderen.bestinterestvideo.http.ApiInstanceList;
import com.selderen.bestinterestvideo.http.ApiManager;
import com.selderen.bestinterestvideo.http.BaseObserver;
import com.selderen.bestinterestvideo.order.ShowOrderFragment;
import com.selderen.bestinterestvideo.points.PointsActivity;
import com.selderen.bestinterestvideo.shopping.ShoppingFragment;
import com.selderen.bestinterestvideo.util.ActivityCollector;
import com.selderen.bestinterestvideo.util.AnimatorSetUtil;
import com.selderen.bestinterestvideo.util.ClickUtil;
import com.selderen.bestinterestvideo.util.DateUtil;
import com.selderen.bestinterestvideo.util.IntentUtil;
import com.selderen.bestinterestvideo.util.LogUtil;
import com.selderen.bestinterestvideo.util.SharedPreferencedUtils;
import com.selderen.bestinterestvideo.util.StringUtil;
import com.selderen.bestinterestvideo.util.ToastUtil;
import com.selderen.bestinterestvideo.util.statusbar.StatusBarUtils;
import com.selderen.bestinterestvideo.view.dialog.DialogAlmightyCodeComplete;
import com.selderen.bestinterestvideo.view.dialog.DialogBlindBox;
import com.selderen.bestinterestvideo.view.dialog.DialogExitIntercept1;
import com.selderen.bestinterestvideo.view.dialog.DialogExitIntercept2;
import com.selderen.bestinterestvideo.view.dialog.DialogExitIntercept3;
import com.selderen.bestinterestvideo.view.dialog.DialogFirstEnter;
import com.selderen.bestinterestvideo.view.dialog.DialogGetBlindBox;
import com.selderen.bestinterestvideo.view.dialog.DialogRecommendGoodsList;
import com.selderen.bestinterestvideo.view.dialog.DialogSevenSign;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

public class MainBranchActivity extends BaseActivity {

    /**
     * Tab indices used by setTabSelection, setMenuStyle, the click handler and
     * ToMainActivityEvent. currMenuIndex holds one of them, or -1 before any tab has been chosen.
     */
    public static final int INDEX_SHOPPING_PAGE = 0;
    public static final int INDEX_ORDER_PAGE = 1;
    public static final int INDEX_CARD_PAGE = 2;

    /**
     * Views injected by ButterKnife from activity_main_branch. Several methods null-check some of
     * them before use.
     */
    @BindView(R.id.shoppingLayout)
    LinearLayout shoppingLayout;
    @BindView(R.id.orderLayout)
    LinearLayout orderLayout;
    @BindView(R.id.shoppingImg)
    ImageView shoppingImg;
    @BindView(R.id.shoppingTv)
    TextView shoppingTv;
    @BindView(R.id.orderImg)
    ImageView orderImg;
    @BindView(R.id.orderTv)
    TextView orderTv;
    /**
     * Floating entry icon that can show GIFs. Its image and link come from userConfigBean.icon1 on
     * the shopping tab and from icon3 on the order tab. It is hidden on the card tab.
     */
    @BindView(R.id.userConfigImg)
    GifImageView userConfigImg;
    /**
     * Wobbles with anim while the shopping or order tab is shown. The card tab clears the
     * animation.
     */
    @BindView(R.id.skinImg)
    ImageView skinImg;
    /**
     * -1 means no tab is selected yet, so the first setTabSelection call, for any index, gets past
     * its same-index early return.
     */
    int currMenuIndex = -1;
    /**
     * Each tab fragment is created once along with the activity and is then only added, hidden or
     * shown, so its state is kept across tab switches.
     */
    private ShoppingFragment shoppingPageFragment = new ShoppingFragment();
    private ShowOrderFragment orderPageFragment = new ShowOrderFragment();
    private DebrisFragment debrisFragment = new DebrisFragment();
    private FragmentManager fragmentManager;
    /**
     * Fragment currently on screen, which swithFragment hides before showing the next one. It is
     * null until the first successful switch.
     */
    Fragment mContent;
    /**
     * Picks the colours clearSelection uses for unselected tabs: 2 and 4 give grey icons, 3 gives
     * white ones, and any other value gives the dark default. Every call in this class passes 1.
     */
    protected int menuStyle = 1;
    Animation anim;
    RequestOptions options;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. toFinish measures
     * the next press against it.
     */
    private long firstTime = 0;
    /**
     * Last fragmentAlert response. Its newuser part drives the first-enter dialog and its dayexit
     * part drives the exit dialogs.
     */
    FragmentAlertBean alertBean;
    /**
     * Key passed in by the sign dialog. It is kept until onResume verifies the reward ad, and is
     * then sent to onlineRewardLottery.
     */
    protected String mUnique;
    protected RewardAd.loadGoodRewardAdCallback loadGoodRewardAdCallback;
    /**
     * Null until userConfig responds. While no_show_ad on it is 1, userConfigImg is never made
     * visible.
     */
    public UserConfigBean userConfigBean;
    String pushUrl;
    /**
     * Set to true only in the ad's onShow callback. onResume reads it to decide whether to verify
     * the reward, then clears it.
     */
    protected boolean isShowRewardAd;
    /**
     * Tab to open at start, taken from the intent extra "index"; the default 0 is the shopping
     * tab.
     */
    int index;
    /**
     * Set when sign info reports the day as complete before fragmentAlert has delivered newuser
     * data. The alert response then shows the first-enter dialog itself.
     */
    boolean showNewUser;
    /**
     * Most recent sign dialog. Each showDialogSevenSign call replaces it, and onDestroy dismisses
     * it if it is showing.
     */
    DialogSevenSign sevenSign;
    /**
     * Intent extra. 1 hides the order tab, and any non-zero value makes the back key skip the exit
     * dialogs.
     */
    public int no_show_ad;

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so registering is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Reset here so that the tab selection posted at the end of initView is not skipped by the
        // same-index check.
        currMenuIndex = -1;
        fragmentManager = getSupportFragmentManager();
        // A recreated activity gets its old fragments back from the saved state. They are
        // removed, so that only this activity's own tab fragments are added and shown.
        FragmentTransaction restored = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            restored.remove(fragment);
        }
        // commitNow applies the removals synchronously, so the manager holds no fragments before a
        // tab fragment is added. The AllowingStateLoss variant avoids an exception if state has
        // already been saved.
        restored.commitNowAllowingStateLoss();
        pushUrl = getIntent().getStringExtra("pushUrl");
        no_show_ad = getIntent().getIntExtra("no_show_ad", 0);
        index = getIntent().getIntExtra("index", 0);
        if (orderLayout != null) {
            // 1 removes the order tab from the layout. Any other value, including the default 0,
            // leaves it visible.
            orderLayout.setVisibility(1 == no_show_ad ? View.GONE : View.VISIBLE);
        }
        // A push link given at launch is opened right away through IntentUtil, while this screen
        // still finishes setting itself up.
        if (!StringUtil.isEmpty(pushUrl)) {
            IntentUtil.intent(MainBranchActivity.this, pushUrl);
        }
        // Rotates between -3 and 3 degrees around the view's own centre (0.5 of its width and
        // height), giving a small wobble. AnimatorSetUtil sets the rest of its behaviour.
        anim = new RotateAnimation(-3f, 3f, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        AnimatorSetUtil.setRotateAnimator(anim, skinImg);
        // The same box image is shown while the icon loads and when loading fails.
        options = new RequestOptions()
                .error(R.mipmap.icon_baoxiang)
                .placeholder(R.mipmap.icon_baoxiang);
        // The handler is created on the main thread, so the tab selection runs on a later turn of
        // the main looper, after initView has returned.
        new UIHandler().sendEmptyMessage(1);
    }

    @Override
    protected void initData() {
        // These requests are independent and can answer in any order. That is why fragmentAlert
        // and fragmentSignInfo coordinate through alertBean and showNewUser.
        userConfig();
        fragmentAlert();
        // Sign info is fetched only when FIRST_JOIN_DEBRIS_SHOPPING is stored as false; with no
        // stored value the default true skips it. Passing false lets a completed day lead to the
        // first-enter dialog instead of the sign dialog.
        if (!SharedPreferencedUtils.getBoolean(this, SharedPreferencedUtils.FIRST_JOIN_DEBRIS_SHOPPING, true)) {
            fragmentSignInfo(false);
        }
    }

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_main_branch;
    }

    /**
     * Handles only message 1, which opens the tab held in index without asking the order tab for a
     * subpage.
     */
    class UIHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                setTabSelection(index, 0);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When a new intent arrives, its data URI is handed to IntentUtil as a string. An intent
        // without data changes nothing.
        if (intent == null) return;
        Uri data = intent.getData();
        if (data != null) {
            LogUtil.i("************onNewIntent:" + data.toString());
            IntentUtil.intent(MainBranchActivity.this, data.toString());
        }
    }

    /**
     * Overload with no arguments bundle, used by clicks, the start-up handler and events that
     * carry no bundle.
     */
    public void setTabSelection(int index, int page) {
        setTabSelection(index, page, null);
    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param index 每个tab页对应的下标。0表示购物，1表示晒单，2表示碎片。
     * @param page  晒单页要切换到的子页面，0表示不切换。
     */
    public void setTabSelection(int index, int page, Bundle bundle) {
        // Selecting the tab already shown does nothing, so repeated taps do not restart
        // animations, rewrite the status bar or resend events. This also means a page request for
        // the order tab is dropped while that tab is current.
        if (currMenuIndex == index) {
            return;
        }
        // Stored before the switch because setMenuStyle, called in each case, reads currMenuIndex
        // to highlight the new tab.
        currMenuIndex = index;

        // An index other than 0, 1 or 2 still overwrites currMenuIndex but changes nothing on
        // screen.
        switch (index) {
            case INDEX_SHOPPING_PAGE:
                toShopping(bundle);
                break;
            case INDEX_ORDER_PAGE:
                // The wobble starts only when no animation is attached, so moving between shopping
                // and order keeps it running without a restart.
                if (null != skinImg && null != anim && null == skinImg.getAnimation()) {
                    skinImg.startAnimation(anim);
                }
                StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white_90)).init().setStatusTextColorAndPaddingTop(true, this);
                setMenuStyle("#FFFFFF", 1);
                // A non-zero page is posted as a ChangePage event carrying the order tab subpage
                // to open. 0 means stay on the current subpage.
                if (page != 0) {
                    ChangePage changePage = new ChangePage();
                    changePage.dstPage = page;
                    EventBus.getDefault().post(changePage);
                }
                swithFragment(mContent, orderPageFragment, bundle);
                // Stores that the order tab has been opened, under the FIRST_CLICK_SHOW_ORDER_DOT
                // preference.
                SharedPreferencedUtils.setBoolean(this, SharedPreferencedUtils.FIRST_CLICK_SHOW_ORDER_DOT, false);
                ApiInstanceList.upEvent("ShareordersHot");
                // The icon3 image shows only when config has arrived, ads are allowed (no_show_ad
                // 0) and icon3 exists. If config has not arrived yet the icon is hidden here, and
                // the userConfig response shows it later.
                if (userConfigImg != null && userConfigBean != null && 0 == userConfigBean.no_show_ad && userConfigBean.icon3 != null && options != null) {
                    userConfigImg.setVisibility(View.VISIBLE);
                    Glide.with(this).load(userConfigBean.icon3.image).apply(options).into(userConfigImg);
                } else {
                    userConfigImg.setVisibility(View.GONE);
                }
                break;
            case INDEX_CARD_PAGE:
                // The card tab stops the wobble and hides the floating icon whatever the config
                // says. It also sets up the status bar without the white_90 colour used by the
                // other two tabs.
                if (null != skinImg) {
                    skinImg.clearAnimation();
                }
                StatusBarUtils.with(this).init().setStatusTextColorWhite(true, this);
                if (null != userConfigImg) {
                    userConfigImg.setVisibility(View.GONE);
                }
                setMenuStyle("#FFFFFF", 1);
                swithFragment(mContent, debrisFragment, bundle);
                break;
        }
    }

    /**
     * Does the shopping-tab work for setTabSelection. It does not set currMenuIndex itself;
     * setTabSelection sets it before calling here, so setMenuStyle highlights the shopping tab.
     */
    public void toShopping(Bundle bundle) {
        if (null != skinImg && null != anim && null == skinImg.getAnimation()) {
            skinImg.startAnimation(anim);
        }
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white_90)).init().setStatusTextColorAndPaddingTop(true, this);
        setMenuStyle("#FFFFFF", 1);
        swithFragment(mContent, shoppingPageFragment, bundle);
        // Same rule as the order tab, but with icon1: config loaded, no_show_ad 0 and icon1
        // present, otherwise hidden.
        if (userConfigImg != null && userConfigBean != null && 0 == userConfigBean.no_show_ad && userConfigBean.icon1 != null && options != null) {
            userConfigImg.setVisibility(View.VISIBLE);
            Glide.with(this).load(userConfigBean.icon1.image).apply(options).into(userConfigImg);
        } else {
            userConfigImg.setVisibility(View.GONE);
        }
    }

    /**
     * 清除掉所有的选中状态。
     */
    private void clearSelection() {
        // Puts both tab icons and labels into their unselected look for the current menuStyle, and
        // setMenuStyle then paints the selected one. Nothing here touches the card tab's look.
        if (2 == menuStyle) {
            shoppingImg.setImageResource(R.mipmap.tab_ic_home_h);
            shoppingTv.setTextColor(getResources().getColor(R.color.B3B3B3));
            orderImg.setImageResource(R.mipmap.tab_icon_shaidan_h);
            orderTv.setTextColor(getResources().getColor(R.color.B3B3B3));
        } else if (3 == menuStyle) {
            shoppingImg.setImageResource(R.mipmap.tab_ic_home_b);
            shoppingTv.setTextColor(getResources().getColor(R.color.white));
            orderImg.setImageResource(R.mipmap.tab_icon_shaidan_b);
            orderTv.setTextColor(getResources().getColor(R.color.white));
        } else if (4 == menuStyle) {
            shoppingImg.setImageResource(R.mipmap.tab_ic_home_h);
            shoppingTv.setTextColor(getResources().getColor(R.color.B3B3B3));
            orderImg.setImageResource(R.mipmap.tab_icon_shaidan_h);
            orderTv.setTextColor(getResources().getColor(R.color.B3B3B3));
        } else {
            shoppingImg.setImageResource(R.mipmap.tab_ic_home_n);
            shoppingTv.setTextColor(getResources().getColor(R.color.FF333333));
            orderImg.setImageResource(R.mipmap.tab_icon_shaidan_n);
            orderTv.setTextColor(getResources().getColor(R.color.FF333333));
        }
    }

    /**
     * 碎片切换
     */
    private void swithFragment(Fragment from, Fragment to) {
        // Overload that hands no arguments bundle to the target fragment.
        swithFragment(from, to, null);
    }

    /**
     * Hides from and shows to in one transaction, adding to to R.id.content the first time it is
     * used. Example: the first switch goes from null to shopping and only adds shopping; shopping
     * to order adds order and hides shopping; order back to shopping just hides order and shows
     * shopping.
     */
    private void swithFragment(Fragment from, Fragment to, Bundle bundle) {
        try {
            // Before initView has set fragmentManager, a switch is ignored and mContent stays as
            // it was.
            if (fragmentManager == null) {
                return;
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // The arguments are set on the fragment whether or not it has already been added.
            // Targets that are not a BaseFragment ignore the bundle.
            if (bundle != null && to instanceof BaseFragment) {
                ((BaseFragment) to).setCustomArguments(bundle);
            }

            if (!to.isAdded()) {
                if (null != from) {
                    transaction.hide(from);
                }
                // commitAllowingStateLoss queues the change without throwing if the activity has
                // saved its state. The change is applied later, not right away.
                transaction.add(R.id.content, to).show(to).commitAllowingStateLoss();
            } else {
                // A fragment that is already added is only shown again, so it keeps its view and
                // state.
                transaction.hide(from).show(to).commitAllowingStateLoss();
            }
            // Updated as soon as the commit is queued, so the next switch hides the right fragment
            // even if this commit has not run yet.
            mContent = to;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores style and repaints the tab bar. Only the shopping and order tabs have a selected
     * look, so while the card tab is current both stay unselected.
     */
    public void setMenuStyle(String color, int style) {
        menuStyle = style;
        clearSelection();
        switch (currMenuIndex) {
            case INDEX_SHOPPING_PAGE:
                shoppingImg.setImageResource(R.mipmap.tab_ic_home_s);
                shoppingTv.setTextColor(getResources().getColor(R.color.normal_color));
                break;
            case INDEX_ORDER_PAGE:
                orderImg.setImageResource(R.mipmap.tab_icon_shaidan_s);
                orderTv.setTextColor(getResources().getColor(R.color.normal_color));
                break;
        }
    }

    @Override
    public void universalIndex(boolean show) {
        // Fetches the universal-code progress and stores it in universalIndexBean, then hands it
        // to dialogAlmightyCode if that dialog exists. With show true, that dialog's UI is redrawn
        // and, when is_completed is 1, the completion dialog opens with ratio.
        ApiManager.instance.universalIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean object) {
                        if (object == null) {
                            return;
                        }
                        // object.data has no fixed type. Writing it to JSON and reading it back
                        // into the target class converts it, and an empty JSON string ends the
                        // handler.
                        Gson gson = new Gson();
                        String json = gson.toJson(object.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        universalIndexBean = gson.fromJson(json, UniversalIndexBean.class);
                        if (universalIndexBean == null) {
                            return;
                        }
                        if (MainBranchActivity.this.dialogAlmightyCode != null) {
                            MainBranchActivity.this.dialogAlmightyCode.setUniversalIndexBean(universalIndexBean);
                        }
                        if (show && MainBranchActivity.this.dialogAlmightyCode != null) {
                            MainBranchActivity.this.dialogAlmightyCode.setUi(universalIndexBean);
                        }
                        if (1 == universalIndexBean.is_completed && show) {
                            showAlmightyCodeDialog(universalIndexBean.ratio);
                        }
                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void universalReceive(UniversalListBean bean) {
        // Once the receive call succeeds, the given bean is marked open (is_open = 1) and passed
        // to handleTask with type 1. The response body is not read, and errors change nothing.
        ApiManager.instance.universalReceive()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean object) {
                        bean.is_open = 1;
                        handleTask(bean, 1);
                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void mysteryboxIndex(boolean show) {
        // With show true, opens the blind box dialog or refreshes it. With show false, it only
        // updates an existing dialog's data, as dayAttendLog does after a box is taken.
        ApiManager.instance.mysteryboxIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean object) {
                        if (object == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        String json = gson.toJson(object.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        blindBoxBean = gson.fromJson(json, BlindBoxBean.class);
                        if (blindBoxBean == null) {
                            return;
                        }
                        if (show) {
                            showBlindBoxDialog(blindBoxBean);
                        } else if (MainBranchActivity.this.dialogBlindBox != null) {
                            MainBranchActivity.this.dialogBlindBox.setBlindBoxBean(blindBoxBean);
                        }
                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void dayAttendLog(String task_request_id, UniversalListBean bean) {
        // Sends task_request_id and shows the result in a get-blind-box dialog that keeps the same
        // bean for continuing. It then quietly refreshes the box data with mysteryboxIndex(false).
        Map<String, String> map = new HashMap<>();
        map.put("task_request_id", task_request_id);
        ApiManager.instance.dayAttendLog(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean object) {
                        if (object == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        String json = gson.toJson(object.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        GetBlindBoxBean getBlindBoxBean = gson.fromJson(json, GetBlindBoxBean.class);
                        if (getBlindBoxBean == null) {
                            return;
                        }
                        showGetBlindBoxDialog(getBlindBoxBean, bean);
                        mysteryboxIndex(false);
                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads alert configuration into alertBean. It runs from initData and again after each
     * DebrisVideoFinishEvent. If sign info has already asked for the new-user dialog through
     * showNewUser, the dialog is shown here. A response without newuser still replaces alertBean
     * but leaves showNewUser as it was.
     */
    public void fragmentAlert() {
        ApiManager.instance.fragmentAlert()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean object) {
                        if (object == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        String json = gson.toJson(object.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        alertBean = gson.fromJson(json, FragmentAlertBean.class);
                        if (alertBean == null || null == alertBean.newuser) {
                            return;
                        }
                        if (showNewUser) {
                            showDialogFirstEnter(alertBean.newuser);
                        }
                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void fragmentSignInfo(boolean daySign) {
        // daySign false is the start-up path. A day that is already complete (day_is_complete 1)
        // gets the new-user dialog instead of the sign dialog, and any other case opens the
        // seven-day sign dialog. A response whose list is null shows nothing.
        ApiManager.instance.fragmentSignInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean object) {
                        Gson gson = new Gson();
                        String json = gson.toJson(object.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        SignInfoBean signInfoBean = gson.fromJson(json, SignInfoBean.class);
                        if (signInfoBean == null) {
                            return;
                        }
                        if (signInfoBean.list == null) {
                            return;
                        }
                        // Example: day_is_complete 1, daySign false and alertBean not yet loaded
                        // sets showNewUser to true and returns. The fragmentAlert response then
                        // shows the dialog when it arrives. If alertBean is already loaded, the
                        // dialog opens here at once.
                        if (1 == signInfoBean.day_is_complete && !daySign) {
                            if (1 == signInfoBean.day_is_complete) {
                                if (null != alertBean && null != alertBean.newuser) {
                                    showDialogFirstEnter(alertBean.newuser);
                                } else {
                                    showNewUser = true;
                                }
                            }
                            return;
                        }
                        showDialogSevenSign(signInfoBean);
                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onlineRewardIndex(DialogSevenSign sevenSign) {
        // Refreshes the online reward data in the given sign dialog, but only while it is showing.
        // A dismissed dialog is left untouched.
        ApiManager.instance.onlineRewardIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean object) {
                        Gson gson = new Gson();
                        String json = gson.toJson(object.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        OnlineRewardBean onlineRewardBean = gson.fromJson(json, OnlineRewardBean.class);
                        if (onlineRewardBean == null) {
                            return;
                        }
                        if (null != sevenSign && sevenSign.isShowing()) {
                            sevenSign.setOnlineRewardBean(onlineRewardBean);
                        }
                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void userConfig() {
        // Loads the floating icon config into userConfigBean. When ads are allowed, the icon for
        // the current tab is shown: icon1 on shopping, icon3 on order, and nothing on the card
        // tab.
        ApiManager.instance.userConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean object) {
                        Gson gson = new Gson();
                        String json = gson.toJson(object.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        userConfigBean = gson.fromJson(json, UserConfigBean.class);
                        if (userConfigBean == null) {
                            return;
                        }
                        // With no_show_ad 1 the icon stays as setTabSelection left it.
                        // setTabSelection applies the same check, so it stays hidden.
                        if (1 == userConfigBean.no_show_ad) {
                            return;
                        }
                        // If this response beats the posted tab selection, currMenuIndex is still
                        // -1 and nothing shows here. setTabSelection shows it when it runs. The
                        // card tab keeps it hidden.
                        switch (currMenuIndex) {
                            case INDEX_SHOPPING_PAGE:
                                if (userConfigImg != null && null != userConfigBean && null != userConfigBean.icon1 && null != options) {
                                    userConfigImg.setVisibility(View.VISIBLE);
                                    Glide.with(MainBranchActivity.this).load(userConfigBean.icon1.image).apply(options).into(userConfigImg);
                                }
                                break;
                            case INDEX_ORDER_PAGE:
                                if (userConfigImg != null && null != userConfigBean && null != userConfigBean.icon3 && null != options) {
                                    userConfigImg.setVisibility(View.VISIBLE);
                                    Glide.with(MainBranchActivity.this).load(userConfigBean.icon3.image).apply(options).into(userConfigImg);
                                }
                                break;
                        }

                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows the new-user dialog only while the FIRST_ENTER_NEWUSER preference is true, which is
     * its default when nothing is stored. A null bean shows nothing and leaves the flag unchanged.
     */
    public void showDialogFirstEnter(FragmentAlertSubBean alertSubBean) {
        if (!SharedPreferencedUtils.getBoolean(MainBranchActivity.this, SharedPreferencedUtils.FIRST_ENTER_NEWUSER, true)) {
            return;
        }
        if (alertSubBean == null) {
            return;
        }
        // The flag is written false and showNewUser is cleared, so neither a later fragmentAlert
        // response nor the sign dialog's cancel action opens this dialog again.
        SharedPreferencedUtils.setBoolean(MainBranchActivity.this, SharedPreferencedUtils.FIRST_ENTER_NEWUSER, false);
        showNewUser = false;
        DialogFirstEnter dialogFirstEnter = new DialogFirstEnter(MainBranchActivity.this, alertSubBean);
        dialogFirstEnter.setCanceledOnTouchOutside(false);
        dialogFirstEnter.setCancelable(false);
        dialogFirstEnter.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (!isFinishing() && !isDestroyed()) {
            dialogFirstEnter.show();
            // Analytics names are built from content_property and alert_style. For example,
            // property 1 and style 2 give newuser_1_2_show, and the click below sends
            // newuser_1_2_click.
            ApiInstanceList.upEvent("newuser_" + alertSubBean.content_property + "_" + alertSubBean.alert_style + "_show");
            dialogFirstEnter.setFirstEnterListener(new DialogFirstEnter.FirstEnterListener() {
                @Override
                public void sure() {
                    ApiInstanceList.upEvent("newuser_" + alertSubBean.content_property + "_" + alertSubBean.alert_style + "_click");
                    // Switches to the card tab through EventBus, which toMainActivityEvent
                    // handles, then posts DebrisVideoEvent 200 ms later. This is the same sequence
                    // as toCard.
                    EventBus.getDefault().post(new EventTags.ToMainActivityEvent(INDEX_CARD_PAGE));
                    new android.os.Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    // The handler was created on the main thread, so runOnUiThread
                                    // here posts the event at once.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            EventBus.getDefault().post(new EventTags.DebrisVideoEvent());
                                        }
                                    });
                                }
                            }, 200);
                }
            });
        }
    }

    @Override
    public void showRecommendGoodsDialog(List<RecommendListBean> list, int type) {
        // type is passed straight to the dialog; showAlmightyCodeDialog uses 2. The dialog can
        // only be closed through its own controls, not by touching outside or pressing back.
        DialogRecommendGoodsList dialogRecommendGoodsList = new DialogRecommendGoodsList(MainBranchActivity.this, list, type);
        dialogRecommendGoodsList.setCanceledOnTouchOutside(false);
        dialogRecommendGoodsList.setCancelable(false);
        dialogRecommendGoodsList.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (!isFinishing() && !isDestroyed()) {
            dialogRecommendGoodsList.show();
        }
    }

    public void showAlmightyCodeDialog(String last_ratio) {
        // Completion dialog for the universal code. Its toLottery action closes the universal code
        // dialog if it is open and shows the goods in recommendBean. It does nothing while
        // recommendBean is null.
        DialogAlmightyCodeComplete dialogAlmightyCodeComplete = new DialogAlmightyCodeComplete(MainBranchActivity.this, last_ratio);
        dialogAlmightyCodeComplete.setCanceledOnTouchOutside(false);
        dialogAlmightyCodeComplete.setCancelable(false);
        dialogAlmightyCodeComplete.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (!isFinishing() && !isDestroyed()) {
            dialogAlmightyCodeComplete.show();
            dialogAlmightyCodeComplete.setAlmightyCodeCompleteListener(new DialogAlmightyCodeComplete.AlmightyCodeCompleteListener() {
                @Override
                public void toLottery() {
                    if (recommendBean != null) {
                        if (dialogAlmightyCode != null && dialogAlmightyCode.isShowing()) {
                            dialogAlmightyCode.dismiss();
                        }
                        showRecommendGoodsDialog(recommendBean.list, 2);
                    }
                }
            });
        }
    }

    @Override
    public void showBlindBoxDialog(BlindBoxBean blindBoxBean) {
        // The Mysterybox event is sent on every call, including calls where the dialog is already
        // showing.
        ApiInstanceList.upEvent("Mysterybox");
        // The dialog is built once and reused, so later data goes through setBlindBoxBean.
        if (dialogBlindBox == null) {
            dialogBlindBox = new DialogBlindBox(MainBranchActivity.this, blindBoxBean);
        }
        dialogBlindBox.setBlindBoxBean(blindBoxBean);
        dialogBlindBox.setCanceledOnTouchOutside(true);
        dialogBlindBox.setCancelable(true);
        dialogBlindBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (!dialogBlindBox.isShowing() && !isFinishing() && !isDestroyed()) {
            dialogBlindBox.show();
        }
        // The listener is set again on each call and replaces the previous one, so openBlindBox
        // always uses the blindBoxBean from the latest call.
        dialogBlindBox.setBlindBoxListener(new DialogBlindBox.BlindBoxListener() {
            @Override
            public void openBlindBox() {
                UniversalListBean bean = new UniversalListBean();
                // The box's task id and number are copied into a fresh UniversalListBean, which is
                // then handled as type 2.
                bean.task_id = blindBoxBean.task.task_id;
                bean.number = blindBoxBean.task.number;
                handleTask(bean, 2);
            }
        });
    }

    @Override
    public void showGetBlindBoxDialog(GetBlindBoxBean getBlindBoxBean, UniversalListBean bean) {
        // Shows what the box gave. Its continue action runs handleTask type 2 again with the bean
        // that dayAttendLog received.
        DialogGetBlindBox dialogGetBlindBox = new DialogGetBlindBox(MainBranchActivity.this, getBlindBoxBean);
        dialogGetBlindBox.setCanceledOnTouchOutside(true);
        dialogGetBlindBox.setCancelable(true);
        dialogGetBlindBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (!isFinishing() && !isDestroyed()) {
            dialogGetBlindBox.show();
            dialogGetBlindBox.setGetBlindBoxListener(new DialogGetBlindBox.GetBlindBoxListener() {
                @Override
                public void continueBlindBox() {
                    handleTask(bean, 2);
                }
            });
        }
    }

    public void showDialogExitIntercept1(FragmentAlertSubBean alertSubBean) {
        // Exit dialog for alert style 1. Its sure action logs the click with the dayexit event
        // names and goes to the card tab through toCard.
        DialogExitIntercept1 dialogExitIntercept1 = new DialogExitIntercept1(MainBranchActivity.this, alertSubBean);
        dialogExitIntercept1.setCanceledOnTouchOutside(false);
        dialogExitIntercept1.setCancelable(false);
        dialogExitIntercept1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (!isFinishing() && !isDestroyed()) {
            dialogExitIntercept1.show();
            ApiInstanceList.upEvent("dayexit_" + alertSubBean.content_property + "_" + alertSubBean.alert_style + "_show");
            dialogExitIntercept1.setExitIntercept1Listener(new DialogExitIntercept1.ExitIntercept1Listener() {
                @Override
                public void sure() {
                    ApiInstanceList.upEvent("dayexit_" + alertSubBean.content_property + "_" + alertSubBean.alert_style + "_click");
                    toCard();
                }
            });
        }
    }

    public void showDialogExitIntercept2(FragmentAlertSubBean alertSubBean) {
        // Exit dialog for alert style 2, shown at most once per date by exitBy2Click. Its sure
        // action also goes to the card tab.
        DialogExitIntercept2 dialogExitIntercept2 = new DialogExitIntercept2(MainBranchActivity.this, alertSubBean);
        dialogExitIntercept2.setCanceledOnTouchOutside(false);
        dialogExitIntercept2.setCancelable(false);
        dialogExitIntercept2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (!isFinishing() && !isDestroyed()) {
            dialogExitIntercept2.show();
            ApiInstanceList.upEvent("dayexit_" + alertSubBean.content_property + "_" + alertSubBean.alert_style + "_show");
            dialogExitIntercept2.setDebrisAlertListener(new DialogExitIntercept2.DebrisAlertListener() {
                @Override
                public void sure() {
                    ApiInstanceList.upEvent("dayexit_" + alertSubBean.content_property + "_" + alertSubBean.alert_style + "_click");
                    toCard();
                }
            });
        }
    }

    public void showDialogExitIntercept3(FragmentAlertSubBean alertSubBean) {
        // Exit dialog for style 3. It takes no data; the bean is only used to build event names.
        // Its sure action opens PointsActivity.
        DialogExitIntercept3 dialogExitIntercept3 = new DialogExitIntercept3(MainBranchActivity.this);
        dialogExitIntercept3.setCanceledOnTouchOutside(false);
        dialogExitIntercept3.setCancelable(false);
        dialogExitIntercept3.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (!isFinishing() && !isDestroyed()) {
            dialogExitIntercept3.show();
            ApiInstanceList.upEvent("dayexit_" + alertSubBean.content_property + "_" + alertSubBean.alert_style + "_show");
            dialogExitIntercept3.setExitIntercept3Listener(new DialogExitIntercept3.ExitIntercept3Listener() {
                @Override
                public void sure() {
                    ApiInstanceList.upEvent("dayexit_" + alertSubBean.content_property + "_" + alertSubBean.alert_style + "_click");
                    startActivity(new Intent(MainBranchActivity.this, PointsActivity.class));
                }
            });
        }
    }

    /**
     * Moves to the card tab through the EventBus handler, then posts DebrisVideoEvent 200 ms
     * later, after the tab switch has had time to commit.
     */
    public void toCard() {
        EventBus.getDefault().post(new EventTags.ToMainActivityEvent(INDEX_CARD_PAGE));
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new EventTags.DebrisVideoEvent());
                            }
                        });
                    }
                }, 200);
    }

    public void showDialogSevenSign(SignInfoBean signInfoBean) {
        // Builds a new sign dialog each time and keeps it in sevenSign. The callbacks below tie it
        // to the lottery flow: toGet starts the reward ad, cuntdown refreshes reward data, and
        // cancle can lead to the new-user dialog.
        sevenSign = new DialogSevenSign(MainBranchActivity.this, signInfoBean);
        sevenSign.setCanceledOnTouchOutside(false);
        sevenSign.setCancelable(false);
        sevenSign.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (!isFinishing() && !isDestroyed()) {
            sevenSign.show();
            sevenSign.setSevenSignListener(new DialogSevenSign.SevenSignListener() {
                @Override
                public void sure(int sign_status, String task_id, int number) {
                    // sign_status 1 only shows a toast. Any other value runs handleTask type 3
                    // with the task id and number the dialog passed in.
                    if (1 == sign_status) {
                        ToastUtil.showToast(MainBranchActivity.this, "今日已签到，明日继续哦");
                    } else {
                        UniversalListBean bean = new UniversalListBean();
                        bean.task_id = task_id;
                        bean.number = number;
                        handleTask(bean, 3);
                    }
                }

                @Override
                public void cancle() {
                    // Closing the dialog shows the new-user dialog only when no lucky draws were
                    // used (luckydraw_number_used 0) and alert data with a newuser part has
                    // already loaded.
                    if (0 != signInfoBean.luckydraw_number_used) {
                        return;
                    }
                    if (null == alertBean) {
                        return;
                    }
                    if (null != alertBean && null != alertBean.newuser) {
                        showDialogFirstEnter(alertBean.newuser);
                    }
                }

                @Override
                public void cuntdown() {
                    // Every cuntdown callback fetches the online reward data again for the dialog
                    // held in sevenSign.
                    if (null != sevenSign) {
                        onlineRewardIndex(sevenSign);
                    }
                }

                @Override
                public void toGet(String unique) {
                    // Stores unique and loads the reward ad. The lottery request follows only
                    // after onResume has verified that the ad paid out.
                    mUnique = unique;
                    loadDebrisRewardAd();
                }
            });
            // First fetch of online reward data, made right after the dialog is shown.
            if (null != sevenSign) {
                onlineRewardIndex(sevenSign);
            }
        }
    }

    public void onlineRewardLottery(String unique) {
        // Claims the draw for unique and shows the first entry's title as a toast, then refreshes
        // the sign dialog. An empty list, a missing title or a finishing activity ends the handler
        // without a refresh.
        Map<String, String> map = new HashMap<>();
        map.put("unique", unique);
        ApiManager.instance.onlineRewardLottery(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean object) {
                        if (object == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        String json = gson.toJson(object.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        List<OnlineLotteryBean> onlineLotteryBeans = gson.fromJson(json, new TypeToken<List<OnlineLotteryBean>>() {
                        }.getType());
                        if (onlineLotteryBeans == null || onlineLotteryBeans.size() == 0) {
                            return;
                        }
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        if (StringUtil.isEmpty(onlineLotteryBeans.get(0).title)) {
                            return;
                        }
                        ToastUtil.showToast(MainBranchActivity.this, onlineLotteryBeans.get(0).title);
                        if (null != sevenSign) {
                            onlineRewardIndex(sevenSign);
                        }
                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * A loading indicator stays up until the ad reports onError, onFail or onShow. isShowRewardAd
     * is cleared first, so only an ad that was actually shown leads to verification in onResume.
     */
    protected void loadDebrisRewardAd() {
        showLoading();
        isShowRewardAd = false;
        loadGoodRewardAdCallback = new RewardAd.loadGoodRewardAdCallback() {
            @Override
            public void onError(String message) {
                ToastUtil.showToast(message);
                Log.d("RewardAd", "RewardAd:" + message);
                cancelLoading();
            }

            @Override
            public void onFail(String message) {
                ToastUtil.showToast(message);
                cancelLoading();
            }

            @Override
            public void onShow() {
                isShowRewardAd = true;
                cancelLoading();
            }
        };
        RewardVideo.getInstance().load(MainBranchActivity.this, RewardAd.RewardAdType.OnlineRewardAd, "", loadGoodRewardAdCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the ad resumes this activity. If the ad was shown, the callback's
        // verification decides whether the lottery for mUnique is requested, and the flag is
        // cleared once verification calls back. Otherwise the flag is cleared at once.
        if (isShowRewardAd && loadGoodRewardAdCallback != null) {
            loadGoodRewardAdCallback.verificationCallback(new Callback() {
                @Override
                public void CallbackVoid() {
                    if (loadGoodRewardAdCallback.isVerificationSuccessful()) {
                        onlineRewardLottery(mUnique);
                    }
                    isShowRewardAd = false;
                }
            });
        } else {
            isShowRewardAd = false;
        }
    }

    private void exitBy2Click() {
        // Without dayexit data, or when no_show_ad is non-zero, the back key goes straight to the
        // two-press exit. Styles 1 and 3 show their dialog only on the first press while their
        // preference flag is true, and style 2 once per date. A style outside 1 to 3 makes back do
        // nothing.
        if (null == alertBean || null == alertBean.dayexit || 0 != no_show_ad) {
            toFinish();
            return;
        }
        switch (alertBean.dayexit.alert_style) {
            case 1:
                if (SharedPreferencedUtils.getBoolean(MainBranchActivity.this, SharedPreferencedUtils.FIRST_EXIT_STYLE_ONE, true)) {
                    SharedPreferencedUtils.setBoolean(MainBranchActivity.this, SharedPreferencedUtils.FIRST_EXIT_STYLE_ONE, false);
                    showDialogExitIntercept1(alertBean.dayexit);
                } else {
                    toFinish();
                }
                break;
            case 2:
                // The current date is written before comparing, so the dialog appears on the first
                // back press on a new date and later presses that day go to toFinish. Example:
                // stored date differs from today, so the dialog shows; the next press finds the
                // two equal.
                String lastDate = SharedPreferencedUtils.getString(MainBranchActivity.this, SharedPreferencedUtils.FIRST_EXSIT_EVERY_DAY, "sdfasd");
                String thisDate = DateUtil.getDateType(System.currentTimeMillis());
                SharedPreferencedUtils.setString(MainBranchActivity.this, SharedPreferencedUtils.FIRST_EXSIT_EVERY_DAY, thisDate);
                if (!lastDate.equals(thisDate)) {
                    showDialogExitIntercept2(alertBean.dayexit);
                } else {
                    toFinish();
                }
                break;
            case 3:
                if (SharedPreferencedUtils.getBoolean(MainBranchActivity.this, SharedPreferencedUtils.FIRST_EXIT_STYLE_THREE, true)) {
                    SharedPreferencedUtils.setBoolean(MainBranchActivity.this, SharedPreferencedUtils.FIRST_EXIT_STYLE_THREE, false);
                    showDialogExitIntercept3(alertBean.dayexit);
                } else {
                    toFinish();
                }
                break;
        }
    }

    /**
     * Example: with firstTime 0, a press at 10000 ms shows the toast and stores 10000. A press at
     * 11500 is within 2000 ms and finishes every activity through ActivityCollector, while a press
     * at 12500 shows the toast again instead.
     */
    public void toFinish() {
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 2000) {
            ToastUtil.showToast(MainBranchActivity.this, "再按一次退出");
            firstTime = secondTime;
        } else {
            ActivityCollector.finishAll();
        }
    }

    /**
     * Runs on the main thread. Both branches reach the three-argument setTabSelection, and a null
     * bundle means no arguments are set on the fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toMainActivityEvent(EventTags.ToMainActivityEvent toMainActivityEvent) {
        Bundle bundle = toMainActivityEvent.getArgs();
        int page = toMainActivityEvent.getChildPosition();
        int index = toMainActivityEvent.getIndex();
        if (bundle == null) {
            setTabSelection(index, page);
        } else {
            setTabSelection(index, page, bundle);
        }
    }

    /**
     * Restarts the loaded box's task as type 2. Before mysteryboxIndex has delivered box data, the
     * event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openBlindBoxEvent(EventTags.OpenBlindBoxEvent openBlindBoxEvent) {
        UniversalListBean bean = new UniversalListBean();
        if (blindBoxBean != null) {
            bean.task_id = blindBoxBean.task.task_id;
            bean.number = blindBoxBean.task.number;
            handleTask(bean, 2);
        }
    }

    /**
     * Reloads alert data after the card video ends, which can show a pending new-user dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void debrisVideoFinishEvent(EventTags.DebrisVideoFinishEvent debrisVideoFinishEvent) {
        fragmentAlert();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the wobble and dismisses a showing sign dialog so its window does not outlive
        // the activity. Network subscriptions end on their own through bindUntilEvent(DESTROY).
        if (anim != null) {
            anim.cancel();
        }
        if (null != sevenSign && sevenSign.isShowing()) {
            sevenSign.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Back presses go to exitBy2Click. super is not called for any key, and every key returns
     * false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    /**
     * Tab taps go through setTabSelection, so tapping the current tab does nothing. The icon tap,
     * gated by ClickUtil, opens the welfare page with icon1's URL on shopping and icon3's on
     * order, and does nothing on the card tab.
     */
    @OnClick({R.id.shoppingLayout, R.id.orderLayout, R.id.userConfigImg, R.id.cardLayout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.shoppingLayout:
                setTabSelection(INDEX_SHOPPING_PAGE, 0);
                break;
            case R.id.orderLayout:
                setTabSelection(INDEX_ORDER_PAGE, 0);
                break;
            case R.id.cardLayout:
                setTabSelection(INDEX_CARD_PAGE, 0);
                break;
            case R.id.userConfigImg:
                if (ClickUtil.onClick()) {
                    switch (currMenuIndex) {
                        case INDEX_SHOPPING_PAGE:
                            if (userConfigImg != null && null != userConfigBean && null != userConfigBean.icon1 && null != options) {
                                Intent intent = new Intent(MainBranchActivity.this, CommentWebViewActivity.class);
                                intent.putExtra("title", "福利中心");
                                intent.putExtra("url", userConfigBean.icon1.url);
                                startActivity(intent);
                            }
                            break;
                        case INDEX_ORDER_PAGE:
                            if (userConfigImg != null && null != userConfigBean && null != userConfigBean.icon3 && null != options) {
                                Intent intent = new Intent(MainBranchActivity.this, CommentWebViewActivity.class);
                                intent.putExtra("title", "福利中心");
                                intent.putExtra("url", userConfigBean.icon3.url);
                                startActivity(intent);
                            }
                            break;
                    }
                }
                break;
        }
    }
}
