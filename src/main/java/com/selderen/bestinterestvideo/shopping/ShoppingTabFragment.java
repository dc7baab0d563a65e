/*
 * Shows one category of exchangeable prize items in a paged vertical list and turns taps on an
 * item into a shortage prompt, an exchange request, a prize web page or a prize-steps dialog.
 * newInstance stores the category id in the arguments; initView reads it back and wires the
 * adapter, the refresh layout and the scroll handler, and initData then fetches page 1. Every page
 * load goes through getListData, and it shares pageNo, listLoading and the last response bean with
 * pull-to-refresh, load-more and scroll-triggered paging. Exchange results are written back into
 * the same list items and reported to the main screen through EventBus.
 */
package com.selderen.bestinterestvideo.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.activity.CommentWebViewActivity;
import com.selderen.bestinterestvideo.activity.main.MainBranchActivity;
import com.selderen.bestinterestvideo.adapter.DebrisShoppingAdapter;
import com.selderen.bestinterestvideo.base.BaseFragment;
import com.selderen.bestinterestvideo.bean.BaseBean;
import com.selderen.bestinterestvideo.bean.ExchangeActivityBean;
import com.selderen.bestinterestvideo.bean.ExchangeActivityListBean;
import com.selderen.bestinterestvideo.bean.ExchangeBean;
import com.selderen.bestinterestvideo.event.EventTags;
import com.selderen.bestinterestvideo.helper.FlowBanner;
import com.selderen.bestinterestvideo.http.ApiInstanceList;
import com.selderen.bestinterestvideo.http.ApiManager;
import com.selderen.bestinterestvideo.http.BaseObserver;
import com.selderen.bestinterestvideo.util.StringUtil;
import com.selderen.bestinterestvideo.view.dialog.DialogDebrisSurplus;
import com.selderen.bestinterestvideo.view.dialog.DialogPrizeStep;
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

public class ShoppingTabFragment extends BaseFragment {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;


    /**
     * Backing list shared with the adapter. getListData changes it in place and then notifies the
     * adapter, so it must stay the same instance after initRecycle creates it.
     */
    List<ExchangeActivityListBean> list;
    DebrisShoppingAdapter adapter;

    /**
     * Page number of the last requested page, starting at 1. Load-more paths increment it before
     * requesting, and onCustomError rolls it back when that request fails.
     */
    int pageNo = 1;
    /**
     * Last parsed page response. Its cpage is compared with pageNo to decide whether more pages
     * exist. It is null until the first successful response, so scroll-triggered paging stays off
     * until then.
     */
    ExchangeActivityBean bean;

    /**
     * Category filter sent with every list request, read from the arguments in initView. It stays
     * null when no arguments were set.
     */
    String category_id;

