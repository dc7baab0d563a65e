/*
 * Shows the signed-in user's profile page inside MainActivity: avatar, nickname, level, balance
 * and medal counts, plus an image banner and links to web pages. Each onResume calls userInfo,
 * which fetches the profile off the main thread and hands it to setUi on the main thread. setUi
 * refreshes the texts and refills the list the banner adapter reads. loadPages, called from
 * initData, fills the pages map that onPageClick reads its URLs from. Click handlers either open
 * CommentWebViewActivity with a url extra, or clear the stored token and open LoginActivity.
 */
package com.selderen.bestinterestvideo.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.activity.CommentWebViewActivity;
import com.selderen.bestinterestvideo.activity.MainActivity;
import com.selderen.bestinterestvideo.adapter.ImageAdapter;
import com.selderen.bestinterestvideo.advert.BannerAd;
import com.selderen.bestinterestvideo.application.MyApplication;
import com.selderen.bestinterestvideo.base.BaseFragment;
import com.selderen.bestinterestvideo.bean.BannerBean;
import com.selderen.bestinterestvideo.bean.BaseBean;
import com.selderen.bestinterestvideo.bean.UserInfoBean;
import com.selderen.bestinterestvideo.constant.SnsConstants;
import com.selderen.bestinterestvideo.http.ApiInstanceList;
import com.selderen.bestinterestvideo.http.ApiManager;
import com.selderen.bestinterestvideo.http.BaseObserver;
import com.selderen.bestinterestvideo.login.LoginActivity;
import com.selderen.bestinterestvideo.util.DisplayUtil;
import com.selderen.bestinterestvideo.util.IntentUtil;
import com.selderen.bestinterestvideo.util.SharedPreferencedUtils;
import com.selderen.bestinterestvideo.util.StringUtil;
import com.selderen.bestinterestvideo.util.ViewParameterUtil;
import com.selderen.bestinterestvideo.view.CustomCircleImageView;
import com.selderen.bestinterestvideo.view.MyScrollView;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineFragment extends BaseFragment {

    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.headImg)
    CustomCircleImageView headImg;
    @BindView(R.id.numberTv)
    TextView numberTv;
    @BindView(R.id.levelTv)
    TextView levelTv;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.goldTv)
    TextView goldTv;
    @BindView(R.id.silverTv)
    TextView silverTv;
    @BindView(R.id.bronzeTv)
    TextView bronzeTv;
    @BindView(R.id.stateTv)
    TextView stateTv;
    @BindView(R.id.mineBanner)
    Banner mineBanner;
    @BindView(R.id.indicator)
    RectangleIndicator indicator;
    @BindView(R.id.toolSwitch)
    Switch toolSwitch;

    /**
     * Set in onAttach and cleared in onDetach. Banner clicks, page clicks and loadPages use it, so
     * they need the fragment attached.
     */
    MainActivity activity;
    /**
     * Shared by the ImageAdapter and the banner click listener. setUi refills this same list
     * object rather than replacing it, so both keep seeing the current items.
     */
    List<BannerBean> mBannerList = new ArrayList<>();
    BannerAd bannerAd;
    /**
     * Last profile parsed by userInfo. It stays null until a response parses successfully.
     */
    UserInfoBean userInfoBean;


    @Override
    protected int initLayoutResID() {
        return R.layout.fragment_mine;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment can only be hosted by a MainActivity; any other host throws
        // ClassCastException here.
        activity = (MainActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the banner. The null check covers a detach that happens while the views are not
        // bound.
        if (mineBanner != null) {
            mineBanner.destroy();
        }
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    protected void initView() {
        // The banner width comes from ViewParameterUtil with 20 dp converted to pixels. The same
        // 6.6 factor goes to setSingPicWH here and to the ImageAdapter in initBanner, so the view
        // and its images are sized alike.
        int width = ViewParameterUtil.getBannerWidth(activity, DisplayUtil.dp2px(activity, 20));
        ViewParameterUtil.setSingPicWH(mineBanner, width, 6.6);
        initBanner();
        // Turns the switch on every time the view is built.
        toolSwitch.setChecked(true);
    }

    @Override
    protected void initData() {
        loadPages();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets a flag on the application singleton. onDestroyView sets the same flag, so it
        // becomes true as soon as the view is torn down, even if the fragment itself lives on.
        MyApplication.getInstance().destroyView = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyApplication.getInstance().destroyView = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is reloaded on every resume, so returning from login or from a web page
        // shows fresh data.
        userInfo();
    }

    /**
     * Configures the banner over mBannerList, which is empty at first. Items appear only when
     * setUi fills the list and calls setDatas.
     */
    public void initBanner() {
        mineBanner
                .setAdapter(new ImageAdapter(mBannerList, activity, 0, 6.6))
                .setBannerGalleryEffect(0, 5)
                .setIndicator(indicator, false)
                .setIndicatorSelectedColorRes(R.color.white)
                .setIndicatorNormalColorRes(R.color.white_20)
                .setIndicatorWidth(10, 25)
                .setIndicatorSpace(12)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // The size check ignores a click on a position the list no longer has. For
                        // example, if setUi shrank the list from 3 items to 2 while index 2 was
                        // still shown, that click does nothing.
                        if (mBannerList.size() > position) {
                            // Every valid click is reported first. url_type 1 opens the url
                            // through IntentUtil, 2 opens it in CommentWebViewActivity, and any
                            // other value does nothing beyond the report.
                            ApiInstanceList.upEvent("banner", mBannerList.get(position).id);
                            if (1 == mBannerList.get(position).url_type) {
                                IntentUtil.intent(activity, mBannerList.get(position).url);
                            } else if (2 == mBannerList.get(position).url_type) {
                                Intent intent = new Intent(activity, CommentWebViewActivity.class);
                                intent.putExtra("url", mBannerList.get(position).url);
                                startActivity(intent);
                            }
                        }

                    }
                });

    }

    /**
     * Writes to views, so it must run on the main thread; userInfo ensures this through observeOn.
     */
    public void setUi(UserInfoBean userInfoBean) {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.head_default)
                .placeholder(R.mipmap.head_default);
        // Glide shows head_default while loading and when loading fails, so an empty or bad avatar
        // value still leaves a picture.
        Glide.with(context).load(userInfoBean.avatar).apply(options).into(headImg);
        // Texts are built by plain concatenation. For example, level 5 shows as 等级：5 and amount
        // 12.5 as 12.5元.
        numberTv.setText("ID:" + userInfoBean.nick_name);
        levelTv.setText("等级：" + userInfoBean.level);
        levelTv.setVisibility(View.VISIBLE);
        moneyTv.setText(userInfoBean.amount + "元");
        goldTv.setText("x" + userInfoBean.gold);
        silverTv.setText("x" + userInfoBean.silver);
        bronzeTv.setText("x" + userInfoBean.bronze);
        // Clears and refills the list object the adapter holds, then setDatas makes the banner
        // redraw from it.
        mBannerList.clear();
        mBannerList.addAll(userInfoBean.banners);
        mineBanner.setDatas(mBannerList);

        String noLogin = MyApplication.getInstance().noLogin;
        // The label depends on the application's noLogin value. Exactly "1" gives 切换账号 (switch
        // account); null, empty or any other value gives 退出当前账号 (log out of current account).
        if (StringUtil.isEmpty(noLogin) || !noLogin.equals("1")) {
            stateTv.setText("退出当前账号");
        } else {
            stateTv.setText("切换账号");
        }
    }

    public void userInfo() {
        // The request runs on the io scheduler and results arrive on the main thread.
        // bindUntilEvent disposes the subscription when the fragment reaches DESTROY, so a late
        // response does not reach setUi after that.
        ApiManager.instance.videoUserInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean bean) {
                        if (bean == null) return;
                        Gson gson = new Gson();
                        // bean.data is untyped, so it is turned back into JSON and parsed into
                        // UserInfoBean. Each step that yields nothing returns without touching the
                        // UI.
                        String json = gson.toJson(bean.data);
                        if (StringUtil.isEmpty(json)) return;
                        userInfoBean = gson.fromJson(json, UserInfoBean.class);
                        if (userInfoBean == null) return;
                        setUi(userInfoBean);
                    }

                    // Errors are not handled here, so the previously shown texts stay on screen.
                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Dispatches on the clicked view's id. Each web entry opens CommentWebViewActivity with a
     * fixed SnsConstants address in the url extra.
     */
    @OnClick({R.id.exitLayout, R.id.withDrawLayout, R.id.wishLayout, R.id.aboutLayout, R.id.protocolLayout, R.id.privateLayout, R.id.gexingLayout})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.aboutLayout:
                Intent aboutIntent = new Intent(context, CommentWebViewActivity.class);
                aboutIntent.putExtra("url", SnsConstants.ABOUT_US);
                context.startActivity(aboutIntent);
                break;
            // Logout resets the header views, writes an empty token to shared preferences, then
            // opens LoginActivity.
            case R.id.exitLayout:
                headImg.setImageResource(R.mipmap.head_default);
                numberTv.setText("");
                levelTv.setVisibility(View.GONE);
                SharedPreferencedUtils.setString(MyApplication.getInstance(), SharedPreferencedUtils.SYS_TOKEN, "");
                startActivity(new Intent(activity, LoginActivity.class));
                break;
            case R.id.gexingLayout:
                Intent gexingIntent = new Intent(context, CommentWebViewActivity.class);
                gexingIntent.putExtra("url", SnsConstants.GEXING_TUIJIAN);
                context.startActivity(gexingIntent);
                break;
            case R.id.privateLayout:
                Intent privateIntent = new Intent(context, CommentWebViewActivity.class);
                privateIntent.putExtra("url", SnsConstants.USER_PRIVACY);
                context.startActivity(privateIntent);
                break;
            case R.id.protocolLayout:
                Intent protocolIntent = new Intent(context, CommentWebViewActivity.class);
                protocolIntent.putExtra("url", SnsConstants.USER_PROTOCOL);
                context.startActivity(protocolIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Maps page names to URLs, as delivered by loadPages. It is null until that callback delivers
     * a non-null result.
     */
    HashMap<String, String> pages;

    protected void loadPages() {
        ApiInstanceList.pages(activity, new ApiInstanceList.ApiInstanceListCallback() {
            @Override
            public void onCallback(Object o) {
                // A null result returns early, so pages keeps whatever table it held before.
                if (o == null) return;
                pages = (HashMap<String, String>) o;
            }
        }, null);
    }

    @OnClick({R.id.page_desire, R.id.page_cancelAccount, R.id.page_contact})
    public void onPageClick(View v) {
        // Clicks that arrive before the page table has loaded are ignored.
        if (pages == null) return;
        // maps each page button to its key in the loaded page table
        HashMap<Integer, String> hashMap = new HashMap<>();
        hashMap.put(R.id.page_desire, "desire");
        hashMap.put(R.id.page_cancelAccount, "cancelAccount");
        hashMap.put(R.id.page_contact, "contact");
        // Example: page_contact maps to "contact". If the loaded table has no "contact" entry the
        // click does nothing; otherwise that URL is opened in CommentWebViewActivity.
        if (!pages.containsKey(hashMap.get(v.getId()))) {
            return;
        }
        String url = pages.get(hashMap.get(v.getId()));
        Intent intent = new Intent(activity, CommentWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

}
