/*
 * Tests the order tab of MainBranchActivity. order() opens it and waits for a three-category
 * ViewPager. page() finds the ShowOrderTabFragment whose category_id argument matches and waits
 * until its private listLoading flag is false. shownAds() keeps only the dialogs still showing
 * that contain a TextView reading "Ad". The fields a and pager are set by order() or by the test
 * itself, and page() reads a, so one of them must run first. The tests cover category paging and
 * the empty state, the four shortcut links with a configured user and with none, the interstitial
 * on a page change, and page selection through an EventBus event.
 */
package com.selderen.bestinterestvideo;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.selderen.bestinterestvideo.activity.CommentWebViewActivity;
import com.selderen.bestinterestvideo.activity.main.MainBranchActivity;
import com.selderen.bestinterestvideo.constant.SnsConstants;
import com.selderen.bestinterestvideo.debris.DebrisFragment;
import com.selderen.bestinterestvideo.event.EventTags;
import com.selderen.bestinterestvideo.order.ShowOrderFragment;
import com.selderen.bestinterestvideo.order.ShowOrderTabFragment;
import com.selderen.bestinterestvideo.shopping.ShoppingFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderTest extends BranchTabTest {

    /**
     * Shared between the helpers and the test methods, and reassigned by each test.
     */
    MainBranchActivity a;
    ViewPager pager;

    void order() {
        a = open(MainBranchActivity.INDEX_ORDER_PAGE, ShowOrderFragment.class);
        pager = frag(a, ShowOrderFragment.class).getView().findViewById(R.id.viewPager);
        await("the categories", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
    }

    /** The page of this category, once its list has loaded. */
    View page(String category) {
        // A one-slot array lets the polled lambda store its match, because a lambda can only
        // capture effectively final locals. The slot keeps its value across polls.
        ShowOrderTabFragment[] tab = new ShowOrderTabFragment[1];
        await("the page of category " + category, () -> {
            for (ShowOrderTabFragment f : frags(a.getSupportFragmentManager(), ShowOrderTabFragment.class))
                if (category.equals(f.getArguments().getString("category_id")) && f.getView() != null) tab[0] = f;
            // listLoading is a private Boolean read by reflection. The page counts as ready only
            // once a match exists and that flag is false.
            return tab[0] != null && !ReflectionHelpers.<Boolean>getField(tab[0], "listLoading");
        });
        return tab[0].getView();
    }

    List<Dialog> shownAds() {
        // The shown-dialogs list is copied before removeIf filters it. Dialogs that were shown and
        // later dismissed are dropped by the isShowing check.
        List<Dialog> ads = new ArrayList<>(ShadowDialog.getShownDialogs());
        ads.removeIf(d -> !d.isShowing() || views(d.getWindow().getDecorView(), v -> v instanceof TextView && "Ad".equals(((TextView) v).getText().toString())).isEmpty());
        return ads;
    }

    @Test
    public void listsPerCategoryPageAndAnEmptyOneShowsNoData() throws Exception {
        List<Map<String, Object>> posts = AppServer.state.posts;
        // Category 3 is emptied to get the no-data page. The eleven copies of the first post bring
        // the list page 1 loads to 12 in all, as the assertions expect.
        posts.removeIf(p -> "3".equals(p.get("category_id")));
        for (int k = 0; k < 11; k++) {
            // Each copy is a new map with its own content, so the posts are distinct objects and
            // each row text differs.
            Map<String, Object> post = new LinkedHashMap<>(posts.get(0));
            post.put("content", "晒单" + k);
            posts.add(post);
        }
        order();
        RecyclerView list = page("1").findViewById(R.id.recycler);
        assertEquals(10, list.getAdapter().getItemCount());
        row(list, "耳机收到了，音质不错");
        screenshot(a.getWindow().getDecorView(), "order");
        SmartRefreshLayout layout = (SmartRefreshLayout) list.getParent();
        // The refresh layout's private listener is called directly to stand in for pull gestures.
        OnRefreshLoadmoreListener pull = ReflectionHelpers.getField(layout, "listener");
        // a failed load leaves page 2 to scrolling near the end
        loadMoreOffline(layout);
        list.scrollToPosition(9);
        // Scrolling to row 9 loads page 2: 10 rows plus the 2 remaining make 12.
        await("page 2", () -> list.getAdapter().getItemCount() == 12);
        // A further load finds nothing, shows the no-more-data toast and leaves the count at 12.
        pull.onLoadmore(layout);
        toast("暂无更多数据");
        assertEquals(12, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        // A refresh goes back to the first page, so the adapter drops to 10 rows.
        pull.onRefresh(layout);
        await("page 1 again", () -> list.getAdapter().getItemCount() == 10);
        pager.setCurrentItem(1);
        row(page("2").findViewById(R.id.recycler), "杯子很保温");
        pager.setCurrentItem(2);
        View empty = page("3");
        assertEquals(View.VISIBLE, empty.findViewById(R.id.noDataLayout).getVisibility());
        // An empty category shows noDataLayout and hides the whole refresh layout.
        assertEquals(View.GONE, empty.findViewById(R.id.smartRefreshLayout).getVisibility());
        // a post's fragments button: go earn them on the card tab
        pager.setCurrentItem(0);
        // The post's fragments button switches the activity to the card tab, DebrisFragment.
        click(row(page("1").findViewById(R.id.recycler), "耳机收到了，音质不错").findViewById(R.id.btnTv));
        await("the card tab", () -> frag(a, DebrisFragment.class) != null && frag(a, DebrisFragment.class).isVisible());
    }

    @Test
    public void fourShortcutsOpenTheConfiguredPagesOrTheDefaultOnes() {
        a = open(MainBranchActivity.INDEX_SHOPPING_PAGE, ShoppingFragment.class);
        // The test waits for the user config so that the shortcut labels and links come from the
        // server rather than from the defaults.
        await("the user config", () -> a.userConfigBean != null);
        click(a.findViewById(R.id.orderLayout));
        await("the order tab", () -> frag(a, ShowOrderFragment.class) != null && frag(a, ShowOrderFragment.class).isVisible());
        pager = frag(a, ShowOrderFragment.class).getView().findViewById(R.id.viewPager);
        View page = page("1");
        // The layouts, names and want arrays are parallel: index k pairs one shortcut's layout,
        // its label view and its expected title and url.
        int[] layouts = {R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4}, names = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4};
        String[][] want = {{"福利中心", "pages/welfare.html"}, {"晒单有礼", "pages/showorder.html"}, {"每日任务", "pages/tasks.html"}, {"帮助", "pages/help.html"}};
        for (int k = 0; k < 4; k++) {
            assertEquals(want[k][0], ((TextView) page.findViewById(names[k])).getText().toString());
            click(page.findViewById(layouts[k]));
            Intent i = started(a, CommentWebViewActivity.class);
            assertEquals(want[k][1], i.getStringExtra("url"));
            assertEquals(want[k][0], i.getStringExtra("title"));
        }
        // With no user config the second shortcut falls back to SnsConstants.SHOW_ORDER_2 with the
        // title 限时抽奖, not the configured show-order page.
        a.userConfigBean = null;
        click(page.findViewById(R.id.layout2));
        Intent i = started(a, CommentWebViewActivity.class);
        assertEquals(SnsConstants.SHOW_ORDER_2, i.getStringExtra("url"));
        assertEquals("限时抽奖", i.getStringExtra("title"));
    }

    @Test
    public void interstitialShowsWhenAPageBecomesVisible() {
        order();
        page("2");
        // Category 2 is already loaded and settled with the first page showing, and no ad has
        // appeared. The interstitial comes only when page index 1 is selected.
        settle(20);
        assertTrue(shownAds().isEmpty());
        pager.setCurrentItem(1);
        await("the interstitial", () -> shownAds().size() == 1);
        // The server counts one interstitial request for that single page change.
        assertEquals(Integer.valueOf(1), AppServer.state.adverts.get("interstitial"));
    }

    @Test
    public void changePageSelectsTheOrderTabsPage() {
        a = open(MainBranchActivity.INDEX_SHOPPING_PAGE, ShoppingFragment.class);
        // The event asks for the order tab and its sub-page 2. The pager is expected to land on
        // item 2 once its adapter exists.
        EventBus.getDefault().post(new EventTags.ToMainActivityEvent(MainBranchActivity.INDEX_ORDER_PAGE, 2, null));
        await("the order tab", () -> frag(a, ShowOrderFragment.class) != null && frag(a, ShowOrderFragment.class).isVisible());
        pager = frag(a, ShowOrderFragment.class).getView().findViewById(R.id.viewPager);
        await("page 2", () -> pager.getAdapter() != null && pager.getCurrentItem() == 2);
        // The test leaves for the shopping tab and posts again with sub-page 1. The same pager
        // object is then expected on item 1, without reopening the order tab by hand.
        click(a.findViewById(R.id.shoppingLayout));
        EventBus.getDefault().post(new EventTags.ToMainActivityEvent(MainBranchActivity.INDEX_ORDER_PAGE, 1, null));
        await("the order tab again", () -> frag(a, ShowOrderFragment.class).isVisible());
        assertEquals(1, pager.getCurrentItem());
    }
}
