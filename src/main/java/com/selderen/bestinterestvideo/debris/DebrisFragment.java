/*
 * Runs a screen where the user spends draws to win gold, silver and bronze debris pieces or luck
 * value, and trades pieces for prizes. initData fetches the piece counts and the exchange
 * broadcast list, then loads a banner ad. A tap goes to toGetNum, which either asks for the draw
 * count at once or loads a reward video whose verification, started in onStart or onResume on
 * return, then asks for the count. A positive count runs toGetDebris: it requests the drawn
 * pieces, shows an interstitial, plays a spin animation and posts delayed handler messages that
 * vibrate at 3 s and open the result screen at 3.5 s. EventBus events from other screens feed the
 * same flow, sharing treasureBoxBeans, debrisInfoBean and the reward-ad flags.
 */
package com.selderen.bestinterestvideo.debris;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.activity.CommentWebViewActivity;
import com.selderen.bestinterestvideo.activity.main.MainBranchActivity;
import com.selderen.bestinterestvideo.advert.Advert;
import com.selderen.bestinterestvideo.advert.BannerAd;
import com.selderen.bestinterestvideo.advert.BaseAd;
import com.selderen.bestinterestvideo.advert.InterstitialAd;
import com.selderen.bestinterestvideo.advert.RewardAd;
import com.selderen.bestinterestvideo.base.BaseFragment;
import com.selderen.bestinterestvideo.bean.BaseBean;
import com.selderen.bestinterestvideo.bean.DebrisBroadcastBean;
import com.selderen.bestinterestvideo.bean.DebrisBroadcastListBean;
import com.selderen.bestinterestvideo.bean.DebrisInfoBean;
import com.selderen.bestinterestvideo.bean.ExchangeBean;
import com.selderen.bestinterestvideo.bean.LuckyDrawNumberBean;
import com.selderen.bestinterestvideo.bean.TreasureBoxBean;
import com.selderen.bestinterestvideo.constant.SnsConstants;
import com.selderen.bestinterestvideo.event.EventTags;
import com.selderen.bestinterestvideo.helper.Banner;
import com.selderen.bestinterestvideo.helper.Callback;
import com.selderen.bestinterestvideo.helper.Interstitial;
import com.selderen.bestinterestvideo.helper.RewardVideo;
import com.selderen.bestinterestvideo.http.ApiInstanceList;
import com.selderen.bestinterestvideo.http.ApiManager;
import com.selderen.bestinterestvideo.http.BaseObserver;
import com.selderen.bestinterestvideo.points.PointsActivity;
import com.selderen.bestinterestvideo.util.SharedPreferencedUtils;
import com.selderen.bestinterestvideo.util.StringUtil;
import com.selderen.bestinterestvideo.util.ToastUtil;
import com.selderen.bestinterestvideo.util.VibratorUtil;
import com.selderen.bestinterestvideo.view.RadiuImageView;
import com.selderen.bestinterestvideo.view.dialog.DialogDebrisActivityRule;
import com.selderen.bestinterestvideo.view.dialog.DialogDebrisRewards;
import com.selderen.bestinterestvideo.view.dialog.DialogPrizeStep;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DebrisFragment extends BaseFragment {
    @BindView(R.id.silverImg)
    ImageView silverImg;
    @BindView(R.id.goldImg)
    ImageView goldImg;
    @BindView(R.id.bronzeImg)
    ImageView bronzeImg;
    @BindView(R.id.silverTv)
    TextView silverTv;
    @BindView(R.id.goldTv)
    TextView goldTv;
    @BindView(R.id.bronzeTv)
    TextView bronzeTv;
    @BindView(R.id.toPointImg)
    ImageView toPointImg;
    @BindView(R.id.luckyvalueTv)
    TextView luckyvalueTv;
    @BindView(R.id.isLuckyvalueLayout)
    LinearLayout isLuckyvalueLayout;
    @BindView(R.id.describeTv)
    TextView describeTv;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.bannerLayout)
    LinearLayout bannerLayout;
    @BindView(R.id.spaceLayout)
    LinearLayout spaceLayout;
    @BindView(R.id.creationImg)
    LottieAnimationView creationImg;
    @BindView(R.id.luckyvalueImg)
    ImageView luckyvalueImg;
    @BindView(R.id.getNumTv)
    TextView getNumTv;
    @BindView(R.id.getNumShouzhi)
    ImageView getNumShouzhi;
    @BindView(R.id.ruleTv)
    TextView ruleTv;

    /**
     * Set in onAttach by casting the context, so the host must be a MainBranchActivity or
     * attaching throws ClassCastException; cleared in onDetach, which is why dialogs and
     * navigation check it for null first.
     */
    MainBranchActivity activity;

    /**
     * Latest server copy of counts and flags, null until the first successful myDebrisInfo reply;
     * toGetNum and debrisVideoEvent treat null as "show the video".
     */
    DebrisInfoBean debrisInfoBean;

    /**
     * Holds a banner only after the Banner helper returns a BannerAd; destroyBannerAd nulls it, so
     * the hide, detach and destroy paths can each call it without destroying twice.
     */
    BannerAd bannerAd;
    /**
     * Overwritten by each loadAd result and used by destroyAd.
     */
    InterstitialAd interstitialAd;

    /**
     * Read at show time by the interstitial check set in loadAd, so an ad that finishes loading
     * while the fragment is hidden is not shown; kept in step by onHiddenChanged.
     */
    boolean DebirsPageShow = true;

    /**
     * Copied from free_exchange_number on each successful myDebrisInfo reply.
     */
    int freeExchangeNumber;//是否免费兑换
    AnimatorSet animatorSetShouzhi;//手势动画
    /**
     * Filled asynchronously by treasureBox and read by handler message 2 and toCancel; reset to
     * null once a draw result is handled so the next draw never reuses old pieces.
     */
    ArrayList<TreasureBoxBean> treasureBoxBeans;//抽中碎片
    /**
     * Turns true only in the reward ad's onShow, so onStart and onResume verify only after a video
     * was actually shown.
     */
    protected boolean isShowRewardAd;//是否看视频广告
    protected RewardAd.loadGoodRewardAdCallback loadGoodRewardAdCallback;//广告加载回调
    /**
     * Stops a second verification from starting while one is pending, since onStart and onResume
     * both run on return; the verification callback clears it.
     */
    boolean toverify;//是否验证
    /**
     * Created in initView with the no-argument Handler constructor, so it handles messages on the
     * looper of the thread that ran initView.
     */
    AnimationHandler handler;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any other activity type.
        activity = (MainBranchActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The banner is also destroyed in onDestroy and when hidden; the null reset in
        // destroyBannerAd makes the repeat harmless.
        destroyBannerAd();
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    protected int initLayoutResID() {
        return R.layout.fragment_debris;
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // initView runs again on an already registered fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        handler = new AnimationHandler();
        // Message 1 starts the looping floating animation through reSetAnimationView.
        handler.sendEmptyMessage(1);
        // Starts the endlessly repeating pulse on the hint hand; toGetNum or onDestroy stop it.
        viewAnimatorSetShouzhi(getNumShouzhi);
    }

    @Override
    protected void initData() {
        // The three loads are independent: each reply updates only its own views, so their order
        // does not matter.
        myDebrisInfo();
        debrisBroadcast();
        loadBannerAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from a shown reward video, verification is asked once; on success the draw
        // count is fetched and the callback dropped so the same video is not verified again, and
        // on failure the callback stays but isShowRewardAd is cleared, so a later resume does not
        // retry.
        if (isShowRewardAd && loadGoodRewardAdCallback != null) {
            if (!toverify) {
                toverify = true;
                loadGoodRewardAdCallback.verificationCallback(new Callback() {
                    @Override
                    public void CallbackVoid() {
                        if (loadGoodRewardAdCallback.isVerificationSuccessful()) {
                            luckydrawNumber();
                            loadGoodRewardAdCallback = null;
                        }
                        isShowRewardAd = false;
                        toverify = false;
                    }
                });
                // Returning here leaves both flags set until the verification callback clears
                // them.
                return;
            }
        }
        // Also reached when a verification is already pending: onStart usually starts it, then
        // onResume finds toverify true and clears both flags here, while the pending callback
        // still runs and uses loadGoodRewardAdCallback.
        isShowRewardAd = false;
        toverify = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same check as onResume; onStart runs first on return, so it is normally the one that
        // starts the verification.
        if (isShowRewardAd && loadGoodRewardAdCallback != null) {
            if (!toverify) {
                toverify = true;
                loadGoodRewardAdCallback.verificationCallback(new Callback() {
                    @Override
                    public void CallbackVoid() {
                        if (loadGoodRewardAdCallback.isVerificationSuccessful()) {
                            luckydrawNumber();
                            loadGoodRewardAdCallback = null;
                        }
                        isShowRewardAd = false;
                        toverify = false;
                    }
                });
                return;
            }
        }
        isShowRewardAd = false;
        toverify = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hidden means another fragment in the host is showing: the banner is destroyed and
        // interstitials are blocked, and both come back when shown again.
        if (hidden) {
            destroyBannerAd();
            DebirsPageShow = false;
        } else {
            loadBannerAd();
            DebirsPageShow = true;
        }
    }

    public void setUi(DebrisInfoBean debrisInfoBean) {
        // Each view is null-checked so a reply arriving when a view is not bound does nothing for
        // that view; for example gold = 3 shows "x3".
        if (goldTv != null)
            goldTv.setText("x" + debrisInfoBean.gold);
        if (silverTv != null)
            silverTv.setText("x" + debrisInfoBean.silver);
        if (bronzeTv != null)
            bronzeTv.setText("x" + debrisInfoBean.bronze);
        if (luckyvalueTv != null)
            luckyvalueTv.setText(String.valueOf(debrisInfoBean.luckyvalue));
        // is_luckyvalue 1 shows the luck row; any other value hides it and frees its space.
        if (isLuckyvalueLayout != null)
            this.isLuckyvalueLayout.setVisibility(debrisInfoBean.is_luckyvalue == 1 ? View.VISIBLE : View.GONE);
        if (describeTv != null)
            describeTv.setText(debrisInfoBean.luckyvalue_desc);

    }

    public void setViewFlipperUi(List<DebrisBroadcastListBean> list) {
        // Each broadcast item becomes one flipper page appended to any existing pages, so calling
        // this again adds pages rather than replacing them.
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_exchange_view_flipper, null);
            RadiuImageView userIcon = view.findViewById(R.id.userIcon);
            TextView describe = view.findViewById(R.id.describeTv);
            // An empty avatar hides the icon; otherwise Glide loads it with the default head as
            // placeholder and on error.
            if (StringUtil.isEmpty(list.get(i).avatar)) {
                userIcon.setVisibility(View.GONE);
            } else {
                RequestOptions options = new RequestOptions().error(R.mipmap.head_default).placeholder(R.mipmap.head_default);
                Glide.with(context).load(list.get(i).avatar).apply(options).into(userIcon);
            }
            String text = list.get(i).desc;
            SpannableString spannableString = new SpannableString(text);
            // Each pair is [begin, end] with an inclusive end, so one is added to get the span's
            // exclusive end; for [2, 4] on "abcdef", end becomes 5 and "cde" is coloured, while a
            // pair ending past the text is skipped.
            if (list.get(i).bolds != null && list.get(i).bolds.size() > 0) {
                for (int j = 0; j < list.get(i).bolds.size(); j++) {
                    List<Integer> pair = list.get(i).bolds.get(j);
                    if (pair != null) {
                        // Each non-null pair must hold two numbers, or get throws
                        // IndexOutOfBoundsException.
                        int begin = pair.get(0);
                        int end = pair.get(1) + 1;
                        if (text.length() >= end)
                            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.FEFD8A)), begin, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            describe.setText(spannableString);
            viewFlipper.addView(view);
        }
        // Flipping starts only with two or more pages; a single item stays on screen without
        // flipping.
        if (2 <= list.size()) {
            viewFlipper.startFlipping();
            //设置循环播放
            viewFlipper.setAutoStart(true);
            viewFlipper.isAutoStart();
        }
    }

    public void myDebrisInfo() {//我的碎片
        // Runs on the io scheduler, delivers on the main thread and is disposed at fragment
        // DESTROY; data is untyped, so it is written back to JSON and parsed into DebrisInfoBean.
        ApiManager.instance.myDebrisInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        Gson gson = new Gson();
                        String json = gson.toJson(baseBean.data);
                        // An empty JSON or a null parse leaves the previous counts on screen.
                        if (StringUtil.isEmpty(json))
                            return;
                        debrisInfoBean = gson.fromJson(json, DebrisInfoBean.class);
                        if (debrisInfoBean == null)
                            return;
                        freeExchangeNumber = debrisInfoBean.free_exchange_number;
                        setUi(debrisInfoBean);
                    }

                    // Errors are dropped, so a failed refresh keeps the old counts with no
                    // message.
                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void luckydrawNumber() {//抽奖次数
        // Fetches how many draws are left; only a positive count starts a draw, and zero leaves
        // the screen as it is with no message.
        ApiManager.instance.luckydrawNumber()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        Gson gson = new Gson();
                        String json = gson.toJson(baseBean.data);
                        if (StringUtil.isEmpty(json))
                            return;
                        LuckyDrawNumberBean luckyDrawNumberBean = gson.fromJson(json, LuckyDrawNumberBean.class);
                        if (luckyDrawNumberBean == null)
                            return;
                        // For example luckydraw_number = 2 starts one draw now; later draws come
                        // from further taps or events.
                        if (luckyDrawNumberBean.luckydraw_number > 0) {
                            toGetDebris();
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

    public void treasureBox() {//抽中碎片
        // Only stores the drawn list; handler message 2 reads it 3.5 s after toGetDebris, so a
        // reply slower than that is not opened by that message.
        ApiManager.instance.treasureBox()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        Gson gson = new Gson();
                        String json = gson.toJson(baseBean.data);
                        if (StringUtil.isEmpty(json))
                            return;
                        treasureBoxBeans = gson.fromJson(json, new TypeToken<List<TreasureBoxBean>>() {
                        }.getType());
                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void debrisBroadcast() {//兑换广播
        // Feeds setViewFlipperUi with the exchange broadcast list.
        ApiManager.instance.debrisBroadcast()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        Gson gson = new Gson();
                        String json = gson.toJson(baseBean.data);
                        if (StringUtil.isEmpty(json))
                            return;
                        DebrisBroadcastBean debrisBroadcastBean = gson.fromJson(json, DebrisBroadcastBean.class);
                        if (debrisBroadcastBean == null)
                            return;
                        setViewFlipperUi(debrisBroadcastBean.list);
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
     * Sends the chosen piece id as "fragment_id".
     */
    public void exchange(String fragmentId) {//兑换
        Map<String, String> map = new HashMap<>();
        map.put("fragment_id", fragmentId);
        ApiManager.instance.exchange(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        Gson gson = new Gson();
                        String json = gson.toJson(baseBean.data);
                        if (StringUtil.isEmpty(json))
                            return;
                        ExchangeBean exchangeBean = gson.fromJson(json, ExchangeBean.class);
                        if (exchangeBean == null)
                            return;
                        // This fragment receives its own event too, so debrisConvertEvent
                        // refreshes the counts after every exchange.
                        EventBus.getDefault().post(new EventTags.DebrisConvertEvent());
                        // award_way 1 opens award_uri in the web view; any other value shows the
                        // prize steps dialog, whose confirm calls award with the award id.
                        if (1 == exchangeBean.award_way) {//html
                            Intent intent = new Intent(activity, CommentWebViewActivity.class);
                            intent.putExtra("url", exchangeBean.award_uri);
                            startActivity(intent);
                        } else {//领取
                            showPrizeStepDialog(exchangeBean.award_pictureList, exchangeBean.award_way, exchangeBean.award_id);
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
     * Claims an award by id; the reply and errors are ignored.
     */
    public void award(String id) {//领取
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        ApiManager.instance.award(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    protected void onCustomNext(BaseBean baseBean) {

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
     * Shows loading and replaces any earlier callback, so only the newest video can be verified on
     * return; loading is dismissed on error, fail or show.
     */
    protected void loadDebrisRewardAd() {
        showLoading();
        isShowRewardAd = false;
        loadGoodRewardAdCallback = new RewardAd.loadGoodRewardAdCallback() {
            @Override
            public void onError(String errMessage) {
                ToastUtil.showToast(errMessage);
                Log.d("RewardAd", "RewardAd:" + errMessage);
                cancelLoading();
            }

            @Override
            public void onFail(String errMessage) {
                ToastUtil.showToast(errMessage);
                cancelLoading();
            }

            @Override
            public void onShow() {
                // Marks the video as shown so the next onStart or onResume starts verification.
                isShowRewardAd = true;
                cancelLoading();
            }
        };
        RewardVideo.getInstance().load(getActivity(), RewardAd.RewardAdType.DebrisRewardAd, "", loadGoodRewardAdCallback);
    }

    public void initDialogDebrisRewards(List<TreasureBoxBean> myList) {
        // A dialog needs a live activity window, so nothing is shown while detached or while the
        // activity is finishing or destroyed.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        DialogDebrisRewards dialogDebrisRewards = new DialogDebrisRewards(context, myList, 1);
        dialogDebrisRewards.setCanceledOnTouchOutside(false);
        // Neither back nor an outside tap closes it, so the user must choose one of the two
        // buttons.
        dialogDebrisRewards.setCancelable(false);
        dialogDebrisRewards.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogDebrisRewards.show();
        dialogDebrisRewards.setDebrisRewardsListener(new DialogDebrisRewards.DebrisRewardsListener() {
            @Override
            public void sure() {
                // Draws again straight away: old pieces cleared, counts refreshed, then the same
                // path as a tap.
                treasureBoxBeans = null;
                myDebrisInfo();
                toGetNum();
            }

            @Override
            public void cancle() {
                // Ends the round by shaking the icon of each won piece; any name other than gold,
                // silver or bronze shakes the luck icon.
                treasureBoxBeans = null;
                myDebrisInfo();
                for (int i = 0; i < myList.size(); i++) {
                    if (myList.get(i).name.equals("gold")) {
                        viewAnimation(goldImg);
                    } else if (myList.get(i).name.equals("silver")) {
                        viewAnimation(silverImg);
                    } else if (myList.get(i).name.equals("bronze")) {
                        viewAnimation(bronzeImg);
                    } else {
                        viewAnimation(luckyvalueImg);
                    }
                }
            }
        });
    }

    public void showPrizeStepDialog(List<String> pictureList, int awardWay, String awardId) {
        // Same live-activity check as the other dialogs.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        DialogPrizeStep dialogPrizeStep = new DialogPrizeStep(activity, pictureList, awardWay, awardId);
        dialogPrizeStep.setCanceledOnTouchOutside(false);
        dialogPrizeStep.setCancelable(false);
        dialogPrizeStep.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogPrizeStep.show();
        dialogPrizeStep.setPrizeStepListener(new DialogPrizeStep.PrizeStepListener() {
            @Override
            public void sure(String awardId) {
                // Confirming the last step claims the award on the server.
                award(awardId);
            }
        });
    }

    public void showRuleDialog(String rule) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        DialogDebrisActivityRule dialogDebrisActivityRule = new DialogDebrisActivityRule(activity, rule);
        // Closes with back but not with an outside tap, since only outside cancel is disabled.
        dialogDebrisActivityRule.setCanceledOnTouchOutside(false);
        dialogDebrisActivityRule.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogDebrisActivityRule.show();
    }

    /**
     * Restores the looping floating animation from images/; runs at start and after each draw
     * result.
     */
    public void reSetAnimationView() {
        if (creationImg != null) {
            creationImg.cancelAnimation();
            creationImg.setImageAssetsFolder("images/");
            creationImg.setAnimation("debris_fudong.json");
            creationImg.loop(true);
            creationImg.playAnimation();
        }
    }

    public void viewAnimation(View view) {//抖动
        // Swings ±3° around the view's centre; 50 ms per pass with 12 reverse repeats gives 13
        // passes, about 650 ms, then snaps back since fill-after is off.
        Animation shake = new RotateAnimation(-3f, 3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);//旋转动画
        shake.setFillAfter(false);//动画执行完后是否停留在执行完的状态
        shake.setDuration(50);//动画执行时间
        shake.setRepeatCount(12); //重复12次
        shake.setRepeatMode(Animation.REVERSE);//反向重复
        shake.setInterpolator(new AccelerateInterpolator());//设置加速器
        view.startAnimation(shake);
    }

    public void viewAnimatorSetShouzhi(View view) {//手指点击
        // Shrinks the view to 93% wide and 92% high and back; the set's 500 ms applies to each
        // child, and the infinite repeat means only cancel stops it.
        animatorSetShouzhi = new AnimatorSet();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.93f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.92f, 1.0f);
        animatorX.setRepeatCount(ObjectAnimator.INFINITE);
        animatorY.setRepeatCount(ObjectAnimator.INFINITE);
        animatorSetShouzhi.setDuration(500);
        animatorSetShouzhi.play(animatorX).with(animatorY);
        animatorSetShouzhi.start();
    }

    public void cancelAnimatorSet(AnimatorSet animatorSet) {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }


    public void toGetDebris() {
        // Shows the overlay for the draw, asks for the pieces, loads an interstitial and plays the
        // spin animation once.
        if (spaceLayout != null)
            spaceLayout.setVisibility(View.VISIBLE);
        treasureBox();
        loadAd();
        creationImg.cancelAnimation();
        creationImg.setImageAssetsFolder("shake/");
        creationImg.setAnimation("debris_xuanzhuan.json");
        creationImg.loop(false);
        creationImg.playAnimation();
        // Message 3 vibrates at 3000 ms and message 2 at 3500 ms closes the overlay and opens the
        // result, so the vibration comes half a second before the result.
        if (handler != null) {
            android.os.Message resultMessage = new android.os.Message();
            resultMessage.what = 2;
            android.os.Message vibrateMessage = new android.os.Message();
            vibrateMessage.what = 3;
            handler.sendMessageDelayed(vibrateMessage, 3000l);
            handler.sendMessageDelayed(resultMessage, 3500l);
        }
    }


    public void toGetNum() {
        // Nothing is done while the host activity is gone.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The very first call on this install (default true) stops and hides the hint hand and
        // stores false, so later calls skip this.
        if (SharedPreferencedUtils.getBoolean(activity, SharedPreferencedUtils.FIRST_GET_NUMBER, true)) {
            cancelAnimatorSet(animatorSetShouzhi);
            getNumShouzhi.setVisibility(View.INVISIBLE);
            SharedPreferencedUtils.setBoolean(activity, SharedPreferencedUtils.FIRST_GET_NUMBER, false);
        }
        // no_show_ad 1 skips the video: the draw count is fetched at once and
        // DebrisVideoFinishEvent posted; otherwise the draw waits for reward video verification in
        // onStart or onResume.
        if (debrisInfoBean != null && 1 == debrisInfoBean.no_show_ad) {
            luckydrawNumber();
            //直接去广播
            EventBus.getDefault().post(new EventTags.DebrisVideoFinishEvent());
        } else {
            loadDebrisRewardAd();
        }
    }

    public void loadBannerAd() {
        // Only a BannerAd result is kept and shown; other results and null are ignored, and the
        // layout becomes visible only after showing.
        Banner.getInstance().load(context, bannerLayout, new Advert.LoadAdvertDataCallback() {
            @Override
            public void onCompleted(BaseAd ad) {
                if (ad == null)
                    return;
                if (ad instanceof BannerAd) {
                    bannerAd = (BannerAd) ad;
                    bannerAd.showBannerAd();
                    bannerLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Nulls the field after destroying, so repeated calls are harmless.
     */
    protected void destroyBannerAd() {
        if (bannerAd != null) {
            bannerAd.destroyAd();
            bannerAd = null;
        }
    }

    protected void loadAd() {
        // The interstitial is placed in the fragment's root view and shows itself once loaded.
        Interstitial.getInstance().load(activity, (ViewGroup) rootView, new Advert.LoadAdvertDataCallback() {
            @Override
            public void onCompleted(BaseAd ad) {
                if (ad == null)
                    return;
                // Checked when the ad is about to show, so hiding the fragment before then blocks
                // it.
                ad.setAdShowVerification(new BaseAd.AdShowVerification() {
                    @Override
                    public boolean isAllowShow() {
                        return DebirsPageShow;
                    }
                });
                // The cast assumes the Interstitial helper returns an InterstitialAd, or it throws
                // ClassCastException.
                interstitialAd = (InterstitialAd) ad;
                interstitialAd.setAutoShowAd(true);
                interstitialAd.showInterstitialAd();
            }

            @Override
            public void onClose(BaseAd ad) {
                // Each closed ad is destroyed right away.
                ad.destroyAd();
            }
        });
    }

    protected void destroyAd() {
        if (interstitialAd != null) {
            interstitialAd.destroyAd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void debrisVideoEvent(EventTags.DebrisVideoEvent debrisVideoEvent) {
        // A video-gated draw asked for by another screen; the video is skipped if this screen's
        // info or, failing that, the host activity's no_show_ad is 1.
        if (debrisInfoBean != null && 1 == debrisInfoBean.no_show_ad) {
            luckydrawNumber();
            //直接去广播
            EventBus.getDefault().post(new EventTags.DebrisVideoFinishEvent());
        } else {
            // The host flag is read only while the activity is alive; otherwise the video path
            // runs.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && 1 == activity.no_show_ad) {
                luckydrawNumber();
                //直接去广播
                EventBus.getDefault().post(new EventTags.DebrisVideoFinishEvent());
            } else
                loadDebrisRewardAd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void debrisConvertEvent(EventTags.DebrisConvertEvent debrisConvertEvent) {
        // Refreshes counts after any exchange, including this fragment's own.
        myDebrisInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRewardEvent(EventTags.GetRewardEvent getRewardEvent) {
        // Runs on the main thread, so each 100 ms sleep pauses the UI; the cancel path sleeps 100
        // ms here and 100 ms more in toCancel, 200 ms in all.
        if (getRewardEvent != null) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Continue draws again as the rewards dialog's sure does; stop or a null event ends
            // the round through toCancel.
            if (getRewardEvent.getIsContinue()) {
                treasureBoxBeans = null;
                myDebrisInfo();
                toGetNum();
            } else {
                toCancel();
            }
        } else {
            toCancel();
        }
    }

    public void toCancel() {
        // Refreshes counts, shakes the icon of each piece from the last draw, then clears the list
        // so the shake happens once per round.
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        myDebrisInfo();
        if (treasureBoxBeans != null) {
            for (int i = 0; i < treasureBoxBeans.size(); i++) {
                if (treasureBoxBeans.get(i).name.equals("gold")) {
                    viewAnimation(goldImg);
                } else if (treasureBoxBeans.get(i).name.equals("silver")) {
                    viewAnimation(silverImg);
                } else if (treasureBoxBeans.get(i).name.equals("bronze")) {
                    viewAnimation(bronzeImg);
                } else {
                    viewAnimation(luckyvalueImg);
                }
            }
        }
        treasureBoxBeans = null;
    }

    /**
     * The animation area and the draw button both start a draw through toGetNum.
     */
    @OnClick({R.id.animationLayout, R.id.getNumTv, R.id.toPointImg, 2131231746, R.id.ruleTv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.animationLayout:
            case R.id.getNumTv:
                toGetNum();
                break;
            case R.id.ruleTv:
                showRuleDialog(SnsConstants.DEBRIS_RULE);
                break;
            case R.id.toPointImg:
                // The points button does nothing until the first info reply arrives.
                if (debrisInfoBean == null)
                    return;
                // show_integral 1 logs the "Integral" event and opens the points screen; otherwise
                // the server's show_integral_text is shown as a toast.
                if (1 == debrisInfoBean.show_integral) {
                    ApiInstanceList.upEvent("Integral");
                    Intent intent = new Intent(activity, PointsActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(activity, debrisInfoBean.show_integral_text);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The hand pulse repeats endlessly, so it must be cancelled here.
        if (animatorSetShouzhi != null) {
            animatorSetShouzhi.cancel();
        }
        destroyBannerAd();
        // After this the bus no longer delivers events to this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Inner class, so each message holds the fragment: 1 restarts the floating animation, 2 ends a
     * draw, 3 vibrates.
     */
    class AnimationHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    reSetAnimationView();
                    break;
                case 2:
                    if (spaceLayout != null)
                        spaceLayout.setVisibility(View.GONE);
                    // treasureBoxBeans is filled by the treasureBox() reply. A null or empty list
                    // means nothing was drawn in time, and a fragment detached meanwhile (activity
                    // null) has no screen to open from, so only the overlay is hidden and the
                    // floating animation restarted.
                    if (activity != null && treasureBoxBeans != null && treasureBoxBeans.size() != 0) {
                        // Type 1 and the drawn list go to the result screen; the list passes
                        // through the Serializable overload of putExtra, since ArrayList is
                        // Serializable.
                        Intent intent = new Intent(activity, DebrisRewardActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("myList", treasureBoxBeans);
                        startActivity(intent);
                    }
                    // Puts the floating animation back in place of the spin.
                    if (handler != null) {
                        handler.sendEmptyMessage(1);
                    }
                    // Posted whether or not a result screen was opened.
                    EventBus.getDefault().post(new EventTags.DebrisVideoFinishEvent());

                    break;
                case 3:
                    // Vibration needs a live activity, so it is skipped after detach or while
                    // finishing.
                    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    VibratorUtil.ringDown(activity);
                    break;
            }
        }
    }
}
