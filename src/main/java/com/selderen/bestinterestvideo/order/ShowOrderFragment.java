/*
 * Builds one ShowOrderTabFragment per category fetched from the server, with a title strip kept in
 * step with the pager, and lets other screens pick the page over EventBus. initData fetches the
 * categories and hands them to initTableLayout, which creates pages and titles from the same list
 * and binds the strip to the pager. dstPage is shared by both paths. changePage always stores it
 * and moves a bound pager, and initTableLayout ends by moving to it, so a request made before the
 * pages exist is kept.
 */
package com.selderen.bestinterestvideo.order;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.activity.ChangePage;
import com.selderen.bestinterestvideo.adapter.HomeTableViewAdapter;
import com.selderen.bestinterestvideo.base.BaseFragment;
import com.selderen.bestinterestvideo.bean.BaseBean;
import com.selderen.bestinterestvideo.bean.CategorysBean;
import com.selderen.bestinterestvideo.bean.TabClassBean;
import com.selderen.bestinterestvideo.http.ApiManager;
import com.selderen.bestinterestvideo.http.BaseObserver;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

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
 * The order tab: one ShowOrderTabFragment per category, titles in the indicator. ChangePage
 * selects a page; one that arrives before the pages exist is applied when they are built.
 */
public class ShowOrderFragment extends BaseFragment {
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    /**
     * Set by ShowOrderFragment_ViewBinding and nulled by its unbind, so the null checks on it
     * below detect an unbound view.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Stays 0 until a ChangePage arrives, so the first category shows by default.
     */
    int dstPage;

    @Override
    protected int initLayoutResID() {
        return R.layout.fragment_show_order;
    }

    /** Subscribed from the start: MainBranchActivity posts ChangePage before it first adds this tab. */
    public ShowOrderFragment() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Fetched on an io thread and delivered on the main thread because views change; the
        // subscription is disposed when the fragment reaches DESTROY.
        ApiManager.instance.categorys()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean bean) {
                        Gson gson = new Gson();
                        // bean.data is written back to JSON and parsed again as CategorysBean.
                        CategorysBean categorysBean = gson.fromJson(gson.toJson(bean.data), CategorysBean.class);
                        // A response that arrives after unbind, or one without a category list,
                        // builds nothing.
                        if (viewPager != null && categorysBean.categorys != null) {
                            initTableLayout(categorysBean.categorys);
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
     * Title i and page i are both built from element i of the same list.
     */
    private void initTableLayout(final List<TabClassBean> list) {
        List<BaseFragment> fragments = new ArrayList<>();
        for (TabClassBean tab : list) {
            fragments.add(ShowOrderTabFragment.newInstance(tab.id));
        }
        viewPager.setAdapter(new HomeTableViewAdapter(getChildFragmentManager(), fragments, list));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                // No shared indicator is drawn, since getIndicator returns null; each title shows
                // its selection with its own selectIndicatorView and bold text.
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                titleView.setContentView(R.layout.home_tab_title);
                final TextView title = titleView.findViewById(R.id.title);
                final View selectIndicatorView = titleView.findViewById(R.id.selectIndicatorView);
                title.setText(list.get(i).name);
                // onLeave and onEnter are left empty, so a title changes only when a page is
                // selected, not part way through a swipe.
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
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
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moving the pager is enough, because the bind below updates the titles.
                        viewPager.setCurrentItem(i);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Without this binding the strip would not follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // For example, a ChangePage with dstPage 2 received before the data came opens the third
        // category here.
        viewPager.setCurrentItem(dstPage);
    }

    /**
     * Delivery on the main thread lets this method touch the pager directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePage(ChangePage changePage) {
        dstPage = changePage.dstPage;
        if (viewPager != null) {
            viewPager.setCurrentItem(dstPage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in the constructor, so the bus stops delivering to this destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
