package com.selderen.bestinterestvideo.shopping;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.base.BaseActivity;
import com.selderen.bestinterestvideo.view.MyScrollView;

/**
 * The consecutive-day lottery page. Back closes it.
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

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.freeLayout, R.id.backImg, R.id.strategyImg, R.id.toLotteryLayout, R.id.calendarTv})
    public void onViewClick(View view) {
        if (view.getId() == R.id.backImg) {
            finish();
        }
    }
}