    @Override
    protected int initLayoutResID() {
        return R.layout.fragment_home_tab;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            category_id = bundle.getString("category_id");
        }
        initRecycle();
    }

    @Override
    protected void initData() {
        getListData();
    }

    /**
     * Putting the id into the arguments bundle, rather than a field, lets it be read back in
     * initView when the system re-creates the fragment.
     */
    public static ShoppingTabFragment newInstance(String category_id) {
        ShoppingTabFragment fragment = new ShoppingTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category_id", category_id);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Must run before the first getListData, because it creates the list and adapter that
     * onCustomNext writes to.
     */
    public void initRecycle() {
        list = new ArrayList<>();
        adapter = new DebrisShoppingAdapter(getActivity(), list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        // Both callbacks branch on status. Values 0 and 1 lead to a prompt or the video tab. Any
        // other value is treated as already exchanged, and the prize is opened according to
        // award_way. Each handled tap is also reported as FragmentGoodClick with the item id.
        adapter.setDebrisShoppingListener(new DebrisShoppingAdapter.DebrisShoppingListener() {
            @Override
            public void toCards(ExchangeActivityListBean bean) {
                if (bean == null) return;
                // A type 0 prompt's confirm switches to the card tab. A type 1 prompt's confirm
                // calls exchange for this item (see debrisInsufficient).
                if (bean.status == 0) {
                    //卡片不足，显示提示弹窗
                    debrisInsufficient(0, bean);
                } else if (1 == bean.status) {
                    //数量不够，显示提示弹窗
                    debrisInsufficient(1, bean);
                } else {
                    // award_way 1 opens award_uri in the web view. Every other way shows the steps
                    // dialog, whose confirm calls award.
                    if (1 == bean.award_way) {
                        //已兑换：打开奖品网页
                        Intent intent = new Intent(getActivity(), CommentWebViewActivity.class);
                        intent.putExtra("url", bean.award_uri);
                        startActivity(intent);
                    } else {
                        //已兑换：显示领奖步骤弹窗
                        showPrizeStepDialog(bean.award_pictureList, bean.award_way, bean.award_id);
                    }
                }
                ApiInstanceList.upEvent("FragmentGoodClick", bean.id);
            }

            @Override
            public void toVideo(ExchangeActivityListBean bean) {
                // Unlike toCards, status 0 skips the prompt and goes straight to the card tab and
                // its video event.
                if (bean.status == 0) {
                    //视频:跳转视频
                    toDebrisFragmentVideo();
                } else if (1 == bean.status) {
                    //数量不够，显示提示弹窗
                    debrisInsufficient(1, bean);
                } else {
                    if (1 == bean.award_way) {
                        //已兑换：打开奖品网页
                        Intent intent = new Intent(getActivity(), CommentWebViewActivity.class);
                        intent.putExtra("url", bean.award_uri);
                        startActivity(intent);
                    } else {
                        //已兑换：显示领奖步骤弹窗
                        showPrizeStepDialog(bean.award_pictureList, bean.award_way, bean.award_id);
                    }
                }
                ApiInstanceList.upEvent("FragmentGoodClick", bean.id);
            }
        });
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // cpage is used as the page count. Once pageNo reaches it, both indicators are
                // stopped and no request is made. Example: cpage 3 with pageNo 3 stops here, while
                // pageNo 2 goes on to request page 3.
                if (bean != null && bean.cpage <= pageNo) {
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                    return;
                }
                pageNo++;
                getListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes onCustomNext clear the list, so the fresh first page
                // replaces the old rows instead of being appended.
                pageNo = 1;
                getListData();
            }
        });


        // The handler given here does two jobs for recycler: it starts the next page as the end of
        // the list comes into view, and it chooses and fills the row that holds an ad view.
        FlowBanner flowBanner = new FlowBanner(getActivity(), recycler, 2);
        flowBanner.handle(new FlowBanner.HandleListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int lastVisibleItemPosition) {
                // listLoading blocks a second request while one is in flight. For example, with 20
                // items loaded, this fires once lastVisibleItemPosition is 17 or more and more pages remain.
                if (!listLoading && bean != null && bean.cpage > pageNo && (list.size() - lastVisibleItemPosition) <= 3) {
                    pageNo++;
                    getListData();
                }
            }

            @Override
            public int getAdPosition(int firstCompletelyVisibleItemPosition, int lastCompletelyVisibleItemPosition) {
                // Scans the fully visible rows for an item with is_ad 1. When the last fully
                // visible position is not past the first, the range is widened by two rows.
                // Example: first 4 and last 4 give end 6, which is then clamped to list.size() -
                // 1.
                int end = lastCompletelyVisibleItemPosition > firstCompletelyVisibleItemPosition ? lastCompletelyVisibleItemPosition : lastCompletelyVisibleItemPosition + 2;
                // The clamp keeps list.get inside the list. When the list is empty, end becomes -1
                // and the loop does not run.
                if (end >= list.size()) end = list.size() - 1;
                int first = -1;
                for (int i = firstCompletelyVisibleItemPosition; i <= end; i++) {
                    if (list.get(i).is_ad == 1) {
                        first = i;
                        break;
                    }
                }
                // An ad row counts only when its view holder is bound and its ad_view is still
                // empty. -1 tells the caller no row needs an ad now.
                if (first > -1) {
                    RecyclerView.ViewHolder viewHolder = recycler.findViewHolderForAdapterPosition(first);
                    if (viewHolder == null) {
                        return -1;
                    } else {
                        LinearLayout ad_view = viewHolder.itemView.findViewById(R.id.ad_view);
                        if (ad_view.getChildCount() > 0) {
                            return -1;
                        } else {
                            return first;
                        }
                    }
                }
                return first;
            }

            @Override
            public boolean showAd(int position, FrameLayout adLayout) {
                // Returns false rather than adding a second child when the row is off screen or
                // its ad_view already holds a view.
                if (recycler == null) return false;
                RecyclerView.ViewHolder viewHolder = recycler.findViewHolderForAdapterPosition(position);
                if (viewHolder == null) return false;
                LinearLayout ad_view = viewHolder.itemView.findViewById(R.id.ad_view);
                if (ad_view.getChildCount() > 0) return false;
                ad_view.addView(adLayout);
                return true;
            }

            @Override
            public void onRemove(int position) {

            }

            @Override
            public void onShow(int position) {

            }
        });
    }

    /**
     * Set by getListData and cleared in onCustomError or onComplete.
     */
    protected boolean listLoading = false;

    /**
     * Requests page pageNo, 10 items per page, for category_id. The request runs on the io
     * scheduler, and results are handled on the main thread. bindUntilEvent ends the stream when
     * the fragment reaches DESTROY.
     */
    public void getListData() {
        listLoading = true;
        Map<String, Object> map = new HashMap<>();
        map.put("category_id", category_id);
        map.put("page", pageNo);
        map.put("size", 10);
        ApiManager.instance.debrisActivityHaveadlist(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        if (baseBean == null) return;
                        Gson gson = new Gson();
                        // The untyped data payload is round-tripped through JSON to turn it into
                        // an ExchangeActivityBean. The early returns leave the list untouched, and
                        // onComplete still clears listLoading.
                        String mJson = gson.toJson(baseBean.data);
                        if (StringUtil.isEmpty(mJson)) return;
                        // bean is replaced on every page, so cpage reflects the latest response
                        // for the paging checks.
                        bean = gson.fromJson(mJson, ExchangeActivityBean.class);
                        if (bean == null) return;
                        // On page 1 the list is cleared, and smartRefreshLayout is made visible
                        // only when that page has items. Nothing here hides it again.
                        if (pageNo == 1) {
                            list.clear();
                            if (bean.list != null && bean.list.size() > 0) smartRefreshLayout.setVisibility(View.VISIBLE);
                        }
                        int s = list.size();
                        if (bean.list != null) {
                            list.addAll(bean.list);
                        }
                        int e = list.size();
                        // Example: 10 rows plus a second page of 10 gives s 10 and e 20, so rows
                        // 10 to 19 are notified as inserted.
                        if (s == 0) {
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyItemRangeInserted(s, e - s);
                        }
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
                            pageNo--;
                        }
                        listLoading = false;
                    }

                    @Override
                    public void onComplete() {
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.finishRefresh();
                        }
                        listLoading = false;
                    }
                });
    }


    /**
     * 领奖步骤弹窗
     */
    public void showPrizeStepDialog(List<String> awardPictureList, int award_way, String award_id) {
        // Returns early when the host activity is missing, finishing or destroyed, so no dialog is
        // attached to a window that is going away.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())
            return;
        DialogPrizeStep prizeStepDialog = new DialogPrizeStep(getActivity(), awardPictureList, award_way, award_id);
        // Back presses and outside taps cannot close it; only the dialog's own controls can.
        prizeStepDialog.setCanceledOnTouchOutside(false);
        prizeStepDialog.setCancelable(false);
        Window win = prizeStepDialog.getWindow();
        win.setBackgroundDrawableResource(android.R.color.transparent);
        prizeStepDialog.show();
        // The listener is set after show, and its confirm passes the id the dialog reports to
        // award.
        prizeStepDialog.setPrizeStepListener(new DialogPrizeStep.PrizeStepListener() {
            @Override
            public void sure(String award_id) {
                award(award_id);
            }
        });
    }


    /**
     * 兑换奖品
     */
    public void award(String award_id) {
        // Sends the award id to the award endpoint. All three result callbacks are empty, so
        // neither the list nor any dialog changes because of the outcome.
        Map<String, String> map = new HashMap<>();
        map.put("id", award_id);
        ApiManager.instance.award(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    protected void onCustomNext(BaseBean baseBean) {

                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }
                });
    }

    /**
     * Requests the exchange by the item's id. On a parsed response, it copies the award fields
     * into this same list item, sets status to 2 so later taps take the already-exchanged branch,
     * and then opens the prize at once.
     */
    public void exchange(ExchangeActivityListBean bean) {
        if (bean == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("fragment_id", bean.id);
        ApiManager.instance.exchange(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        Gson gson = new Gson();
                        String mJson = gson.toJson(baseBean.data);
                        if (StringUtil.isEmpty(mJson)) return;
                        ExchangeBean exchangeBean = gson.fromJson(mJson, ExchangeBean.class);
                        if (exchangeBean == null) return;
                        // Posted before the item is updated, so any subscriber hears of the
                        // exchange even if the rest of this method stops early.
                        EventBus.getDefault().post(new EventTags.DebrisConvertEvent());

                        bean.award_way = exchangeBean.award_way;
                        bean.award_uri = exchangeBean.award_uri;
                        bean.award_id = exchangeBean.award_id;
                        bean.award_status = exchangeBean.award_status;
                        bean.award_pictureList = exchangeBean.award_pictureList;
                        bean.status = 2;
                        // A full refresh is used because the item's adapter position is not known
                        // here.
                        if (adapter != null) adapter.notifyDataSetChanged();

                        if (1 == exchangeBean.award_way) {
                            //兑换成功：打开奖品网页
                            Intent intent = new Intent(getActivity(), CommentWebViewActivity.class);
                            intent.putExtra("url", exchangeBean.award_uri);
                            startActivity(intent);
                        } else {
                            //兑换成功：显示领奖步骤弹窗
                            showPrizeStepDialog(exchangeBean.award_pictureList, exchangeBean.award_way, exchangeBean.award_id);
                        }
                    }


                    @Override
                    public void onComplete() {
                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }
                });
    }

    /**
     * 碎片/视频不足弹窗
     */
    public void debrisInsufficient(int type, ExchangeActivityListBean bean) {
        // type 0 is the shortage prompt whose confirm goes to the card tab. type 1 is the prompt
        // whose confirm calls exchange. bean supplies fragment_type and fragment_number to the
        // dialog.
        if (bean == null) return;
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())
            return;
        DialogDebrisSurplus mDialog = new DialogDebrisSurplus(getActivity(), type, bean.fragment_type, bean.fragment_number);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        Window win = mDialog.getWindow();
        win.setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.show();
        mDialog.setDebrisInsufficientListener(new DialogDebrisSurplus.DialogDebrisSurplusListener() {
            @Override
            public void sure() {
                // type and bean are captured by the listener, so the confirm acts on the item that
                // opened the prompt.
                if (1 == type) {
                    exchange(bean);
                } else {
                    //底部tab切换碎片页
                    toDebrisFragmentVideo();
                }
            }
        });
    }

    /**
     * Posts a tab switch to INDEX_CARD_PAGE right away. It then posts DebrisVideoEvent 200 ms
     * later, only if the host activity is still alive at that point.
     */
    public void toDebrisFragmentVideo() {
        //底部tab切换碎片页
        EventBus.getDefault().post(new EventTags.ToMainActivityEvent(MainBranchActivity.INDEX_CARD_PAGE));
        // The Handler uses the looper of the calling thread. runOnUiThread makes sure the video
        // event is posted from the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //视频
                            EventBus.getDefault().post(new EventTags.DebrisVideoEvent());
                        }
                    });
                }
            }
        }, 200);
    }
}
