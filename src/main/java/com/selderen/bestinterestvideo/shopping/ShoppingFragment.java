/*
 * Drives the debris shop screen: a category tab pager, a rotating broadcast ticker, a paged
 * keyword search that falls back to a recommendation list, and the exchange, award and check-in
 * dialogs. initView wires the search box, both lists and the refresh layout. initData then
 * requests categories and the broadcast, and loads the side promotion. Each network call runs
 * through ApiManager on the RxJava io scheduler, delivers on the main thread, is dropped at the
 * DESTROY event, and turns BaseBean.data into a typed bean by a Gson round trip. Search state
 * (keyworks, pageNo, bean, list) is shared by searchResult, the refresh listener and
 * getSearchData, and EventBus links this screen to the host MainBranchActivity and other screens.
 */
package com.selderen.bestinterestvideo.shopping;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.activity.CommentWebViewActivity;
import com.selderen.bestinterestvideo.activity.main.MainBranchActivity;
import com.selderen.bestinterestvideo.adapter.DebrisShoppingAdapter;
import com.selderen.bestinterestvideo.adapter.DebrisShoppingRecommendAdapter;
import com.selderen.bestinterestvideo.adapter.HomeTableViewAdapter;
import com.selderen.bestinterestvideo.base.BaseFragment;
import com.selderen.bestinterestvideo.bean.BaseBean;
import com.selderen.bestinterestvideo.bean.CategorysBean;
import com.selderen.bestinterestvideo.bean.DebrisBroadcastBean;
import com.selderen.bestinterestvideo.bean.DebrisBroadcastListBean;
import com.selderen.bestinterestvideo.bean.ExchangeActivityBean;
import com.selderen.bestinterestvideo.bean.ExchangeActivityListBean;
import com.selderen.bestinterestvideo.bean.ExchangeBean;
import com.selderen.bestinterestvideo.bean.QqcoinsIndexBean;
import com.selderen.bestinterestvideo.bean.TabClassBean;
import com.selderen.bestinterestvideo.bean.TaskInfoBean;
import com.selderen.bestinterestvideo.event.EventTags;
import com.selderen.bestinterestvideo.helper.Callback;
import com.selderen.bestinterestvideo.helper.Task;
import com.selderen.bestinterestvideo.helper.TuiaApi;
import com.selderen.bestinterestvideo.http.ApiInstanceList;
import com.selderen.bestinterestvideo.http.ApiManager;
import com.selderen.bestinterestvideo.http.BaseObserver;
import com.selderen.bestinterestvideo.util.DisplayUtil;
import com.selderen.bestinterestvideo.util.KeyBoardUtils;
import com.selderen.bestinterestvideo.util.ScrollLinearLayoutManager;
import com.selderen.bestinterestvideo.util.SharedPreferencedUtils;
import com.selderen.bestinterestvideo.util.StringUtil;
import com.selderen.bestinterestvideo.util.ToastUtil;
import com.selderen.bestinterestvideo.util.ViewParameterUtil;
import com.selderen.bestinterestvideo.view.MyScrollView;
import com.selderen.bestinterestvideo.view.dialog.DialogClockLottery;
import com.selderen.bestinterestvideo.view.dialog.DialogClockLotteryGet;
import com.selderen.bestinterestvideo.view.dialog.DialogDebrisSurplus;
import com.selderen.bestinterestvideo.view.dialog.DialogPrizeStep;
import com.google.android.material.appbar.AppBarLayout;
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

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Item clicks in both lists branch on the item's status into the same three paths: a shortfall
 * dialog for status 0, an exchange confirmation for status 1, and the award flow for any other
 * status. Many methods first check that the host activity is attached and not finishing or
 * destroyed before they show dialogs or start activities.
 */
public class ShoppingFragment extends BaseFragment {

