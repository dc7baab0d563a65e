/*
 * Shows the user's profile screen. On start it reads a config object from the launching intent,
 * loads an interstitial ad, the help-page URL map, the user profile and a banner ad, then fills
 * the header and carousel from the profile response. Clicks open web pages, log out or close the
 * screen. A seven-day sign-in dialog can start a reward video. When the user returns, onResume
 * asks the ad callback whether the reward was verified before calling the lottery endpoint with
 * the stored unique key. Every network call subscribes on an IO thread, delivers on the main
 * thread and is disposed on DESTROY.
 */
package com.selderen.bestinterestvideo.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.activity.CommentWebViewActivity;
import com.selderen.bestinterestvideo.adapter.ImageAdapter;
import com.selderen.bestinterestvideo.advert.Advert;
import com.selderen.bestinterestvideo.advert.BannerAd;
import com.selderen.bestinterestvideo.advert.BaseAd;
import com.selderen.bestinterestvideo.advert.InterstitialAd;
import com.selderen.bestinterestvideo.advert.RewardAd;
import com.selderen.bestinterestvideo.application.MyApplication;
import com.selderen.bestinterestvideo.base.BaseActivity;
import com.selderen.bestinterestvideo.bean.BannerBean;
import com.selderen.bestinterestvideo.bean.BaseBean;
import com.selderen.bestinterestvideo.bean.OnlineLotteryBean;
import com.selderen.bestinterestvideo.bean.OnlineRewardBean;
import com.selderen.bestinterestvideo.bean.SignInfoBean;
import com.selderen.bestinterestvideo.bean.UniversalListBean;
import com.selderen.bestinterestvideo.bean.UserConfigBean;
import com.selderen.bestinterestvideo.bean.UserInfoBean;
import com.selderen.bestinterestvideo.constant.SnsConstants;
import com.selderen.bestinterestvideo.helper.Callback;
import com.selderen.bestinterestvideo.helper.Interstitial;
import com.selderen.bestinterestvideo.helper.RewardVideo;
import com.selderen.bestinterestvideo.http.ApiInstanceList;
import com.selderen.bestinterestvideo.http.ApiManager;
import com.selderen.bestinterestvideo.http.BaseObserver;
import com.selderen.bestinterestvideo.listener.StateViewNoNetListener;
import com.selderen.bestinterestvideo.login.LoginActivity;
import com.selderen.bestinterestvideo.util.DisplayUtil;
import com.selderen.bestinterestvideo.util.IntentUtil;
import com.selderen.bestinterestvideo.util.NetworkUtils;
import com.selderen.bestinterestvideo.util.SharedPreferencedUtils;
import com.selderen.bestinterestvideo.util.StringUtil;
import com.selderen.bestinterestvideo.util.ToastUtil;
import com.selderen.bestinterestvideo.util.ViewParameterUtil;
import com.selderen.bestinterestvideo.util.statusbar.StatusBarUtils;
import com.selderen.bestinterestvideo.view.CustomCircleImageView;
import com.selderen.bestinterestvideo.view.MyScrollView;
import com.selderen.bestinterestvideo.view.dialog.DialogSevenSign;
import com.selderen.bestinterestvideo.view.stateview.CustomStateView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shehuan.statusview.StatusView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

/**
 * 我的
 */
public class MineActivity extends BaseActivity {
    /**
     * Created in initView over the scroll view so that a no-network state can replace its content;
     * userInfo passes it to CustomStateView, so it must be set before userInfo runs.
     */
    StatusView statusView;

