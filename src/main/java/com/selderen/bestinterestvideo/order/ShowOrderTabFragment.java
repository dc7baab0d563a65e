/*
 * Shows one category's share-order items as a paged list, with pull-to-refresh, load-more and a
 * prefetch that fires near the end of the list. It also puts banner ads inside list rows, shows a
 * back-to-top button after long scrolls, wires four shortcut icons that open web pages, and loads
 * an interstitial ad each time the page becomes visible. Every list load goes through
 * shareordersDebris(), which reads pageNo and category_id and writes back the parsed response, the
 * shared list and the listLoading flag. The refresh listener, the load-more listener and the
 * banner's scroll hook each change pageNo before calling it. A failed request moves pageNo back
 * one page, down to no less than 1.
 */
package com.selderen.bestinterestvideo.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.activity.CommentWebViewActivity;
import com.selderen.bestinterestvideo.activity.main.MainBranchActivity;
import com.selderen.bestinterestvideo.adapter.ShowOrderExchangeAdapter;
import com.selderen.bestinterestvideo.advert.Advert;
import com.selderen.bestinterestvideo.advert.BaseAd;
import com.selderen.bestinterestvideo.advert.InterstitialAd;
import com.selderen.bestinterestvideo.base.BaseFragment;
import com.selderen.bestinterestvideo.bean.BaseBean;
import com.selderen.bestinterestvideo.bean.ShareordersDebris;
import com.selderen.bestinterestvideo.bean.ShareordersDebrisList;
import com.selderen.bestinterestvideo.constant.SnsConstants;
import com.selderen.bestinterestvideo.event.EventTags;
import com.selderen.bestinterestvideo.helper.FlowBanner;
import com.selderen.bestinterestvideo.helper.Interstitial;
import com.selderen.bestinterestvideo.http.ApiManager;
import com.selderen.bestinterestvideo.http.BaseObserver;
import com.selderen.bestinterestvideo.util.StringUtil;
import com.selderen.bestinterestvideo.util.ToastUtil;
import com.selderen.bestinterestvideo.view.CustomCircleImageView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Must be hosted by MainBranchActivity: findViewClick and its click handlers cast getActivity() to
 * that class to read userConfigBean.
 */