    /**
     * Host activity, set by the cast in onAttach and set to null again in onDetach. Code that runs
     * after a network reply or a delay re-checks it, because the fragment may have been detached
     * in the meantime.
     */
    MainBranchActivity activity;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.searchCleanImg)
    ImageView searchCleanImg;
    @BindView(R.id.searchRecycler)
    RecyclerView searchRecycler;
    @BindView(R.id.newImg)
    ImageView newImg;
    @BindView(R.id.limitTimeImg)
    ImageView limitTimeImg;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.noDataLayout)
    MyScrollView noDataLayout;
    @BindView(R.id.recommendRecycler)
    RecyclerView recommendRecycler;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.fuliImg)
    ImageView fuliImg;
    @BindView(R.id.fuliTv)
    TextView fuliTv;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    /**
     * Holds one ShoppingTabFragment per category. initTableLayout clears and refills it each time
     * tabs are built.
     */
    List<BaseFragment> mFragments = new ArrayList<>();
    DebrisShoppingAdapter adapter;
    DebrisShoppingRecommendAdapter reAdapter;
    /**
     * Backing list of the search adapter. It is cleared and appended in place, never reassigned
     * after initRecycle, so the adapter keeps seeing the same instance and only needs
     * notifyDataSetChanged.
     */
    List<ExchangeActivityListBean> list;//搜索结果listr
    /**
     * Backing list of the recommendation adapter, used the same way: debrisRecommend replaces its
     * contents in place.
     */
    List<ExchangeActivityListBean> reList;

    /**
     * Trimmed search text. getSearchData sends it under the key "keywork" only when it is
     * non-empty, and the clean button resets it to "".
     */
    String keyworks;
    /**
     * 1-based page number of the search. Load-more increments it before the request, refresh and a
     * new search set it to 1, and a failed request past page 1 steps it back down.
     */
    int pageNo = 1;
    /**
     * Replaced by every successful search reply. onLoadmore compares its cpage with pageNo to
     * decide whether another page exists.
     */
    ExchangeActivityBean bean;//搜索结果分页数据
    /**
     * Last category reply. The check-in click reads its qqcions entry, and qqcoinsIndex copies
     * that entry's image into the dialog data.
     */
    CategorysBean categorysBean;
    /**
     * Created on the first call to showDialogClockLottery and reused after that, so later replies
     * only swap its data through setBean.
     */
    DialogClockLottery clockLotteryDialog;
    /**
     * Makes the guide's onRemoved callback call fragmentSignInfo at most once for this fragment
     * instance.
     */
    boolean removeGuide;

    /**
     * Created in initData with the "HOME_RIGHT" argument. It feeds the side promotion image and
     * handles the fuliLayout click.
     */
    TuiaApi tuiaApi;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainBranchActivity: any other context makes this cast throw
        // ClassCastException. Later code calls its own methods, such as fragmentSignInfo and
        // mysteryboxIndex.
        activity = (MainBranchActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded. It
        // is paired with unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The search listener and both adapters must exist before initData's replies arrive,
        // because those replies write into list, reList and the refresh layout.
        initSearchEt();
        initRecycle();

        int p = 20;
        // Two images sit side by side with three 20 px gaps (left, middle, right). On a 1080 px
        // wide screen each is (1080 - 60) / 2 = 510 px wide.
        int w = (DisplayUtil.getScreenWidthPixels(activity) - p * 3) / 2;
        double h = 2.16;
        // The same width and the 2.16 factor go to both images, so they stay the same size.
        ViewParameterUtil.setSingPicWH(newImg, w, h);
        ViewParameterUtil.setSingPicWH(limitTimeImg, w, h);
    }

    @Override
    protected void initData() {
        // Passing true lets the category reply build the tab pager and, on first visit, the guide.
        // The later refresh from debrisVideoFinishEvent passes false.
        categorys(true);
        debrisBroadcast();

        tuiaApi = new TuiaApi(activity, "HOME_RIGHT");
        // The exposure is reported only when loading succeeded. The image and subtitle are applied
        // only when loading succeeded and an image URL came back, so a failed load leaves fuliImg
        // and fuliTv unchanged.
        tuiaApi.load(new Callback.CallbackBoolean() {
            @Override
            public void Callback(Boolean isOk) {
                super.Callback(isOk);
                if (isOk) {//曝光
                    tuiaApi.exposure();
                }

                TuiaApi.TuiaApiInfo info = tuiaApi.getTuiaApiInfo();
                if (isOk && !StringUtil.isEmptyString(info.imageUrl)) {
                    Glide.with(activity).load(info.imageUrl).into(fuliImg);
                    // The subtitle view is hidden when the text is empty and shown otherwise. The
                    // text is then set in both cases.
                    fuliTv.setVisibility(StringUtil.isEmpty(info.sub_title) ? View.GONE : View.VISIBLE);
                    fuliTv.setText(info.sub_title);
                }
            }
        });
    }

    /**
     * Starts a search when the keyboard's search action fires. Other editor actions are ignored.
     */
    public void initSearchEt(){
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchResult();
                }
                // Returning false does not consume the action, so the editor's default handling
                // still runs after searchResult.
                return false;
            }
        });
    }

    /**
     * Builds the search list and the recommendation list, each with its click listener, and sets
     * the refresh and load-more behaviour that pages through search results.
     */
    public void initRecycle(){
        list = new ArrayList<>();
        adapter = new DebrisShoppingAdapter(activity, list);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        searchRecycler.setLayoutManager(manager);
        searchRecycler.setAdapter(adapter);
        //设置监听
        adapter.setDebrisShoppingListener(new DebrisShoppingAdapter.DebrisShoppingListener() {
            @Override
            public void toCards(ExchangeActivityListBean bean) {
                if (bean == null) {
                    return;
                }
                // Example: status 0 opens DialogDebrisSurplus with type 0, status 1 opens it with
                // type 1 (its confirm button calls exchange), and status 2 or any other value goes
                // to the award flow.
                if (bean.status == 0) {//去看视频
                    debrisInsufficient(0, bean);
                }else if (1 == bean.status){//兑换
                    debrisInsufficient(1, bean);
                }else {//领奖
                    // award_way 1 opens award_uri in the web activity. Any other award_way shows
                    // the picture-step dialog, which later reports the award id.
                    if (1 == bean.award_way) {//跳转h5领奖
                        Intent iWeb = new Intent(activity, CommentWebViewActivity.class);
                        iWeb.putExtra("url", bean.award_uri);
                        startActivity(iWeb);
                    }else {//弹出弹框
                        showPrizeStepDialog(bean.award_pictureList, bean.award_way, bean.award_id);
                    }
                }

                // The click is reported with the item id after the branch runs, whatever the
                // branch was.
                ApiInstanceList.upEvent("FragmentGoodClick", bean.id);//去兑换》物品点击
            }

            @Override
            public void toVideo(ExchangeActivityListBean bean) {
                // Unlike toCards, this handler reads bean.status without a null check first.
                if (bean.status == 0) {//去看视频
                    toDebrisFragmentVideo();
                }else if (1 == bean.status){//兑换
                    debrisInsufficient(1, bean);
                }else {//领奖
                    if (1 == bean.award_way) {//跳转h5领奖
                        Intent iWeb = new Intent(activity, CommentWebViewActivity.class);
                        iWeb.putExtra("url", bean.award_uri);
                        startActivity(iWeb);
                    }else {//弹出弹框
                        showPrizeStepDialog(bean.award_pictureList, bean.award_way, bean.award_id);
                    }
                }

                ApiInstanceList.upEvent("FragmentGoodClick", bean.id);//去兑换》物品点击
            }
        });

        //热门推荐
        reList = new ArrayList<>();
        reAdapter = new DebrisShoppingRecommendAdapter(activity, reList);
        // The recommendation list uses the same three-way dispatch as the search list. Its layout
        // manager has vertical scrolling switched off through setmCanVerticalScroll(false).
        ScrollLinearLayoutManager reMnager = new ScrollLinearLayoutManager(activity);
        reMnager.setOrientation(LinearLayoutManager.VERTICAL);
        reMnager.setmCanVerticalScroll(false);
        recommendRecycler.setLayoutManager(reMnager);
        recommendRecycler.setAdapter(reAdapter);
        //设置监听
        reAdapter.setDebrisShoppingListener(new DebrisShoppingRecommendAdapter.DebrisShoppingListener() {
            @Override
            public void toCards(ExchangeActivityListBean bean) {
                if (bean == null) {
                    return;
                }
                if (bean.status == 0) {//去看视频
                    debrisInsufficient(0, bean);
                }else if (1 == bean.status){//兑换
                    debrisInsufficient(1, bean);
                }else {//领奖
                    if (1 == bean.award_way) {//跳转h5领奖
                        Intent iWeb = new Intent(activity, CommentWebViewActivity.class);
                        iWeb.putExtra("url", bean.award_uri);
                        startActivity(iWeb);
                    }else {//弹出弹框
                        showPrizeStepDialog(bean.award_pictureList, bean.award_way, bean.award_id);
                    }
                }

                ApiInstanceList.upEvent("FragmentGoodClick", bean.id);//去兑换》物品点击
            }

            @Override
            public void toVideo(ExchangeActivityListBean bean) {
                if (bean.status == 0) {//去看视频
                    toDebrisFragmentVideo();
                }else if (1 == bean.status){//兑换
                    debrisInsufficient(1, bean);
                }else {//领奖
                    if (1 == bean.award_way) {//跳转h5领奖
                        Intent iWeb = new Intent(activity, CommentWebViewActivity.class);
                        iWeb.putExtra("url", bean.award_uri);
                        startActivity(iWeb);
                    }else {//弹出弹框
                        showPrizeStepDialog(bean.award_pictureList, bean.award_way, bean.award_id);
                    }
                }

                ApiInstanceList.upEvent("FragmentGoodClick", bean.id);//去兑换》物品点击
            }
        });

        // Refresh reloads from page 1, and load-more asks for the next page. Both indicators are
        // closed by getSearchData's onComplete or onCustomError, or right here when nothing is
        // left to load.
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // With no reply yet (bean null) load-more always proceeds. Example: the last reply
                // had cpage 3 and pageNo is 3, so 3 <= 3 stops here; with pageNo 2 it goes on to
                // request page 3.
                if (bean != null && bean.cpage <= pageNo) {//无更多数据
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                    return;
                }
                // The counter moves before the request. If the request fails, onCustomError moves
                // it back so the same page is asked for again.
                pageNo++;
                getSearchData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes getSearchData's reply clear the list before appending, so a
                // refresh replaces the results instead of extending them.
                pageNo = 1;
                getSearchData();
            }
        });
    }

    /**
     * Fetches the category data. The top layout visibility is always updated. When initTab is true
     * and the activity is alive, it also shows the first-visit guide and rebuilds the tab pager.
     */
    public void categorys(boolean initTab){
        ApiManager.instance.categorys()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean bean) {
                        // Serializing bean.data back to JSON and parsing it as CategorysBean turns
                        // the untyped data into the typed bean. The same round trip appears in
                        // every reply handler below.
                        Gson gson = new Gson();
                        String string = gson.toJson(bean.data);
                        if (StringUtil.isEmpty(string)) {
                            return;
                        }
                        categorysBean = gson.fromJson(string, CategorysBean.class);
                        if (categorysBean == null) {
                            return;
                        }
                        // no_show_ad equal to 1 hides the top layout, and any other value shows
                        // it. This runs before the initTab check, so a refresh with false still
                        // updates it.
                        topLayout.setVisibility(1 == categorysBean.no_show_ad ? View.GONE : View.VISIBLE);
                        // With initTab false the reply only refreshes categorysBean and the top
                        // layout, and the existing tabs and pager are left as they are.
                        if (!initTab || activity == null || activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        // The flag defaults to true when it has never been stored. It is set to
                        // false before the guide is shown, so the guide is requested on the first
                        // qualifying reply only.
                        boolean isFirstUserShoping = SharedPreferencedUtils.getBoolean(activity, SharedPreferencedUtils.FIRST_JOIN_DEBRIS_SHOPPING, true);
                        if (isFirstUserShoping) {//第一次进入碎片商城，显示遮罩引导
                            SharedPreferencedUtils.setBoolean(activity, SharedPreferencedUtils.FIRST_JOIN_DEBRIS_SHOPPING, false);
                            showShopingGuide();
                        }
                        initTableLayout(categorysBean.categorys);
                    }

                    @Override
                    protected void onCustomError(Throwable error) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //初始化TableLayout
    private void initTableLayout(List<TabClassBean> list) {
        // The list is cleared before the empty check, so an empty or null category list leaves
        // mFragments empty and skips the rest, including the navigator setup.
        mFragments.clear();
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ShoppingTabFragment mFragment = ShoppingTabFragment.newInstance(list.get(i).id);
            mFragments.add(mFragment);
        }
        // The adapter uses the child fragment manager, so the tab fragments belong to this
        // fragment rather than to the activity.
        HomeTableViewAdapter mFragmentAdapter = new HomeTableViewAdapter(getChildFragmentManager(), mFragments, list);
        viewPager.removeAllViews();
        viewPager.removeAllViewsInLayout();
        viewPager.setAdapter(mFragmentAdapter);
        // Forwards scroll, selection and state changes from the pager to the MagicIndicator.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // Pivot scroll lets the title bar scroll so the selected title moves toward the center
        // when the titles are wider than the screen.
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows the same list that built the pages, so titles and pages match
                // one for one.
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.home_tab_title);
                final TextView title = commonPagerTitleView.findViewById(R.id.title);
                final View selectIndicatorView = commonPagerTitleView.findViewById(R.id.selectIndicatorView);
                title.setText(list.get(i).name);

                // The title text is measured with its own text size so that the underline view
                // below it gets the exact text width. Example: a title measuring 84 px gets an 84
                // px wide, 3 dp tall bar placed 35 dp from the top.
                Paint paintTmp = new Paint();
                paintTmp.setTextSize(title.getTextSize());
                int w = (int) paintTmp.measureText(title.getText().toString());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w, DisplayUtil.dp2px(activity, 3));
                layoutParams.setMargins(0, DisplayUtil.dp2px(context, 35), 0, 0);
                selectIndicatorView.setLayoutParams(layoutParams);

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected title becomes bold and shows its underline, and
                        // onDeselected reverts both. This is the only selection marker, since
                        // getIndicator returns no indicator.
                        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        selectIndicatorView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        selectIndicatorView.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that page, and the pager's listener
                        // then updates the title bar.
                        viewPager.setCurrentItem(i);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No shared indicator is drawn: each title view carries its own underline instead.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper.bind also connects pager changes to the indicator, in addition to the
        // listener added above.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        //首次默认选中
        viewPager.setCurrentItem(0);
    }

    /**
     * Fetches the broadcast entries and hands their list to setViewFlipperUi.
     */
    public void debrisBroadcast(){
        ApiManager.instance.debrisBroadcast()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean bean) {
                        Gson gson = new Gson();
                        String string = gson.toJson(bean.data);
                        if (StringUtil.isEmpty(string)) {
                            return;
                        }
                        DebrisBroadcastBean debrisBroadcastBean = gson.fromJson(string, DebrisBroadcastBean.class);
                        if (debrisBroadcastBean == null) {
                            return;
                        }
                        setViewFlipperUi(debrisBroadcastBean.list);
                    }

                    @Override
                    protected void onCustomError(Throwable error) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Adds one ticker child per broadcast entry, with the avatar and the description and its
     * highlighted ranges. Flipping starts only when there are at least two entries.
     */
    public void setViewFlipperUi(List<DebrisBroadcastListBean> list){
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        //循环创建ViewFlipper子项
        for (int i = 0; i < list.size(); i++) {
            // Inflating with a null parent lets the ViewFlipper assign the layout parameters when
            // the view is added.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_debris_view_flipper, null);

            ImageView userIcon = view.findViewById(R.id.userIcon);
            TextView describeTv = view.findViewById(R.id.describeTv);

            // An empty avatar hides the icon. Otherwise Glide loads it, with head_default shown
            // while loading and on error.
            if (StringUtil.isEmpty(list.get(i).avatar)) {
                userIcon.setVisibility(View.GONE);
            }else {
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.head_default)
                        .placeholder(R.mipmap.head_default);
                Glide.with(context).load(list.get(i).avatar).apply(options).into(userIcon);
            }

            String describe = list.get(i).desc;
            SpannableString spannableString = new SpannableString(describe);
            int start, end;
            // Each bolds entry is a pair [first, last] of character indexes, with last inclusive.
            // Adding 1 gives the exclusive end the span needs. Example: [2, 4] on "abcdefg" colors
            // "cde", span 2 to 5.
            if (list.get(i).bolds != null && list.get(i).bolds.size() > 0) {
                for (int j = 0; j < list.get(i).bolds.size(); j++) {
                    List<Integer> integerList = list.get(i).bolds.get(j);
                    if (integerList == null) {
                        continue;
                    }

                    start = integerList.get(0);
                    end = integerList.get(1) + 1;
                    // A range ending past the text is skipped instead of passed to setSpan. Only
                    // the end is compared with the length, and a null pair is skipped above.
                    if (describe.length() < end) {
                        continue;
                    }
                    // Applies the R.color.FF3F37 foreground color to the range.
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.FF3F37)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//TextView内指定字符串加颜色
                }
            }
            describeTv.setText(spannableString);


            // New children are appended after any children the flipper already holds.
            viewFlipper.addView(view);
        }

        // With a single entry the child stays still. With two or more, flipping starts now and
        // auto-start is enabled.
        if (2 <= list.size()) {
            viewFlipper.startFlipping();
            viewFlipper.setAutoStart(true);
            viewFlipper.isAutoStart();
        }
    }

    /**
     * status。
     0：去看视频
     1：去兑换
     2：领奖
     * @param type 0:获取碎片不足，1:兑换碎片不足
     */
    public void debrisInsufficient(final int type, final ExchangeActivityListBean bean){
        if (bean == null) {
            return;
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // The dialog gets the item's fragment_type and fragment_number to display. It can be
        // closed only through its own buttons, since touch-outside and back cancel are both
        // disabled.
        final DialogDebrisSurplus dialog = new DialogDebrisSurplus(activity, type, bean.fragment_type, bean.fragment_number);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The transparent window background lets the dialog layout draw its own shape without the
        // default frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        dialog.setDebrisInsufficientListener(new DialogDebrisSurplus.DialogDebrisSurplusListener() {
            @Override
            public void sure() {
                // The confirm button follows type: 1 sends the exchange request, and 0 leads to
                // the video page to earn more.
                if (1 == type) {
                    exchange(bean);
                }else {
                    toDebrisFragmentVideo();
                }
            }
        });
    }

    //碎片商城的“去赚碎片”跳转到碎片福利
    public void toDebrisFragmentVideo(){
        EventBus.getDefault().post(new EventTags.ToMainActivityEvent(MainBranchActivity.INDEX_CARD_PAGE));//切到碎片福利
        // The Handler uses the calling thread's looper, so the delayed runnable runs on the thread
        // that called this method.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new EventTags.DebrisVideoEvent());//碎片福利切到看视频
                    }
                });
            }
        }, 200);
    }

    /**
     * Sends the exchange request for one item, then marks the item as awardable and opens the
     * award flow right away.
     */
    public void exchange(final ExchangeActivityListBean bean){
        if (bean == null) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        // The item's id goes out under the key "fragment_id".
        map.put("fragment_id", bean.id);
        ApiManager.instance.exchange(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean response) {
                        Gson gson = new Gson();
                        String string = gson.toJson(response.data);
                        if (StringUtil.isEmpty(string)) {
                            return;
                        }
                        ExchangeBean exchangeBean = gson.fromJson(string, ExchangeBean.class);
                        if (exchangeBean == null) {
                            return;
                        }

                        //后刷新碎片数
                        EventBus.getDefault().post(new EventTags.DebrisConvertEvent());

                        //没从后台返回内容更新状态，手动处理
                        bean.award_way = exchangeBean.award_way;
                        bean.award_uri = exchangeBean.award_uri;
                        bean.award_id = exchangeBean.award_id;
                        bean.award_status = exchangeBean.award_status;
                        bean.award_pictureList = exchangeBean.award_pictureList;
                        // Setting status 2 sends later clicks on this row to the award branch
                        // instead of the exchange dialog. The award fields copied above are what
                        // that branch reads.
                        bean.status = 2;
                        // Only the search adapter is refreshed here.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }

                        // Uses the fields of the reply, which match what the row now holds:
                        // award_way 1 opens the web page, and any other value shows the
                        // picture-step dialog.
                        if (1 == exchangeBean.award_way) {//跳转h5领奖
                            Intent iWeb = new Intent(activity, CommentWebViewActivity.class);
                            iWeb.putExtra("url", exchangeBean.award_uri);
                            startActivity(iWeb);
                        }else {//弹出弹框
                            showPrizeStepDialog(exchangeBean.award_pictureList, exchangeBean.award_way, exchangeBean.award_id);
                        }
                    }

                    @Override
                    protected void onCustomError(Throwable error) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    
    /**
     * Shows the non-cancelable award step dialog. Its confirm button reports the award id.
     */
    public void showPrizeStepDialog(List<String> awardPictureList, int award_way, String awardId){
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        DialogPrizeStep dialog = new DialogPrizeStep(activity, awardPictureList, award_way, awardId);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        dialog.setPrizeStepListener(new DialogPrizeStep.PrizeStepListener() {
            @Override
            public void sure(String awardId) {
                //调用完成后领奖接口，有没有成功都不影响进程
                award(awardId);
            }
        });
    }

    /**
     * Reports a claimed award. Every result handler is empty, so neither success nor failure
     * changes the screen.
     */
    public void award(String awardId){
        Map<String, String> map = new HashMap<>();
        // The award id goes out under the key "id".
        map.put("id", awardId);
        ApiManager.instance.award(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean bean) {

                    }

                    @Override
                    protected void onCustomError(Throwable error) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the recommendation list. getSearchData calls it when page 1 of a search comes back
     * empty.
     */
    public void debrisRecommend(){
        ApiManager.instance.debrisRecommend()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean bean) {
                        Gson gson = new Gson();
                        String string = gson.toJson(bean.data);
                        if (StringUtil.isEmpty(string)) {
                            return;
                        }
                        ExchangeActivityBean activityBean = gson.fromJson(string, ExchangeActivityBean.class);
                        if (activityBean == null) {
                            return;
                        }

                        // A non-empty recommendation list hides the search results area and shows
                        // noDataLayout. With an empty list the visibility stays as it was, while
                        // reList is still cleared below.
                        if (activityBean.list != null && activityBean.list.size() >= 1) {
                            smartRefreshLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                        reList.clear();
                        if (activityBean.list != null) {
                            reList.addAll(activityBean.list);
                        }
                        reAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onCustomError(Throwable error) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests one page of search results using keyworks and pageNo. Example: a third load-more
     * for "cup" sends keywork=cup, page=4, size=10.
     */
    public void getSearchData(){
        Map<String, Object> map = new HashMap<>();
        if (!StringUtil.isEmpty(keyworks)) {
            map.put("keywork", keyworks);
        }
        map.put("page", pageNo);
        map.put("size", 10);
        ApiManager.instance.debrisActivitylist(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean bean) {
                        if (bean == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        String string = gson.toJson(bean.data);
                        if (StringUtil.isEmpty(string)) {
                            return;
                        }
                        // The reply is stored in the bean field, which load-more reads. The
                        // qualified name is needed because the parameter is also called bean.
                        ShoppingFragment.this.bean = gson.fromJson(string, ExchangeActivityBean.class);
                        if (ShoppingFragment.this.bean == null) {
                            return;
                        }

                        // Page 1 replaces the list. An empty first page asks for recommendations,
                        // and a non-empty one shows the results area and hides noDataLayout.
                        if (pageNo == 1) {
                            list.clear();
                            if (ShoppingFragment.this.bean.list == null || ShoppingFragment.this.bean.list.size() <= 0) {
                                debrisRecommend();
                            }else {
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                noDataLayout.setVisibility(View.GONE);
                            }
                        }

                        // Later pages are appended after earlier ones. A null list adds nothing,
                        // but the adapter is still notified.
                        if (ShoppingFragment.this.bean.list != null) {
                            list.addAll(ShoppingFragment.this.bean.list);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    // On failure the indicators are closed here, since onComplete is not reached
                    // after an error, and the failed page is asked for again by the next load.
                    @Override
                    protected void onCustomError(Throwable error) {
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.finishRefresh();
                        }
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

    /**
     * Reads and trims the search text. Blank input returns before any view or state changes, and
     * keyworks keeps the trimmed value either way.
     */
    public void searchResult(){
        keyworks = searchEt.getText().toString().trim();

        if (StringUtil.isEmpty(keyworks)) {
            return;
        }

        // The clean button appears, and the category area gives way to the results area.
        searchCleanImg.setVisibility(View.VISIBLE);
        coordinatorLayout.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.VISIBLE);

        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            KeyBoardUtils.closeKeyboard(activity);
        }

        // A new search starts from its first page, which replaces the earlier results.
        pageNo = 1;
        getSearchData();
    }

    /**
     * Fetches the check-in progress and shows one of two dialogs. showTost is true only when
     * called after a finished task, so the progress toast appears then and not on the first tap.
     */
    public void qqcoinsIndex(final boolean showTost){
        ApiManager.instance.qqcoinsIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean bean) {
                        if (bean == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        String string = gson.toJson(bean.data);
                        if (StringUtil.isEmpty(string)) {
                            return;
                        }
                        QqcoinsIndexBean qqcoinsBean = gson.fromJson(string, QqcoinsIndexBean.class);
                        if (qqcoinsBean == null) {
                            return;
                        }

                        // The image from the latest category reply, when present, is copied into
                        // the reply before either dialog receives it.
                        if (categorysBean != null && categorysBean.qqcions != null) {
                            qqcoinsBean.picPath = categorysBean.qqcions.image;
                        }

                        // is_complete 1 shows the dialog with a prize to claim, and no toast.
                        // Otherwise the progress dialog is shown, and with showTost a toast
                        // reports either that today's task is done (day_is_complete 1) or that
                        // progress went up by one.
                        if (1 == qqcoinsBean.is_complete) {//连续达到的天数满足，弹框有奖品可领取
                            showDialogClockLotteryGet(qqcoinsBean);
                        } else {//弹框没有奖品可领取
                            showDialogClockLottery(qqcoinsBean);
                            if (showTost) {
                                if (1 == qqcoinsBean.day_is_complete) {
                                    ToastUtil.showToast("今日打卡任务完成，明日继续吧！");
                                }else {
                                    ToastUtil.showToast("打卡进度+1，继续完成打卡吧！");
                                }
                            }
                        }
                    }

                    @Override
                    protected void onCustomError(Throwable error) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows the prize dialog for a finished check-in streak. The dialog is built and styled before
     * the activity check, which therefore only prevents show().
     */
    public void showDialogClockLotteryGet(QqcoinsIndexBean bean){
        DialogClockLotteryGet clockGet = new DialogClockLotteryGet(activity, bean);
        clockGet.setCanceledOnTouchOutside(false);
        clockGet.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        clockGet.show();
        clockGet.setDialogClockGetListener(new DialogClockLotteryGet.DialogClockGetListener() {
            @Override
            public void toReward(String url) {
                // A reward link is opened in the web activity only when it is non-empty.
                if (StringUtil.isEmpty(url)) {
                    return;
                }
                Intent iWeb = new Intent(activity, CommentWebViewActivity.class);
                iWeb.putExtra("url", url);
                startActivity(iWeb);
            }
        });
    }

    /**
     * Shows the check-in progress dialog, reusing one instance. Each call sets the latest data,
     * the styling and the listener again.
     */
    public void showDialogClockLottery(QqcoinsIndexBean qqcoinsBean){
        if (clockLotteryDialog == null) {
            clockLotteryDialog = new DialogClockLottery(activity, qqcoinsBean);
        } else {
            clockLotteryDialog.setBean(qqcoinsBean);
        }
        clockLotteryDialog.setCanceledOnTouchOutside(false);
        clockLotteryDialog.setCancelable(false);
        clockLotteryDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Calling show on a dialog that is already visible is avoided. The check reads activity
        // without a null test.
        if (!clockLotteryDialog.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
            // startAnimation runs only when the dialog has just been shown, not when it was already on
            // screen.
            clockLotteryDialog.show();
            clockLotteryDialog.startAnimation();
        }
        // The listener is replaced on every call, so it always refers to this fragment's current
        // handler methods.
        clockLotteryDialog.setDialogClockListener(new DialogClockLottery.DialogClockListener() {
            @Override
            public void sure(String taskId, int taskType) {
                // A task button passes its id and type to handleTask, which starts the task and
                // later refreshes the progress.
                handleTask(taskId, taskType);
            }

            @Override
            public void toReward(String url) {
                Intent iBanner = new Intent(activity, CommentWebViewActivity.class);
                iBanner.putExtra("url", url);
                startActivity(iBanner);
            }
        });
    }

    /**
     * Starts a check-in task through Task.StartTask. After success it fetches the progress again
     * with the toast enabled, and after failure it toasts the error text.
     */
    public void handleTask(final String taskId, final int taskType) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // Each callback re-checks the activity and posts its work with runOnUiThread, so the view
        // and toast work runs on the main thread.
        Task.StartTask(activity, taskId, taskType, new Task.Callback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The repeated fetch updates the reused progress dialog, or shows the
                        // prize dialog once the streak is complete.
                        qqcoinsIndex(true);
                    }
                });
            }

            @Override
            public void onFailure(final String err, int taskType) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("失败了：" + err);
                    }
                });
            }

            @Override
            public void internaltask(TaskInfoBean bean) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }

    /**
     * Shows a two-page highlight guide over the shop. The rectangles are placed below the app bar,
     * so the work is posted to appBarLayout to run once its height is known after layout.
     */
    public void showShopingGuide(){
        appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                int appBarH = appBarLayout.getHeight();
                int screenW = DisplayUtil.getScreenWidthPixels(activity);

                // The first highlight is a fixed box from 172 dp to 278 dp across, and from 148 dp
                // to 173 dp below the app bar. Example: with density 3 and a 300 px app bar it
                // spans x 516 to 834 and y 744 to 819.
                RectF leftRectF = new RectF(DisplayUtil.dp2px(activity, 172), appBarH + DisplayUtil.dp2px(activity, 148), DisplayUtil.dp2px(activity, 278), appBarH + DisplayUtil.dp2px(activity, 173));
                // The second highlight is measured from the right edge: from 118 dp to 10 dp short
                // of the screen width, and from 210 dp to 241 dp below the app bar.
                RectF rightRectF = new RectF(screenW - DisplayUtil.dp2px(activity, 118), appBarH + DisplayUtil.dp2px(activity, 210), screenW - DisplayUtil.dp2px(activity, 10), appBarH + DisplayUtil.dp2px(activity, 241));
                // With alwaysShow(false), NewbieGuide shows the guide under the "shopingPage"
                // label only once, on top of the first-visit flag set in categorys.
                NewbieGuide.with(ShoppingFragment.this)
                        .setLabel("shopingPage")
                        .setOnGuideChangedListener(new OnGuideChangedListener() {
                            @Override
                            public void onShowed(Controller controller) {
                            }

                            @Override
                            public void onRemoved(Controller controller) {
                                // Removing the guide triggers the host's fragmentSignInfo(false)
                                // call once. Later removals are ignored through removeGuide.
                                if (!removeGuide) {
                                    removeGuide = true;
                                    activity.fragmentSignInfo(false);//遮罩消失，请求获取宝箱奖励
                                }
                            }
                        })
                        .setOnPageChangedListener(new OnPageChangedListener() {
                            @Override
                            public void onPageChanged(int page) {
                            }
                        })
                        .alwaysShow(false)
                        .addGuidePage(GuidePage.newInstance()
                                .addHighLight(leftRectF, HighLight.Shape.ROUND_RECTANGLE, 0, new RelativeGuide(R.layout.view_shopping_guide_1, Gravity.LEFT, -300))
                        )
                        .addGuidePage(GuidePage.newInstance()
                                .addHighLight(rightRectF, HighLight.Shape.ROUND_RECTANGLE, 10, new RelativeGuide(R.layout.view_shopping_guide_2, Gravity.LEFT, -200))
                        )
                        .show();
            }
        });
    }

    /**
     * Delivered on the main thread. It re-fetches categories with initTab false, which updates
     * categorysBean and the top layout without rebuilding the tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void debrisVideoFinishEvent(EventTags.DebrisVideoFinishEvent event) {
        categorys(false);//任务看完，更新tabRecycler视频数量
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration made in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Handles the back, clean, check-in, limited-time and promotion clicks bound through
     * ButterKnife.
     */
    @OnClick({R.id.backTv, R.id.searchCleanImg, R.id.newImg, R.id.limitTimeImg, R.id.fuliLayout})
    public void onViewClick(final View v) {
        switch (v.getId()) {
            case R.id.backTv://返回
                activity.finish();
                break;
            case R.id.searchCleanImg://清空屏显搜索内容
                // Clearing returns the screen to the category area: the text and keyworks are
                // emptied, the clean button is hidden, and both the results and noDataLayout are
                // hidden. pageNo and list keep their values until the next search resets them.
                searchEt.setText("");
                keyworks = "";

                searchCleanImg.setVisibility(View.INVISIBLE);

                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    KeyBoardUtils.closeKeyboard(activity);
                }

                coordinatorLayout.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                break;
            case R.id.newImg://签到
                // Check-in needs the qqcions entry from the category reply. Before that reply
                // arrives, the tap does nothing.
                if (categorysBean == null || categorysBean.qqcions == null) {
                    return;
                }

                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }

                // The tap is reported with the entry's event name and its is_allow value, before
                // the branch. is_allow 1 fetches the progress, and any other value toasts the
                // entry's msg.
                ApiInstanceList.upEvent(categorysBean.qqcions.event, String.valueOf(categorysBean.qqcions.is_allow));
                if (1 == categorysBean.qqcions.is_allow) {//签到
                    qqcoinsIndex(false);//false表示不弹toast
                } else {
                    ToastUtil.showToast(activity, categorysBean.qqcions.msg);//toast提示信息
                }
                break;
            case R.id.limitTimeImg://限时抢购
                // The limited-time tap is handed to the host activity's mysteryboxIndex with true.
                activity.mysteryboxIndex(true);
                break;
            case R.id.fuliLayout:
                // The promotion click is passed to tuiaApi. The callback only calls its super
                // method, so the result does not change this screen.
                tuiaApi.click(new Callback.CallbackBoolean() {
                    @Override
                    public void Callback(Boolean isOK) {
                        super.Callback(isOK);
                    }
                });
                break;
        }
    }

    @Override
    protected int initLayoutResID() {
        // Layout inflated by BaseFragment, which holds every view bound above.
        return R.layout.fragment_shopping;
    }
}
