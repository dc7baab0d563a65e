/*
 * Loads one snapshot of the consecutive-draw state from the server and renders it, keeping the
 * parsed bean as the state that free() checks. tenRewards is the single loader: initData and
 * pull-to-refresh call it, and a successful claim calls it again so the screen shows the claimed
 * state. setUi overwrites every text, refills the day and goods lists behind their adapters and
 * rebuilds the winners flipper, so repeated loads replace the old content rather than add to it.
 * onViewClick routes taps to closing, claiming, the draw hand-off or a web page.
 */
package com.selderen.bestinterestvideo.shopping;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.activity.CommentWebViewActivity;
import com.selderen.bestinterestvideo.activity.main.MainBranchActivity;
import com.selderen.bestinterestvideo.adapter.TenRewardDayAdapter;
import com.selderen.bestinterestvideo.adapter.TenRewardGoodsAdapter;
import com.selderen.bestinterestvideo.base.BaseActivity;
import com.selderen.bestinterestvideo.bean.BaseBean;
import com.selderen.bestinterestvideo.bean.TenRewardBean;
import com.selderen.bestinterestvideo.bean.TenRewardGainBean;
import com.selderen.bestinterestvideo.bean.TenRewardGoodsListBean;
import com.selderen.bestinterestvideo.bean.TenRewardListBean;
import com.selderen.bestinterestvideo.constant.SnsConstants;
import com.selderen.bestinterestvideo.event.EventTags;
import com.selderen.bestinterestvideo.http.ApiManager;
import com.selderen.bestinterestvideo.http.BaseObserver;
import com.selderen.bestinterestvideo.util.StringUtil;
import com.selderen.bestinterestvideo.util.ToastUtil;
import com.selderen.bestinterestvideo.view.MyScrollView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The consecutive-day lottery page: the round's days drawn on, today's draws against the day's
 * target, the prize, its winners and goods. A complete round's prize is claimed free; "go draw"
 * goes to the card tab's draw. Pull to refresh reloads it.
 */
