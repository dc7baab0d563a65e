/*
 * Robolectric tests of the shop tab inside MainBranchActivity and of the consecutive-draw page
 * reached from it, all fed by the in-process AppServer. Each test seeds AppServer.state first
 * where needed, because the fragment loads categories, items and promos as soon as it opens. It
 * then calls shop, which opens the tab and sets the fields a and shop that every other helper
 * reads. firstTab waits until the first category page has rows. Native graphics mode is used so
 * the screenshot calls render real pixels.
 */
package com.selderen.bestinterestvideo;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.openadsdk.PlainAdActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.selderen.bestinterestvideo.activity.CommentWebViewActivity;
import com.selderen.bestinterestvideo.activity.main.MainBranchActivity;
import com.selderen.bestinterestvideo.bean.CategorysBean;
import com.selderen.bestinterestvideo.constant.SnsConstants;
import com.selderen.bestinterestvideo.debris.DebrisFragment;
import com.selderen.bestinterestvideo.event.EventTags;
import com.selderen.bestinterestvideo.http.BaseUrl;
import com.selderen.bestinterestvideo.shopping.ShoppingFragment;
import com.selderen.bestinterestvideo.shopping.ShoppingTabFragment;
import com.selderen.bestinterestvideo.shopping.TenRewardsActivity;
import com.selderen.bestinterestvideo.util.SharedPreferencedUtils;
import com.selderen.bestinterestvideo.view.dialog.DialogBlindBox;
import com.selderen.bestinterestvideo.view.dialog.DialogClockLottery;
import com.selderen.bestinterestvideo.view.dialog.DialogDebrisSurplus;
import com.selderen.bestinterestvideo.view.dialog.DialogPrizeStep;
import com.selderen.bestinterestvideo.view.dialog.DialogSevenSign;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopTest extends BranchTabTest {

    /**
     * Host activity and the shop fragment's root view; both are null until shop() has run.
     */
    MainBranchActivity a;
    View shop;

    /** The shop tab; without the first-visit guide unless asked for. */
    void shop(boolean firstVisit) {
        // Only the plain case writes the flag; for a first visit the stored value is left as it
        // is, so the guide can appear.
        if (!firstVisit) SharedPreferencedUtils.setBoolean(RuntimeEnvironment.getApplication(), SharedPreferencedUtils.FIRST_JOIN_DEBRIS_SHOPPING, false);
        a = open(MainBranchActivity.INDEX_SHOPPING_PAGE, ShoppingFragment.class);
        shop = frag(a, ShoppingFragment.class).getView();
    }

    /** The item list of the first category's page. */
    RecyclerView firstTab() {
        // get(0) is the first ShoppingTabFragment found in the fragment manager; the await
        // guarantees the list is not empty first.
        await("the category pages", () -> !frags(a.getSupportFragmentManager(), ShoppingTabFragment.class).isEmpty());
        RecyclerView list = frags(a.getSupportFragmentManager(), ShoppingTabFragment.class).get(0).getView().findViewById(R.id.recycler);
        // Waits for both adapter items and laid-out children, because row lookups search the
        // attached child views.
        await("the first category's items", () -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    static boolean selected(View title) {
        // A title counts as selected only when both its indicator is visible and its text is bold.
        return title.findViewById(R.id.selectIndicatorView).getVisibility() == View.VISIBLE
                && ((TextView) title.findViewById(R.id.title)).getTypeface().isBold();
    }

    void search(String words) {
        EditText et = shop.findViewById(R.id.searchEt);
        et.setText(words);
        // Sending IME_ACTION_SEARCH goes through the field's editor-action listener, as the
        // keyboard's search key would.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void categoriesBecomeTitlesAndPagesThatFollowEachOther() throws Exception {
        shop(false);
        ViewPager pager = shop.findViewById(R.id.viewPager);
        RecyclerView list = firstTab();
        // The server's three categories give three pager pages and three titles in the same order;
        // each row's button text follows the item's status.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(Arrays.asList("数码", "家居", "美食"), texts(shop.findViewById(R.id.magicIndicator), R.id.title));
        List<View> titles = views(shop.findViewById(R.id.magicIndicator), v -> v instanceof CommonPagerTitleView);
        assertTrue(selected(titles.get(0)) && !selected(titles.get(1)) && !selected(titles.get(2)));
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("看视频得碎片", text(row(list, "蓝牙耳机"), R.id.btnTv));
        assertEquals("去兑换", text(row(list, "充电宝"), R.id.btnTv));
        screenshot(a.getWindow().getDecorView(), "shop");
        // The link works both ways: tapping a title moves the pager, and moving the pager changes
        // which title is selected.
        click(titles.get(2));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(selected(titles.get(2)) && !selected(titles.get(0)));
        pager.setCurrentItem(1);
        assertTrue(selected(titles.get(1)) && !selected(titles.get(2)));
        // The second page's items load separately, so "抱枕" is awaited only once it is shown.
        await("the second category's items", () -> !views(pager, v -> v instanceof TextView && v.isShown() && "抱枕".equals(((TextView) v).getText().toString())).isEmpty());
    }

    @Test
    public void firstVisitGuideHasTwoPagesRemovedByTapsThenSignInIsAsked() throws Exception {
        shop(true);
        ViewGroup content = a.findViewById(android.R.id.content);
        // The guide is added as a second child of the content view. The first tap replaces its
        // text, and the second removes it. Only after that does the seven-day sign-in dialog
        // appear; it is checked to be absent before.
        await("the guide", () -> content.getChildCount() == 2);
        View guide = content.getChildAt(1);
        screenshot(a.getWindow().getDecorView(), "shop-guide");
        withText(guide, "集齐碎片可兑换 →");
        click(guide);
        withText(guide, "点这里去兑换 →");
        assertTrue(views(guide, v -> v instanceof TextView && "集齐碎片可兑换 →".equals(((TextView) v).getText().toString())).isEmpty());
        assertFalse(latestDialog() instanceof DialogSevenSign);
        click(guide);
        assertEquals(1, content.getChildCount());
        dialog(DialogSevenSign.class);
    }

    @Test
    public void tickerShowsExchangesAndFlips() {
        shop(false);
        ViewFlipper flipper = shop.findViewById(R.id.viewFlipper);
        await("the ticker", () -> flipper.getChildCount() == 2);
        CharSequence first = ((TextView) flipper.getChildAt(0).findViewById(R.id.describeTv)).getText();
        assertEquals("小明 刚刚兑换了 蓝牙耳机", first.toString());
        // The first ticker line carries two colour spans over parts of its text.
        assertEquals(2, ((Spanned) first).getSpans(0, first.length(), ForegroundColorSpan.class).length);
        assertEquals("阿花 刚刚兑换了 保温杯", text(flipper.getChildAt(1), R.id.describeTv));
        assertTrue(flipper.isFlipping());
    }

    @Test
    public void promoSlotShowsTheServersPromoAndItsClickIsReportedAndOpensIt() {
        shop(false);
        TextView promo = shop.findViewById(R.id.fuliTv);
        await("the promo", () -> "限时福利".equals(promo.getText().toString()) && promo.isShown());
        await("its exposure", () -> event("tuia_exposure", "HOME_RIGHT"));
        click(shop.findViewById(R.id.fuliLayout));
        // The promo URL is the service base URL plus the page and its slot; the server sees an
        // exposure event before the click and a click event after it.
        assertEquals(BaseUrl.ServiceUrl + "pages/tuia.html?slot=HOME_RIGHT", started(a, CommentWebViewActivity.class).getStringExtra("url"));
        await("its click", () -> event("tuia_click", "HOME_RIGHT"));
    }

    @Test
    public void searchShowsResultsAndAnEmptyOneShowsRecommendations() throws Exception {
        // Ten copies of the first item named with the search word are added. Together with the
        // original "蓝牙耳机", the search matches 11 items: page 1 shows 10, and one load-more adds
        // the 11th.
        for (int k = 0; k < 10; k++) {
            Map<String, Object> item = new LinkedHashMap<>(AppServer.state.items.get(0));
            item.put("name", "耳机" + k);
            AppServer.state.items.add(item);
        }
        shop(false);
        View categories = shop.findViewById(R.id.coordinatorLayout), noData = shop.findViewById(R.id.noDataLayout);
        // The refresh layout is a private field of the fragment; its listener is invoked directly
        // below instead of dragging the list.
        SmartRefreshLayout results = ReflectionHelpers.getField(frag(a, ShoppingFragment.class), "smartRefreshLayout");
        RecyclerView found = shop.findViewById(R.id.searchRecycler), recommended = shop.findViewById(R.id.recommendRecycler);
        // A search of only spaces is ignored: the category view stays and no result list appears.
        search("   ");
        assertEquals(View.VISIBLE, categories.getVisibility());
        assertEquals(View.GONE, results.getVisibility());
        search("耳机");
        assertEquals(View.GONE, categories.getVisibility());
        await("the result", () -> found.getAdapter().getItemCount() == 10 && found.isShown());
        row(found, "蓝牙耳机");
        ReflectionHelpers.<OnRefreshLoadmoreListener>getField(results, "listener").onLoadmore(results);
        await("page 2 of the result", () -> found.getAdapter().getItemCount() == 11);
        // a new keyword starts from its own first page
        search("冰箱");
        // With no match, the empty layout shows four recommended rows, and the result list from
        // the previous word is emptied to 0.
        await("the recommendations", () -> noData.isShown() && recommended.getChildCount() == 4);
        assertEquals(View.GONE, results.getVisibility());
        assertEquals(0, found.getAdapter().getItemCount());
        row(recommended, "蓝牙耳机");
        row(recommended, "充电宝");
        screenshot(a.getWindow().getDecorView(), "shop-recommend");
        // The clear icon empties the field and brings back the category view.
        click(shop.findViewById(R.id.searchCleanImg));
        assertEquals("", text(shop, R.id.searchEt));
        assertEquals(View.VISIBLE, categories.getVisibility());
        assertEquals(View.GONE, noData.getVisibility());
    }

    @Test
    public void itemsActByStatusExchangeSpendsFragmentsAndPrizeIsAwarded() {
        shop(false);
        RecyclerView list = firstTab();
        // status 1, prize by steps: confirm, the server spends 2 bronze, the steps are shown, done claims the award
        click(row(list, "数据线"));
        DialogDebrisSurplus confirm = dialog(DialogDebrisSurplus.class);
        assertEquals("兑换将消耗 2 个铜碎片", text(confirm.getWindow().getDecorView(), R.id.contentTv));
        click(confirm.findViewById(R.id.sureTv));
        DialogPrizeStep steps = dialog(DialogPrizeStep.class);
        // Confirming spends 2 bronze fragments on the server, leaving 3, and writes one exchange
        // record for item "103".
        assertEquals(3, AppServer.state.bronze);
        Map<String, Object> record = AppServer.state.exchanges.get(0);
        assertEquals("103", record.get("item_id"));
        assertEquals("去领奖", text(row(list, "数据线"), R.id.btnTv));
        await("the click event", () -> event("FragmentGoodClick", "103"));
        click(steps.findViewById(R.id.sureTv));
        // The done button of the steps dialog makes the server set the record's award_status to 1.
        await("the award", () -> ((Number) record.get("award_status")).intValue() == 1);
        // status 2 shows the steps again without a new exchange
        click(row(list, "数据线"));
        // A new steps dialog instance is shown, and no second exchange record is made.
        assertTrue(dialog(DialogPrizeStep.class) != steps);
        assertEquals(1, AppServer.state.exchanges.size());
        // status 1, prize on a web page; a refusal from the server (fragments spent meanwhile) changes nothing
        AppServer.state.silver = 0;
        click(row(list, "充电宝").findViewById(R.id.btnTv));
        click(dialog(DialogDebrisSurplus.class).findViewById(R.id.sureTv));
        settle(20);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("去兑换", text(row(list, "充电宝"), R.id.btnTv));
        AppServer.state.silver = 3;
        click(row(list, "充电宝").findViewById(R.id.btnTv));
        click(dialog(DialogDebrisSurplus.class).findViewById(R.id.sureTv));
        assertEquals("pages/award.html?id=102", started(a, CommentWebViewActivity.class).getStringExtra("url"));
        assertEquals(0, AppServer.state.silver);
        // status 0: not enough, go earn fragments on the card tab, where the draw's ad starts
        click(row(list, "蓝牙耳机"));
        DialogDebrisSurplus shortfall = dialog(DialogDebrisSurplus.class);
        assertEquals("碎片不足", text(shortfall.getWindow().getDecorView(), R.id.titleTv));
        click(shortfall.findViewById(R.id.sureTv));
        await("the card tab", () -> frag(a, DebrisFragment.class) != null && frag(a, DebrisFragment.class).isVisible());
        started(a, PlainAdActivity.class);
    }

    @Test
    public void checkInLotteryRunsTheTaskAndCountsIt() {
        shop(false);
        firstTab();
        click(shop.findViewById(R.id.newImg));
        DialogClockLottery lottery = dialog(DialogClockLottery.class);
        // Opening the check-in lottery while it is allowed reports the entry event with value "1".
        await("the entry event", () -> event("QqcoinsEntry", "1"));
        View d = lottery.getWindow().getDecorView();
        assertEquals("今日进度 0/3", text(d, R.id.progressTv));
        click(d.findViewById(R.id.sureTv));
        // One check-in moves today's progress from 0/3 to 1/3 and keeps the dialog open.
        toast("打卡进度+1，继续完成打卡吧！");
        assertEquals("今日进度 1/3", text(d, R.id.progressTv));
        assertTrue(lottery.isShowing());
        // the day's second check-in is a task of its own
        click(d.findViewById(R.id.sureTv));
        await("the second check-in", () -> text(d, R.id.progressTv).equals("今日进度 2/3"));
        // The HashSet counts distinct ids, so 2 shows the second check-in was done as a separate
        // task.
        assertEquals(2, new java.util.HashSet<>(AppServer.state.qcoinDone).size());
        // check-in closed: only its message
        lottery.dismiss();
        // is_allow 0 only reaches the screen after the fragment reloads its categories, which the
        // posted event triggers. The private categorysBean field is polled until it carries the
        // new value.
        AppServer.state.qqcions.put("is_allow", 0);
        EventBus.getDefault().post(new EventTags.DebrisVideoFinishEvent());
        ShoppingFragment f = frag(a, ShoppingFragment.class);
        await("the new categories", () -> ((CategorysBean) ReflectionHelpers.getField(f, "categorysBean")).qqcions.is_allow == 0);
        click(shop.findViewById(R.id.newImg));
        // With check-in closed the tap gives only a toast and an entry event with value "0"; the
        // old dialog stays dismissed.
        toast("Q币打卡暂未开放");
        await("the refused entry event", () -> event("QqcoinsEntry", "0"));
        assertFalse(lottery.isShowing());
    }

    @Test
    public void limitedBlindBoxImageOpensTheBox() {
        shop(false);
        click(shop.findViewById(R.id.limitTimeImg));
        View box = dialog(DialogBlindBox.class).getWindow().getDecorView();
        assertEquals("限时盲盒", text(box, R.id.titleTv));
        // The blind box opened from the limited-time image shows 3 opens left for today.
        assertEquals("今日剩余次数：3", text(box, R.id.surplusTv));
    }

    @Test
    public void tabListLoadsTheNextPageOnLoadMoreAndRefreshesToPageOne() throws Exception {
        // Eight copies with ids 90 to 97 give the first category 13 items: page 1 holds 10 and
        // page 2 the last 3.
        for (int k = 0; k < 8; k++) {
            Map<String, Object> item = new LinkedHashMap<>(AppServer.state.items.get(0));
            item.put("id", "9" + k);
            item.put("name", "耳机" + k);
            AppServer.state.items.add(item);
        }
        shop(false);
        RecyclerView list = firstTab();
        assertEquals(10, list.getAdapter().getItemCount());
        SmartRefreshLayout layout = (SmartRefreshLayout) list.getParent();
        OnRefreshLoadmoreListener pull = ReflectionHelpers.getField(layout, "listener");
        // a failed load leaves page 2 to scrolling near the end
        loadMoreOffline(layout);
        // Row 9 is the last row of page 1; reaching it triggers the load of page 2 that the failed
        // attempt did not deliver.
        list.scrollToPosition(9);
        await("page 2", () -> list.getAdapter().getItemCount() == 13);
        list.scrollToPosition(12);
        await("the last row", () -> !views(list, v -> v instanceof TextView && "耳机7".equals(((TextView) v).getText().toString())).isEmpty());
        // A further load-more finds no page 3, so the count stays at 13.
        pull.onLoadmore(layout);
        settle(20);
        assertEquals(13, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        // Refresh reloads from page 1 and replaces the list, going back to 10 rows.
        pull.onRefresh(layout);
        await("page 1 again", () -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void flowAdsGoIntoTheRowsMarkedAsAds() {
        shop(false);
        RecyclerView list = firstTab();
        // Scrolling brings the "手机支架" row into view; only rows marked as ads get an ad view
        // filled, and the server counts one flow advert request.
        list.scrollBy(0, 200);
        await("the flow ad", () -> ((ViewGroup) row(list, "手机支架").findViewById(R.id.ad_view)).getChildCount() > 0);
        withText(row(list, "手机支架").findViewById(R.id.ad_view), "Ad");
        for (String name : new String[]{"充电宝", "数据线"})
            assertEquals(0, ((ViewGroup) row(list, name).findViewById(R.id.ad_view)).getChildCount());
        assertEquals(Integer.valueOf(1), AppServer.state.adverts.get("flow"));
    }

    @Test
    public void consecutiveDrawPageShowsTheRoundRefusesThenClaimsItsPrizeAndGoesToTheDraw() throws Exception {
        shop(false);
        // Six consecutive days with the last one yesterday, and 1 of 3 draws used today, give 6/7
        // days, a progress of 6 and 2 draws still needed.
        AppServer.State s = today();
        s.tenDays = 6;
        s.tenLastDay = s.day - 1;
        s.drawsUsed = 1;
        // Built as its own activity, separate from a; the tab switch checked at the end happens in
        // a.
        TenRewardsActivity page = Robolectric.buildActivity(TenRewardsActivity.class).setup().get();
        await("the page", () -> text(page, R.id.tv1).equals("连续抽奖领好礼"));
        assertEquals("已连续抽奖 6/7 天", text(page, R.id.lotteryDayTv));
        assertEquals(6, ((ProgressBar) page.findViewById(R.id.progressBar)).getProgress());
        assertEquals("今日已抽卡 1/3 次", text(page, R.id.toDayNumTv));
        assertEquals("今日还差 2 次", text(page, R.id.surplusNumTv));
        assertEquals("蓝牙音箱", text(page.findViewById(R.id.goodsLayout), R.id.nameTv));
        assertEquals(7, ((RecyclerView) page.findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.recommendRecycler)).getAdapter().getItemCount());
        ViewFlipper gains = page.findViewById(R.id.viewFlipper);
        assertEquals(2, gains.getChildCount());
        screenshot(page.getWindow().getDecorView(), "ten-rewards");

        click(page.findViewById(R.id.freeLayout));
        // The free prize is refused until the round is complete, and nothing is claimed.
        toast("再连续抽奖1天才能领取");
        assertEquals(0, s.tenClaimed);
        // today's target reached on the server: a pull to refresh shows the complete round
        s.drawsUsed = 3;
        WithdrawTest.drag(page.findViewById(R.id.smartRefreshLayout), 600);
        await("the complete round", () -> text(page, R.id.lotteryDayTv).equals("已连续抽奖 7/7 天"));
        click(page.findViewById(R.id.freeLayout));
        toast("领取成功");
        // The claim marks the button as claimed, adds the prize as a third entry to the gains
        // ticker, and is counted once on the server.
        await("the claimed prize", () -> text(page, R.id.btnTv).equals("已领取") && gains.getChildCount() == 3);
        assertEquals(1, s.tenClaimed);
        click(page.findViewById(R.id.calendarTv));
        assertEquals(SnsConstants.TEN_REWARDS_CALENDAR, started(page, CommentWebViewActivity.class).getStringExtra("url"));

        click(page.findViewById(R.id.toLotteryLayout));
        // Going to the draw finishes this page; the shop activity switches to the card tab and
        // starts the draw's ad.
        assertTrue(page.isFinishing());
        await("the card tab", () -> frag(a, DebrisFragment.class) != null && frag(a, DebrisFragment.class).isVisible());
        started(a, PlainAdActivity.class);
    }
}