    @BindView(R.id.userIcon)
    CustomCircleImageView userIcon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.describeTv)
    TextView describeTv;
    @BindView(R.id.stateTv)
    TextView stateTv;
    @Override
    protected int initLayoutResID() {
        return R.layout.fragment_mine;
    }
    @BindView(R.id.mineBanner)
    Banner mineBanner;
    @BindView(R.id.indicator)
    RectangleIndicator indicator;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.bannerLayout)
    LinearLayout bannerLayout;
    @BindView(R.id.userConfigImg)
    GifImageView userConfigImg;

    /**
     * Set only when the interstitial load completes with an ad; destroyAd releases it in
     * onDestroy.
     */
    InterstitialAd interstitialAd;
    BannerAd bannerAd;
    /**
     * Backing list handed to the ImageAdapter in initBanner; setUi refills this same object so the
     * click handler indexes exactly the items the carousel shows.
     */
    List<BannerBean> mBannerList = new ArrayList<>();
    @Override
    protected void initView() {
        StatusBarUtils.with(this).init()
                .setStatusTextColorWhite(true,this);
        // Wraps the view with id scrollView so that state pages (such as the no-network view) can
        // be swapped in over it.
        statusView = StatusView.init(this,R.id.scrollView);
        // The banner width is derived from the screen with a 20dp margin, and its height follows
        // the same 6.6 ratio that initBanner passes to the adapter.
        int width = ViewParameterUtil.getBannerWidth(this, DisplayUtil.dp2px(this,20.0F));
        ViewParameterUtil.setSingPicWH(mineBanner,width,6.6);
        initBanner();
        backImg.setVisibility(View.VISIBLE);
        // getSerializableExtra returns null when the extra is absent, so every later use of
        // userConfigBean checks for null first.
        userConfigBean = (UserConfigBean) getIntent().getSerializableExtra("userConfigBean");
        RequestOptions options = new RequestOptions().error(R.mipmap.icon_baoxiang).placeholder(R.mipmap.icon_baoxiang);
        // The gif entry is shown only when the config exists, no_show_ad is 0 and icon4 is
        // present; in every other case it is hidden, so its click case never runs.
        if(userConfigImg!=null&&userConfigBean!=null&&userConfigBean.no_show_ad==0&&userConfigBean.icon4!=null){
            userConfigImg.setVisibility(View.VISIBLE);
            Glide.with(this).load(userConfigBean.icon4.image).apply(options).into(userConfigImg);
        }else {
            userConfigImg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Four independent loads are started; only userInfo touches the header views, and it does
        // so after its response arrives.
        loadAd();
        loadPages();
        userInfo();
        loadBannerAd();
    }

    @Override
    public void onPause() {
        super.onPause();

    }
    /**
     * Set true by the reward ad's onShow; onResume consumes it once the user comes back from the
     * video.
     */
    protected boolean isShowRewardAd;
    /**
     * Unique key given by the dialog's toGet callback and sent to onlineRewardLottery after a
     * verified reward.
     */
    protected String mUnique;
    protected RewardAd.loadGoodRewardAdCallback loadGoodRewardAdCallback;
    @Override
    public void onResume() {
        super.onResume();
        // Verification is asynchronous; the lottery is requested only if the callback reports
        // success, and the flag is cleared on both paths so one shown ad triggers at most one
        // lottery request.
        if(isShowRewardAd && loadGoodRewardAdCallback !=null){
            loadGoodRewardAdCallback.verificationCallback(new Callback() {
                @Override
                public void CallbackVoid() {
                    if (loadGoodRewardAdCallback.isVerificationSuccessful()) {
                        onlineRewardLottery(mUnique);
                    }
                    isShowRewardAd=false;
                }
            });
        } else {
            isShowRewardAd=false;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both ads are released here because the shown code holds them only in fields of this
        // activity.
        destroyAd();
        destroyBannerAd();
    }
    /**
     * Returned by the interstitial's isAllowShow check; nothing in this class sets it to false.
     */
    boolean minePageShow = true;

    /**
     * Page URLs keyed by "desire", "cancelAccount" and "contact"; null until the loadPages
     * callback delivers a map.
     */
    HashMap<String,String> pages;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.viewGroup)
    RelativeLayout viewGroup;

    public void initBanner() {
        // Gallery carousel over mBannerList with a white rectangle indicator; the listener below
        // decides what a tap opens.
        mineBanner.setAdapter(new ImageAdapter(mBannerList,this,0,6.6))
                .setBannerGalleryEffect(0, 5)
                .setIndicator(indicator,false)
                .setIndicatorSelectedColorRes(R.color.white)
                .setIndicatorNormalColorRes(R.color.white_20)
                .setIndicatorWidth(10,25)
                .setIndicatorSpace(12)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // The bounds check guards against a position from before setUi replaced
                        // the list contents.
                        if(mBannerList.size()>position){
                            // Every valid tap logs a "banner" event with the item's id before it
                            // is routed by url_type.
                            ApiInstanceList.upEvent("banner",mBannerList.get(position).id);
                            // url_type 1 is handed to IntentUtil, url_type 2 opens the URL in
                            // CommentWebViewActivity, and any other value is only logged.
                            if(1==mBannerList.get(position).url_type){
                                IntentUtil.intent(MineActivity.this,mBannerList.get(position).url);
                            }else if(2==mBannerList.get(position).url_type){
                                Intent intent = new Intent(MineActivity.this, CommentWebViewActivity.class);
                                intent.putExtra("url",mBannerList.get(position).url);
                                startActivity(intent);
                            }
                        }

                    }
                });
    }
    /**
     * Fills the header from a profile. When noLogin is "1", the account button reads "切换账号"
     * (switch account); otherwise it reads "退出当前账号" (log out of current account).
     */
    public void setUi(UserInfoBean user){
        RequestOptions options = new RequestOptions().error(R.mipmap.head_default).placeholder(R.mipmap.head_default);
        Glide.with(context).load(user.avatar).apply(options).into(userIcon);
        name.setText(user.nick_name);
        describeTv.setVisibility(View.VISIBLE);
        describeTv.setText(user.desc);
        String noLogin = MyApplication.getInstance().noLogin;
        if(!StringUtil.isEmpty(noLogin)&&noLogin.equals("1")) {
           stateTv.setText("切换账号");
        }else {
            stateTv.setText("退出当前账号");
        }
        if(mineBanner!=null){
            // The list is cleared and refilled, not replaced, so the adapter and the click handler
            // keep sharing one list object.
            mBannerList.clear();
            mBannerList.addAll(user.banners);
            mineBanner.setDatas(mBannerList);
        }
    }
    UserInfoBean userInfoBean;
    /**
     * When offline, it shows the network state with a retry that calls userInfo and loadPages
     * again; the request below is still issued either way. Errors and completion are ignored, so
     * the header keeps its layout defaults until a valid profile arrives.
     */
    public void userInfo(){
        if(!NetworkUtils.isConnected(this)){
            CustomStateView.showNetWorkView(statusView, new StateViewNoNetListener() {
                @Override
                public void onRetryNetwork() {
                    userInfo();
                    loadPages();
                }
            });
        }
        ApiManager.instance.userInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean t) {
                        if(t==null){
                            return;
                        }
                        // The response's data field is untyped, so it is serialized back to JSON
                        // and parsed as UserInfoBean; an empty string or a null result leaves the
                        // screen unchanged.
                        Gson gson = new Gson();
                        String json = gson.toJson(t.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        userInfoBean = gson.fromJson(json, UserInfoBean.class);
                        if (userInfoBean == null) {
                            return;
                        }
                        setUi(userInfoBean);
                    }
                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    DialogSevenSign sevenSign;
    /**
     * Releases the interstitial if one was loaded; the field is not cleared afterward.
     */
    protected void destroyAd() {
        if(interstitialAd!=null){
            interstitialAd.destroyAd();
        }
    }
    protected void loadAd() {
        // The ad is loaded into viewGroup. On completion, the ad's show check is tied to
        // minePageShow, the ad is cast to InterstitialAd (the helper is expected to deliver that
        // type) and shown at once; closing it destroys it.
        Interstitial.getInstance().load(this, viewGroup,new Advert.LoadAdvertDataCallback() {
            @Override
            public void onCompleted(BaseAd ad) {
                if(ad==null){
                    return;
                }
                ad.setAdShowVerification(new BaseAd.AdShowVerification() {
                    @Override
                    public boolean isAllowShow() {
                        return minePageShow;
                    }
                });
                interstitialAd = (InterstitialAd) ad;
                interstitialAd.showInterstitialAd();
            }

            @Override
            public void onClose(BaseAd ad) {
                ad.destroyAd();
            }
        });
    }

    protected void loadPages() {
        // Stores the page URL map once it arrives; a null result leaves pages as it was, so the
        // page buttons stay inactive until a load succeeds.
        ApiInstanceList.pages(this, new ApiInstanceList.ApiInstanceListCallback() {
            @Override
            public void onCallback(Object o) {
                if(o==null){
                    return;
                }
                pages = (HashMap<String, String>) o;
            }
        },null);
    }

    @OnClick({R.id.page_contact,R.id.page_desire,R.id.page_cancelAccount})
    public void onPageClick(View view){
        if(pages==null){
            return;
        }
        HashMap<Integer,String> map = new HashMap<>();
        map.put(R.id.page_desire,"desire");
        map.put(R.id.page_cancelAccount,"cancelAccount");
        map.put(R.id.page_contact,"contact");
        if(!pages.containsKey(map.get(view.getId()))){
            return;
        }
        String url = pages.get(map.get(view.getId()));
        Intent intent = new Intent(MineActivity.this, CommentWebViewActivity.class);
        intent.putExtra("url",url);
        startActivity(intent);
    }
    /**
     * Fetches sign-in state and shows the seven-day dialog when today's sign-in is not complete or
     * the caller forces it. For example, day_is_complete of 1 with isCompletely false shows
     * nothing, while isCompletely true shows the dialog regardless. A response without a list is
     * ignored.
     */
    public void fragmentSignInfo(boolean isCompletely){
        ApiManager.instance.fragmentSignInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean t) {
                        Gson gson = new Gson();
                        String json = gson.toJson(t.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        SignInfoBean bean = gson.fromJson(json, SignInfoBean.class);
                        if (bean == null) {
                            return;
                        }
                        if (bean.list == null) {
                            return;
                        }
                        if (1 != bean.day_is_complete || isCompletely) {
                            showDialogSevenSign(bean);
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
     * Builds a dialog that cannot be dismissed by touch or back, with a transparent window. It is
     * shown only while the activity is alive; the listener is attached after show, and
     * online-reward data is requested right away to fill it.
     */
    public void showDialogSevenSign(SignInfoBean bean) {
           sevenSign = new DialogSevenSign(this, bean);
           sevenSign.setCanceledOnTouchOutside(false);
           sevenSign.setCancelable(false);
           sevenSign.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            if(!isFinishing()&&!isDestroyed()){
                sevenSign.show();
                sevenSign.setSevenSignListener(new DialogSevenSign.SevenSignListener() {
                    @Override
                    public void sure(int complete, String task_id, int taskNumber) {
                        // complete equal to 1 means today is already signed, so the toast reads
                        // "今日已签到，明日继续哦" (signed in today, continue tomorrow). Otherwise the task
                        // id and number are wrapped in a UniversalListBean and passed to
                        // handleTask with 3.
                        if (1 == complete) {
                            ToastUtil.showToast(MineActivity.this, "今日已签到，明日继续哦");
                        } else {
                            UniversalListBean universalListBean = new UniversalListBean();
                            universalListBean.task_id = task_id;
                            universalListBean.number = taskNumber;
                            handleTask(universalListBean,3);
                        }
                    }

                    @Override
                    public void cuntdown() {
                        if(sevenSign!=null){
                            onlineRewardIndex(sevenSign);
                        }
                    }

                    @Override
                    public void toGet(String unique) {
                        // The key is stored before the ad loads, because onResume reads it after
                        // the video to claim the reward.
                        mUnique = unique;
                        loadDebrisRewardAd();
                    }

                    @Override
                    public void cancle() {

                    }
                });
                if(sevenSign!=null){
                    onlineRewardIndex(sevenSign);
                }
            }
    }
    /**
     * Shows a loading indicator and resets the flag, then loads an online-reward video. Error and
     * failure callbacks toast the message and hide the loader. onShow marks the ad as shown so
     * that the next onResume runs verification.
     */
    protected void loadDebrisRewardAd(){
        showLoading();
        isShowRewardAd = false;
        loadGoodRewardAdCallback = new RewardAd.loadGoodRewardAdCallback() {

            @Override
            public void onError(String error) {
                ToastUtil.showToast(error);
                Log.d("RewardAd","RewardAd:"+error);
                cancelLoading();
            }

            @Override
            public void onFail(String error) {
                ToastUtil.showToast(error);
                cancelLoading();
            }

            @Override
            public void onShow() {
                isShowRewardAd = true;
                cancelLoading();

            }
        };
        // Uses the OnlineRewardAd type with an empty string argument and the callback kept in a
        // field, so onResume can query its verification later.
        RewardVideo.getInstance().load(MineActivity.this, RewardAd.RewardAdType.OnlineRewardAd,"",loadGoodRewardAdCallback);
    }
    /**
     * The parameter shadows the field of the same name. The parsed OnlineRewardBean is applied
     * only while that dialog is still showing; otherwise the result is dropped.
     */
    public void onlineRewardIndex(DialogSevenSign sevenSign) {
        ApiManager.instance.onlineRewardIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean t) {
                        Gson gson = new Gson();
                        String json = gson.toJson(t.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        OnlineRewardBean onlineRewardBean = gson.fromJson(json, OnlineRewardBean.class);
                        if (onlineRewardBean == null) {
                            return;
                        }
                        if(sevenSign!=null&&sevenSign.isShowing()){
                            sevenSign.setOnlineRewardBean(onlineRewardBean);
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
     * Claims a reward by sending the unique key. The response is a list, and only its first item's
     * title is shown as a toast. Then the dialog's reward data is refreshed. An empty list, an
     * empty title or a finishing activity ends the handler early.
     */
    public void onlineRewardLottery(String unique) {
        Map<String, String> map = new HashMap<>();
        map.put("unique", unique);
        ApiManager.instance.onlineRewardLottery(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean t) {
                        if (t == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        String json = gson.toJson(t.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        // A TypeToken is needed because the data is a JSON array and Gson cannot
                        // infer the List element type otherwise.
                        List<OnlineLotteryBean> onlineLotteryBeanList = gson.fromJson(json, new TypeToken<List<OnlineLotteryBean>>() {
                        }.getType());
                        if (onlineLotteryBeanList == null || onlineLotteryBeanList.size() == 0) {
                            return;
                        }
                        if(isFinishing()||isDestroyed()){
                            return;
                        }
                        if (StringUtil.isEmpty(onlineLotteryBeanList.get(0).title)) {
                            return;
                        }
                        ToastUtil.showToast(MineActivity.this, onlineLotteryBeanList.get(0).title);
                        if (sevenSign != null) {
                            onlineRewardIndex(sevenSign);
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
    public void loadBannerAd(){
        // Uses the fully qualified helper Banner because the carousel class imported above has the
        // same simple name.
        com.selderen.bestinterestvideo.helper.Banner.getInstance().load(this, bannerLayout, new Advert.LoadAdvertDataCallback() {
            @Override
            public void onCompleted(BaseAd ad) {
                if(ad==null){
                    return;
                }
                // Only a BannerAd result is kept and shown, and only then is the container made
                // visible.
                if(ad instanceof  BannerAd){
                    bannerAd = (BannerAd)ad;
                    bannerAd.showBannerAd();
                    bannerLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * The reference is cleared after destroying, so a second call does nothing.
     */
    protected void destroyBannerAd() {
        if(bannerAd!=null){
            bannerAd.destroyAd();
            bannerAd=null;
        }
    }
    UserConfigBean userConfigBean;
    /**
     * Single handler for the listed view ids; an id with no matching case below does nothing.
     */
    @OnClick({2131230830, 2131231046, 2131231487, 2131232149, 2131232148, 2131230741, 2131231459, 2131231444,
            2131232118})
    public void onViewClick(View v){
       switch (v.getId()){
           case R.id.backImg:
                finish();
               break;
           case R.id.exitLayout:
               // Logging out resets the header, stores an empty token and opens LoginActivity;
               // this screen is not finished, so it stays on the back stack.
               userIcon.setImageResource(R.mipmap.head_default);
               name.setText("");
               describeTv.setVisibility(View.GONE);
               SharedPreferencedUtils.setString(MyApplication.getInstance(),SharedPreferencedUtils.SYS_TOKEN,"");
               startActivity(new Intent(this,LoginActivity.class));
               break;
           case R.id.privateLayout:
               // The privacy, protocol and about cases each open a fixed URL constant in
               // CommentWebViewActivity and reuse one intent variable.
               Intent intent = new Intent(context, CommentWebViewActivity.class);
               intent.putExtra("url",SnsConstants.USER_PRIVACY);
               context.startActivity(intent);
               break;
           case R.id.protocolLayout:
               intent = new Intent(context, CommentWebViewActivity.class);
               intent.putExtra("url",SnsConstants.USER_PROTOCOL);
               context.startActivity(intent);
               break;
           case R.id.aboutLayout:
               intent = new Intent(context, CommentWebViewActivity.class);
               intent.putExtra("url",SnsConstants.ABOUT_US);
               context.startActivity(intent);
               break;
           case R.id.userConfigImg:
               // Opens the icon4 URL under the title "福利中心" (welfare center); the checks repeat
               // the conditions from initView except no_show_ad.
               if(userConfigImg!=null&&userConfigBean!=null&&userConfigBean.icon4!=null){
                   intent = new Intent(MineActivity.this, CommentWebViewActivity.class);
                   intent.putExtra("title","福利中心");
                   intent.putExtra("url",userConfigBean.icon4.url);
                   startActivity(intent);
               }
               break;
       }
    }
}
