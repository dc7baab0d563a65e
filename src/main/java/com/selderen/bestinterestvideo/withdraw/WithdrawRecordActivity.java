/*
 * Shows a paged list of withdrawal records in a RecyclerView inside a SmartRefreshLayout, ten
 * records per request. The shared pageNo drives paging: pull-to-refresh resets it to 1, load-more
 * raises it, and a failed request lowers it again. Each response's data is turned into a
 * VideoWithdrawRecordBean through Gson. The first page replaces the list and switches between the
 * list and the empty layout, and later pages are appended. initRecycle must have built list and
 * adapter before getListData's response is handled.
 */
package com.selderen.bestinterestvideo.withdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.activity.MainActivity;
import com.selderen.bestinterestvideo.adapter.VideoWithdrawRecordAdapter;
import com.selderen.bestinterestvideo.base.BaseActivity;
import com.selderen.bestinterestvideo.bean.BaseBean;
import com.selderen.bestinterestvideo.bean.VideoWdRecordListBean;
import com.selderen.bestinterestvideo.bean.VideoWithdrawRecordBean;
import com.selderen.bestinterestvideo.event.EventTags;
import com.selderen.bestinterestvideo.http.ApiManager;
import com.selderen.bestinterestvideo.http.BaseObserver;
import com.selderen.bestinterestvideo.util.StringUtil;
import com.selderen.bestinterestvideo.util.statusbar.StatusBarUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WithdrawRecordActivity extends BaseActivity {
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.toMoney)
    TextView toMoney;
    @BindView(R.id.noDataLayout)
    LinearLayout noDataLayout;
    /**
     * One-based page number sent with the next request.
     */
    int pageNo = 1;

    VideoWithdrawRecordAdapter adapter;
    /**
     * The same instance handed to the adapter; it is changed in place with clear and addAll, so
     * reassigning it would disconnect the adapter.
     */
    List<VideoWdRecordListBean> list;
    /**
     * Overwritten by every successful response; its cpage bounds how far load-more may go.
     */
    VideoWithdrawRecordBean videoWithdrawRecordBean;

    @Override
    protected void initView() {
        StatusBarUtils.with(this)
                .setColor(getResources().getColor(R.color.FA5A55))
                .init()
                .setStatusTextColorAndPaddingTop(true, this);
        initRecycle();
    }

    @Override
    protected void initData() {
        getListData();
    }

    public void initRecycle() {
        list = new ArrayList<>();
        adapter = new VideoWithdrawRecordAdapter(this, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Before any response has arrived this bean is null, so load-more is not limited
                // and just requests the next page.
                if (videoWithdrawRecordBean != null) {
                    // With cpage 3: at pageNo 3 nothing is fetched, while at pageNo 2 the page
                    // becomes 3 and is requested.
                    if (videoWithdrawRecordBean.cpage <= pageNo) {
                        // No request is made on this path, so both indicators are stopped here or
                        // they would keep spinning.
                        smartRefreshLayout.finishLoadmore();
                        smartRefreshLayout.finishRefresh();
                        return;
                    }
                }
                pageNo++;
                getListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                getListData();
            }
        });
    }

    public void getListData() {
        Map<String, Integer> map = new HashMap();
        map.put("page", pageNo);
        // Every request asks for 10 records, so page 2 covers records 11 to 20.
        map.put("size", 10);
        ApiManager.instance.videoWithdrawalLog(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        if (baseBean == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        // Serialising data and reading it back as VideoWithdrawRecordBean gives a
                        // typed object; a null data becomes the JSON "null", which reads back as
                        // null and is caught just below.
                        String string = gson.toJson(baseBean.data);
                        if (StringUtil.isEmpty(string)) {
                            return;
                        }
                        videoWithdrawRecordBean = gson.fromJson(string, VideoWithdrawRecordBean.class);
                        if (videoWithdrawRecordBean == null) {
                            return;
                        }
                        // Only page 1 clears old rows and decides the empty state, so an empty
                        // later page leaves the visible list as it was.
                        if (1 == pageNo) {
                            list.clear();
                            if (videoWithdrawRecordBean.items != null && videoWithdrawRecordBean.items.size() > 0) {
                                noDataLayout.setVisibility(View.GONE);
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                smartRefreshLayout.setVisibility(View.GONE);
                            }
                        }
                        if (videoWithdrawRecordBean.items != null) {
                            list.addAll(videoWithdrawRecordBean.items);
                        }
                        // The indicators are not stopped on this path; onComplete and
                        // onCustomError do that.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.finishRefresh();
                        }
                        // The failed page is asked for again by the next load.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

    @OnClick({R.id.backImg, R.id.toMoney})
    public void onViewClick(View view) {
        // Both bound views share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.toMoney:
                // Posts a ToNewMainActivityEvent carrying MainActivity.INDEX_TASK_PAGE for any
                // subscriber, then closes this screen.
                EventBus.getDefault().post(new EventTags.ToNewMainActivityEvent(MainActivity.INDEX_TASK_PAGE));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int initLayoutResID() {
        // This layout must contain every id bound above, or binding fails.
        return R.layout.activity_withdraw_record;
    }
}