public class ShowOrderTabFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.noDataLayout)
    LinearLayout noDataLayout;
    @BindView(R.id.backTopImg)
    ImageView backTopImg;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.img1)
    CustomCircleImageView img1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.img2)
    CustomCircleImageView img2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.img3)
    CustomCircleImageView img3;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.layout4)
    LinearLayout layout4;
    @BindView(R.id.img4)
    CustomCircleImageView img4;
    @BindView(R.id.tv4)
    TextView tv4;


    /**
     * Created once in initRecycle and handed to the adapter there. After that it is only cleared
     * or appended in place, then adapter.notifyDataSetChanged() is called, so the field is never
     * reassigned.
     */
    List<ShareordersDebrisList> list;
    ShowOrderExchangeAdapter adapter;
    /**
     * 1-based page number of the latest request. It is raised before each load-more or prefetch
     * request, set to 1 on refresh, and lowered by one when a request fails while above 1.
     */
    int pageNo = 1;
    /**
     * Holds the latest parsed response and is null until one arrives. When cpage is at most
     * pageNo, both load-more and prefetch treat the list as fully loaded; for example, cpage 3
     * with pageNo 3 stops paging.
     */
    ShareordersDebris shareordersDebris;
    InterstitialAd interstitialAd;
    /**
     * Running sum of vertical scroll deltas in pixels. It drives the back-to-top button and is
     * reset to 0 only when that button is tapped.
     */
    int scrollDistance;
    String category_id;

    /**
     * True while the fragment is visible to the user. The interstitial's isAllowShow check reads
     * it, so an ad that finishes loading after the user has left the page is refused.
     */
    public boolean showOrderPageShow=false;

    @Override
    protected void initView() {
        // category_id comes from the arguments written by newInstance. With no bundle it stays
        // null and is sent as null in every request.
        Bundle bundle = getArguments();
        if (bundle != null) {
            category_id = bundle.getString("category_id");
        }
        initRecycle();
        findViewClick();
    }

    @Override
    protected void initData() {
        shareordersDebris();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //判断fragment是否可见
        if (isVisibleToUser) {
            // Set before loadAd so an ad that completes quickly already sees the page as visible.
            showOrderPageShow=true;
            // Runs on every change to visible, so each return to this page asks for a new
            // interstitial.
            loadAd();

        } else {
            showOrderPageShow=false;
        }
    }


    /**
     * The category id goes into the arguments bundle, not a field, so initView can read it back
     * after the fragment is recreated.
     */
    public static ShowOrderTabFragment newInstance(String category_id) {
        ShowOrderTabFragment fragment = new ShowOrderTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category_id", category_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void initRecycle() {
        list = new ArrayList<>();
        adapter = new ShowOrderExchangeAdapter(getActivity(), list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        // Only the debris callback does anything; a lottery tap with a productId is ignored.
        adapter.setShowOrderHotListener(new ShowOrderExchangeAdapter.ShowOrderHotListener() {
            @Override
            public void debris() {
                //点击碎片拿大奖
                toDebrisFragmentVideo();
            }

            @Override
            public void lottery(String productId) {

            }
        });


        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // If no response has arrived yet, shareordersDebris is null and the check is
                // skipped, so load-more still asks for the next page.
                if (shareordersDebris != null && shareordersDebris.cpage <= pageNo) {
                    ToastUtil.showToast(getActivity(), "暂无更多数据");
                    // Both indicators are finished so the spinner stops whichever gesture started
                    // it.
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                    return;
                }
                pageNo++;
                shareordersDebris();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Rows are not cleared here. onCustomNext clears them when the page-1 response
                // arrives, so the old rows stay on screen until then.
                pageNo = 1;
                shareordersDebris();
            }
        });

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollDistance += dy;
                // With a threshold of 1000, the button appears once the net downward scroll
                // reaches 1000 px and hides again when the user scrolls back above that.
                backTopImg.setVisibility(scrollDistance >= 1000 ? View.VISIBLE : View.GONE);
            }
        });

        new FlowBanner(getActivity(), recycler, 2).handle(new FlowBanner.HandleListener() {
            @Override
            public int getAdPosition(int firstPosition, int lastPosition) {
                // When only one row is visible the window is widened by two rows, then clamped to
                // the last index. For example, first 5, last 5 and size 6 give last 7, clamped to
                // 5. An empty list clamps last to -1, so the loop is skipped and -1 is returned.
                if (lastPosition == firstPosition) {
                    lastPosition += 2;
                }
                if (lastPosition >= list.size()) {
                    lastPosition = list.size() - 1;
                }

                int position = -1;

                // Picks the first row in the window whose is_ad equals 1; later ad rows wait for a
                // later scroll.
                for (int i = firstPosition; i <= lastPosition; i++) {
                    if (list.get(i).is_ad == 1) {
                        position = i;
                        break;
                    }
                }

                //广告已经显示了，就不用显示了
                if (position > -1) {
                    // A row that is not bound to a holder, or whose ad_view already has a child,
                    // is reported as -1 so no second ad is placed.
                    RecyclerView.ViewHolder viewHolder = recycler.findViewHolderForAdapterPosition(position);
                    if (viewHolder == null) {
                        position = -1;
                    } else {
                        LinearLayout layout = viewHolder.itemView.findViewById(R.id.ad_view);
                        if (layout.getChildCount() > 0) {
                            position = -1;
                        }
                    }
                }

                return position;
            }

            @Override
            public void onShow(int position) {
            }

            @Override
            public boolean showAd(int position, FrameLayout frameLayout) {
                // Puts the banner frame into the row's ad_view container. It returns false when
                // the row is off screen or already holds an ad, so the same row is not filled
                // twice.
                RecyclerView.ViewHolder viewHolder = recycler.findViewHolderForAdapterPosition(position);
                if (viewHolder != null) {
                    LinearLayout layout = viewHolder.itemView.findViewById(R.id.ad_view);
                    if (layout.getChildCount() > 0) {
                        return false;
                    }
                    layout.addView(frameLayout);
                    return true;
                }
                return false;
            }

            @Override
            public void onRemove(int position) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int lastVisibleItemPosition) {
                // Prefetch is skipped while a request is in flight, so a burst of scroll events
                // cannot raise pageNo several times.
                if (listLoading) {
                    return;
                }
                // Unlike load-more, prefetch also waits for a first response and stops at the last
                // page without a toast.
                if (shareordersDebris == null || shareordersDebris.cpage <= pageNo) {
                    return;
                }

                // Fires when three or fewer rows remain past the last visible one. For example,
                // size 20 with the last visible row at 17 gives 3, so the next page is requested.
                if (list.size() - lastVisibleItemPosition <= 3) {
                    pageNo++;
                    shareordersDebris();
                }
            }
        });
    }

    /**
     * Set at the start of every request and cleared in onCustomError or onComplete.
     */
    protected boolean listLoading = false;

    /**
     * Every call sends the current pageNo with a page size of 10. The network work runs on the io
     * scheduler, results come back on the main thread, and the subscription is dropped when the
     * fragment reaches DESTROY.
     */
    public void shareordersDebris() {
        listLoading = true;

        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("size", 10);
        map.put("category_id", category_id);
        ApiManager.instance.shareordersHaveadDebris(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean msgBean) {
                        if (msgBean == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        // data is turned back into JSON with Gson and read again as
                        // ShareordersDebris, because BaseBean hands it over untyped.
                        String data = gson.toJson(msgBean.data);
                        // Each early return leaves the list and views as they were; listLoading is
                        // still cleared later in onComplete.
                        if (StringUtil.isEmpty(data)) {
                            return;
                        }
                        // Each response replaces the stored one, so the paging checks always use
                        // the newest cpage.
                        shareordersDebris = gson.fromJson(data, ShareordersDebris.class);
                        if (shareordersDebris == null) {
                            return;
                        }

                        // Only the first page clears old rows and decides between the empty view
                        // and the list. Later pages just append, even when they come back empty.
                        if (1 == pageNo) {
                            list.clear();
                            if (shareordersDebris.list == null || shareordersDebris.list.size() == 0) {
                                noDataLayout.setVisibility(View.VISIBLE);
                                smartRefreshLayout.setVisibility(View.GONE);
                            } else {
                                noDataLayout.setVisibility(View.GONE);
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        if (shareordersDebris.list != null) {
                            list.addAll(shareordersDebris.list);
                        }
                        // A full reload of the adapter, not a ranged insert; this also drops any
                        // ad views placed in rows.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.finishRefresh();
                        }
                        // The failed page is asked for again by the next load, and a network
                        // error never reaches onComplete, so paging is freed here too.
                        if (pageNo > 1) {
                            // Page 1 is never lowered, so a failed refresh retries page 1.
                            pageNo--;
                        }
                        listLoading = false;
                    }

                    @Override
                    public void onComplete() {
                        // Stops the indicator that started this request; onCustomError does the
                        // same on failure.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.finishRefresh();
                        }
                        listLoading = false;
                    }
                });
    }


    /**
     * Posts ToMainActivityEvent(INDEX_CARD_PAGE) at once. DebrisVideoEvent follows 200 ms later, and only if the
     * activity is still alive then.
     */
    public void toDebrisFragmentVideo() {
        // The card page is switched first, and the video event comes later, so its listener can be
        // ready when the event arrives.
        EventBus.getDefault().post(new EventTags.ToMainActivityEvent(MainBranchActivity.INDEX_CARD_PAGE));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 200 ms the fragment may be detached or its activity closing, and in that
                // case the second event is not posted.
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                // runOnUiThread posts the event on the UI thread even if the handler's looper
                // belongs to another thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new EventTags.DebrisVideoEvent());
                    }
                });
            }
        }, 200);
    }

    @OnClick(R.id.backTopImg)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.backTopImg:
                if (recycler != null) {
                    // The jump has no animation, and scrollDistance is zeroed by hand so the 1000
                    // px threshold counts from the top again.
                    recycler.scrollToPosition(0);
                    scrollDistance = 0;
                }
                break;
            default:
                break;
        }
    }

    public void findViewClick() {
        // Labels and images are set only if MainBranchActivity already holds
        // userConfigBean.showorder when the view is built. Otherwise the layout's default label
        // and image stay.
        if (getActivity() != null && !getActivity().isDestroyed() && (((MainBranchActivity) getActivity()).userConfigBean != null)) {
            if (((MainBranchActivity) getActivity()).userConfigBean.showorder != null) {
                tv1.setText(((MainBranchActivity) getActivity()).userConfigBean.showorder.icon1.name);
                Glide.with(this).load(((MainBranchActivity) getActivity()).userConfigBean.showorder.icon1.image).into(img1);
            }
        }

        // The config is read again on each click, so a config loaded after setup still picks the
        // url and title. Without it, a fixed SnsConstants url and title are used.
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null && !getActivity().isDestroyed()) {
                    if (((MainBranchActivity) getActivity()).userConfigBean != null && ((MainBranchActivity) getActivity()).userConfigBean.showorder != null) {
                        Intent intent = new Intent(getActivity(), CommentWebViewActivity.class);
                        intent.putExtra("url", ((MainBranchActivity) getActivity()).userConfigBean.showorder.icon1.url);
                        intent.putExtra("title", ((MainBranchActivity) getActivity()).userConfigBean.showorder.icon1.name);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), CommentWebViewActivity.class);
                        intent.putExtra("url", SnsConstants.SHOW_ORDER_1);
                        intent.putExtra("title", "欧气福利");
                        startActivity(intent);
                    }
                }
            }
        });

        // The second shortcut uses the same steps as the first, with icon2 and SHOW_ORDER_2.
        if (getActivity() != null && !getActivity().isDestroyed() && (((MainBranchActivity) getActivity()).userConfigBean != null)) {
            if (((MainBranchActivity) getActivity()).userConfigBean.showorder != null) {
                tv2.setText(((MainBranchActivity) getActivity()).userConfigBean.showorder.icon2.name);
                Glide.with(this).load(((MainBranchActivity) getActivity()).userConfigBean.showorder.icon2.image).into(img2);
            }
        }

        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null && !getActivity().isDestroyed()) {
                    if (((MainBranchActivity) getActivity()).userConfigBean != null && ((MainBranchActivity) getActivity()).userConfigBean.showorder != null) {
                        Intent intent = new Intent(getActivity(), CommentWebViewActivity.class);
                        intent.putExtra("url", ((MainBranchActivity) getActivity()).userConfigBean.showorder.icon2.url);
                        intent.putExtra("title", ((MainBranchActivity) getActivity()).userConfigBean.showorder.icon2.name);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), CommentWebViewActivity.class);
                        intent.putExtra("url", SnsConstants.SHOW_ORDER_2);
                        intent.putExtra("title", "限时抽奖");
                        startActivity(intent);
                    }
                }
            }
        });

        // The third shortcut uses the same steps, with icon3 and SHOW_ORDER_3.
        if (getActivity() != null && !getActivity().isDestroyed() && (((MainBranchActivity) getActivity()).userConfigBean != null)) {
            if (((MainBranchActivity) getActivity()).userConfigBean.showorder != null) {
                tv3.setText(((MainBranchActivity) getActivity()).userConfigBean.showorder.icon3.name);
                Glide.with(this).load(((MainBranchActivity) getActivity()).userConfigBean.showorder.icon3.image).into(img3);
            }
        }

        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null && !getActivity().isDestroyed()) {
                    if (((MainBranchActivity) getActivity()).userConfigBean != null && ((MainBranchActivity) getActivity()).userConfigBean.showorder != null) {
                        Intent intent = new Intent(getActivity(), CommentWebViewActivity.class);
                        intent.putExtra("url", ((MainBranchActivity) getActivity()).userConfigBean.showorder.icon3.url);
                        intent.putExtra("title", ((MainBranchActivity) getActivity()).userConfigBean.showorder.icon3.name);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), CommentWebViewActivity.class);
                        intent.putExtra("url", SnsConstants.SHOW_ORDER_3);
                        intent.putExtra("title", "今日红包");
                        startActivity(intent);
                    }
                }
            }
        });

        // The fourth shortcut uses the same steps, with icon4 and SHOW_ORDER_4.
        if (getActivity() != null && !getActivity().isDestroyed() && (((MainBranchActivity) getActivity()).userConfigBean != null)) {
            if (((MainBranchActivity) getActivity()).userConfigBean.showorder != null) {
                tv4.setText(((MainBranchActivity) getActivity()).userConfigBean.showorder.icon4.name);
                Glide.with(this).load(((MainBranchActivity) getActivity()).userConfigBean.showorder.icon4.image).into(img4);
            }
        }

        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null && !getActivity().isDestroyed()) {
                    if (((MainBranchActivity) getActivity()).userConfigBean != null && ((MainBranchActivity) getActivity()).userConfigBean.showorder != null) {
                        Intent intent = new Intent(getActivity(), CommentWebViewActivity.class);
                        intent.putExtra("url", ((MainBranchActivity) getActivity()).userConfigBean.showorder.icon4.url);
                        intent.putExtra("title", ((MainBranchActivity) getActivity()).userConfigBean.showorder.icon4.name);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), CommentWebViewActivity.class);
                        intent.putExtra("url", SnsConstants.SHOW_ORDER_4);
                        intent.putExtra("title", "戳我抽奖");
                        startActivity(intent);
                    }
                }
            }
        });
    }


    /**
     * Frees only the interstitial this fragment holds. It is called both before a new ad replaces
     * it and when the view is destroyed.
     */
    protected void destroyAd() {
        if (interstitialAd != null) {
            interstitialAd.destroyAd();
        }
    }

    protected void loadAd() {
        // The Interstitial singleton loads into this fragment's root view. Each completed load
        // replaces the ad held before it.
        Interstitial.getInstance().load(getActivity(), (ViewGroup) rootView, new Advert.LoadAdvertDataCallback() {
            @Override
            public void onCompleted(BaseAd baseAd) {
                // A load that produced no ad leaves the earlier interstitial in place.
                if (baseAd == null) {
                    return;
                }

                // The check is attached before the ad is shown, so showing depends on the page
                // still being visible at that moment.
                baseAd.setAdShowVerification(new BaseAd.AdShowVerification() {
                    @Override
                    public boolean isAllowShow() {
                        return showOrderPageShow;
                    }
                });
                // The interstitial of an earlier load is released before its reference is replaced.
                destroyAd();
                interstitialAd = (InterstitialAd) baseAd;
                // The ad is set to show itself and is also asked to show right away.
                interstitialAd.setAutoShowAd(true);
                interstitialAd.showInterstitialAd();
            }

            @Override
            public void onClose(BaseAd baseAd) {
                // The closed ad is freed through the reference passed to the callback.
                baseAd.destroyAd();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the interstitial together with the view, because the ad was loaded into
        // rootView.
        destroyAd();
    }

    @Override
    protected int initLayoutResID() {
        // The layout holds every view bound above; each @BindView id must exist in it.
        return R.layout.fragment_show_order_tab;
    }
}