public class TenRewardsActivity extends BaseActivity {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.lotteryDayTv)
    TextView lotteryDayTv;
    @BindView(R.id.lotteryNumTv)
    TextView lotteryNumTv;
    @BindView(R.id.toLotteryImg)
    ImageView toLotteryImg;
    @BindView(R.id.toDayNumTv)
    TextView toDayNumTv;
    @BindView(R.id.surplusNumTv)
    TextView surplusNumTv;
    @BindView(R.id.tipTv)
    TextView tipTv;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.freeLayout)
    LinearLayout freeLayout;
    @BindView(R.id.btnTv)
    TextView btnTv;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.goodsLayout)
    FrameLayout goodsLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recommendRecycler)
    RecyclerView recommendRecycler;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_ten_rewards;
    }

    /**
     * Holds the last parsed response; it is null until one arrives, and free() does nothing while
     * it is null.
     */
    TenRewardBean tenRewardBean;
    /**
     * setUi refills these same lists and then notifies the adapters built from them in initView.
     */
    List<TenRewardListBean> days = new ArrayList<>();
    List<TenRewardGoodsListBean> goods = new ArrayList<>();
    TenRewardDayAdapter dayAdapter;
    TenRewardGoodsAdapter goodsAdapter;

    @Override
    protected void initView() {
        dayAdapter = new TenRewardDayAdapter(this, days);
        // Seven columns hold the day cells and three hold the goods below.
        recycler.setLayoutManager(new GridLayoutManager(this, 7));
        recycler.setAdapter(dayAdapter);
        goodsAdapter = new TenRewardGoodsAdapter(this, goods);
        recommendRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        recommendRecycler.setAdapter(goodsAdapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is one screen: nothing more to load.
                smartRefreshLayout.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh reloads everything; the spinner is stopped in the loader's onComplete
                // or onCustomError.
                tenRewards();
            }
        });
    }

    @Override
    protected void initData() {
        tenRewards();
    }

    public void tenRewards() {
        ApiManager.instance.tenRewards()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        // Each guard returns without touching the screen, so an empty or
                        // unparsable response leaves the previous state shown.
                        if (baseBean == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        String string = gson.toJson(baseBean.data);
                        if (StringUtil.isEmpty(string)) {
                            return;
                        }
                        // Assigned before the null check, so a response that parses to null also
                        // clears the old bean, and free() then returns at once.
                        tenRewardBean = gson.fromJson(string, TenRewardBean.class);
                        if (tenRewardBean == null) {
                            return;
                        }
                        setUi(tenRewardBean);
                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                        // The null check covers the view field having been cleared before the
                        // callback ran.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Refresh is ended on completion as well as on error, so a successful load
                        // also stops the spinner.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Worked numbers: consecutive_day 3 and max_day 7 give 3/7 days, 4 days to go, and a bar at 3
     * of 7. Math.max keeps the remainder at 0 if consecutive_day exceeds max_day.
     */
    public void setUi(TenRewardBean bean) {
        tv1.setText(bean.top_text);
        lotteryDayTv.setText("已连续抽奖 " + bean.consecutive_day + "/" + bean.max_day + " 天");
        lotteryNumTv.setText("再连续抽奖 " + Math.max(0, bean.max_day - bean.consecutive_day) + " 天可免费领取");
        progressBar.setMax(bean.max_day);
        progressBar.setProgress(bean.consecutive_day);
        text1.setText("第1天");
        text2.setText("第" + bean.max_day + "天");
        // Today's draws follow the same pattern: day_curr_number 5 of day_total_number 10 shows
        // 5/10 with 5 still missing.
        toDayNumTv.setText("今日已抽卡 " + bean.day_curr_number + "/" + bean.day_total_number + " 次");
        surplusNumTv.setText("今日还差 " + Math.max(0, bean.day_total_number - bean.day_curr_number) + " 次");
        // status 1 means today's target is met; any other value shows the daily draw count that is
        // needed.
        tipTv.setText(1 == bean.status ? "今日已达标，明天继续" : "每天抽卡" + bean.day_total_number + "次计入连续天数");
        // Only the value 1 shows the prize as claimed, and free() checks the same flag.
        btnTv.setText(1 == bean.giftbag_is_completed ? "已领取" : "免费领取");
        // The prize picture and name live inside goodsLayout, so they are looked up there rather
        // than bound.
        Glide.with(this).load(bean.good_picture).into((ImageView) goodsLayout.findViewById(R.id.goodsImg));
        ((TextView) goodsLayout.findViewById(R.id.nameTv)).setText(bean.good_name);
        days.clear();
        // A missing list leaves the grid empty rather than keeping the old days.
        if (bean.list != null) {
            days.addAll(bean.list);
        }
        dayAdapter.notifyDataSetChanged();
        goods.clear();
        if (bean.good_list != null) {
            goods.addAll(bean.good_list);
        }
        goodsAdapter.notifyDataSetChanged();
        // The flipper is stopped and emptied before rebuilding so a reload does not stack old
        // winners; this happens even when gains is null, which leaves the flipper empty.
        viewFlipper.stopFlipping();
        viewFlipper.removeAllViews();
        if (bean.gains == null) {
            return;
        }
        for (TenRewardGainBean gain : bean.gains) {
            // Inflated against the flipper to get its layout params but not attached; addView
            // attaches it.
            View view = LayoutInflater.from(this).inflate(R.layout.item_debris_view_flipper, viewFlipper, false);
            Glide.with(this).load(gain.user_avatar).into((ImageView) view.findViewById(R.id.userIcon));
            ((TextView) view.findViewById(R.id.describeTv)).setText(gain.user_nick_name + " 连续抽奖获得 " + gain.good_name);
            viewFlipper.addView(view);
        }
        // With one entry there is nothing to flip to, so flipping starts only from two entries.
        if (2 <= bean.gains.size()) {
            viewFlipper.startFlipping();
        }
    }

    /** Claims the free prize of a complete round; otherwise says what is missing. */
    public void free() {
        // The checks run in order: no data, already claimed, round not complete. Only after all
        // three pass is the claim sent.
        if (tenRewardBean == null) {
            return;
        }
        if (1 == tenRewardBean.giftbag_is_completed) {
            ToastUtil.showToast("奖品已领取");
            return;
        }
        if (1 != tenRewardBean.consecutive_luckydraw_is_completed) {
            // For example, max_day 7 and consecutive_day 5 give 2 days left in the toast.
            ToastUtil.showToast("再连续抽奖" + (tenRewardBean.max_day - tenRewardBean.consecutive_day) + "天才能领取");
            return;
        }
        ApiManager.instance.tenRewardsGiftbag()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        ToastUtil.showToast("领取成功");
                        // Reloading picks up the new giftbag_is_completed, so the button reads as
                        // claimed and a second tap is refused.
                        tenRewards();
                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                        // The failure's message is shown as it is.
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** As the app's other "go draw" paths: the branch screen switches to the card tab, which then draws. */
    public void toLottery() {
        // The tab switch is posted first; the draw event follows 200 ms later through a Handler on
        // this thread, which still runs after finish() closes this screen.
        EventBus.getDefault().post(new EventTags.ToMainActivityEvent(MainBranchActivity.INDEX_CARD_PAGE));
        new Handler().postDelayed(() -> EventBus.getDefault().post(new EventTags.DebrisVideoEvent()), 200);
        finish();
    }

    @OnClick({R.id.freeLayout, R.id.backImg, R.id.strategyImg, R.id.toLotteryLayout, R.id.calendarTv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.freeLayout:
                free();
                break;
            case R.id.toLotteryLayout:
                toLottery();
                break;
            case R.id.strategyImg:
            case R.id.calendarTv:
                Intent intent = new Intent(this, CommentWebViewActivity.class);
                // Both links open the same web screen; the tapped id picks which constant goes
                // under the "url" extra.
                intent.putExtra("url", view.getId() == R.id.strategyImg ? SnsConstants.TEN_REWARDS_STRATEGY : SnsConstants.TEN_REWARDS_CALENDAR);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
