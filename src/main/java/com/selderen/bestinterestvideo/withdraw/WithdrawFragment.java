/*
 * Shows the user's withdrawal balance and a list of withdrawal options, and runs a withdrawal when
 * an option is tapped. videoWithdrawalList fills the header and the list on the first onResume and
 * each time the fragment is shown again. Tapping an available option stores its id in withdarwId
 * and then either calls videoWithdrawalApply at once or, when no WeChat account is bound, opens
 * the login dialog. The authorization result from that dialog comes back through mHandler to
 * loginWx and then to videoWithdrawalApply. A completed withdrawal shows a result dialog and
 * reloads the list.
 */
package com.selderen.bestinterestvideo.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.activity.MainActivity;
import com.selderen.bestinterestvideo.activity.main.MainBranchActivity;
import com.selderen.bestinterestvideo.adapter.VideoWithdrawAdapter;
import com.selderen.bestinterestvideo.base.BaseFragment;
import com.selderen.bestinterestvideo.bean.BaseBean;
import com.selderen.bestinterestvideo.bean.VideoTaskMoguBean;
import com.selderen.bestinterestvideo.bean.VideoWdApplyBean;
import com.selderen.bestinterestvideo.bean.VideoWithdrawalBean;
import com.selderen.bestinterestvideo.bean.VideoWithdrawalListBean;
import com.selderen.bestinterestvideo.event.EventTags;
import com.selderen.bestinterestvideo.http.ApiManager;
import com.selderen.bestinterestvideo.http.BaseObserver;
import com.selderen.bestinterestvideo.util.LogUtil;
import com.selderen.bestinterestvideo.util.ScrollLinearLayoutManager;
import com.selderen.bestinterestvideo.util.StringUtil;
import com.selderen.bestinterestvideo.util.ToastUtil;
import com.selderen.bestinterestvideo.view.CustomCircleImageView;
import com.selderen.bestinterestvideo.view.dialog.DialogGiftBag;
import com.selderen.bestinterestvideo.view.dialog.DialogLogin;
import com.selderen.bestinterestvideo.view.dialog.DialogWithdrawSucceed;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import signin.WxSignIn;

public class WithdrawFragment extends BaseFragment {

    @BindView(R.id.headImg)
    CustomCircleImageView headImg;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.levelTv)
    TextView levelTv;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.numberTv)
    TextView numberTv;

    VideoWithdrawAdapter adapter;
    /**
     * Backing list handed to the adapter; it is refilled in place with clear and addAll, so the
     * adapter keeps the same reference.
     */
    List<VideoWithdrawalListBean> list;
    /**
     * True while a fetch started by onResume is pending; every response path resets it, so
     * repeated onResume calls during one request start no second fetch.
     */
    boolean toRequest;

    /**
     * Host activity, cast in onAttach, so the fragment can only be attached to a MainActivity;
     * onDetach nulls it, which is why the request callbacks check it before touching the loading
     * indicator.
     */
    MainActivity activity;
    /**
     * Last parsed list response; the click handler reads is_bind_wx from it, which works because
     * list rows only exist after a response has set it.
     */
    VideoWithdrawalBean videoWithdrawalBean;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (MainActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (this.activity != null) {
            this.activity = null;
        }
    }

    @Override
    protected int initLayoutResID() {
        return R.layout.fragment_withdraw;
    }

    @Override
    protected void initView() {

        initRecycle();

    }

    @Override
    protected void initData() {


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Fragments switched with show and hide get no onResume, so the list is reloaded here each
        // time the fragment becomes visible; this path ignores toRequest.
        if (!hidden) {
            videoWithdrawalList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!toRequest) {
            toRequest = true;
            videoWithdrawalList();
        }
    }
    /**
     * Id of the chosen option, kept in a field so that videoWithdrawalApply can run again after
     * WeChat login finishes.
     */
    String withdarwId;
    public void initRecycle() {

        list = new ArrayList<>();
        adapter = new VideoWithdrawAdapter(getActivity(), list);
        ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setmCanVerticalScroll(false);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        adapter.setVideoWithdrawListener(new VideoWithdrawAdapter.VideoWithdrawListener() {
            // Rows with is_available 1 withdraw: their id is stored, and the WeChat binding flag
            // from the last response decides between withdrawing now and logging in first; other
            // rows act on their jump code.
            @Override
            public void click(VideoWithdrawalListBean bean) {


                //可提现
                if (1 == bean.is_available) {
                    withdarwId = bean.id;
                    if (1 == videoWithdrawalBean.is_bind_wx) {//绑定微信，去提现
                        videoWithdrawalApply();
                    } else {//未绑定微信，去绑定
                        showDialogLogin();
                    }

                    //不可提现
                } else {
                    // Jump codes 2 and 3 post a page switch to MainActivity with different
                    // indexes, 4 opens MainBranchActivity, 5 requests task data and 0 shows the
                    // row's tips; 1 or any other value does nothing.
                    switch (bean.jump){
                        case 1:
                            break;
                        case 2:
                            EventBus.getDefault().post(new EventTags.ToNewMainActivityEvent(MainActivity.INDEX_WITHDRAW_PAGE));
                            break;
                        case 3:
                            EventBus.getDefault().post(new EventTags.ToNewMainActivityEvent(MainActivity.INDEX_VIDEO_PAGE));
                            break;
                        case 4:
                            Intent intent = new Intent(activity, MainBranchActivity.class);
                            intent.putExtra("index", MainBranchActivity.INDEX_CARD_PAGE);
                            startActivity(intent);
                            break;
                        //    5.蘑菇赚
                        case 5:
                            videoTaskMogu();
                            break;
                        case 0:
                            ToastUtil.showToast(bean.tips);
                            break;
                    }
                }
            }
        });
    }

    public void setUi(VideoWithdrawalBean bean) {
        // Amount and level are shown as received with a fixed suffix or prefix; for example, an
        // amount of 12.5 becomes "12.5元".
        moneyTv.setText(bean.amount + "元");
        numberTv.setText("ID:" + bean.nick_name);
        levelTv.setText("等级：" + bean.level);
        desc.setText(bean.desc);
        // The default head image covers both the loading state and a failed load.
        RequestOptions options = new RequestOptions().error(R.mipmap.head_default).placeholder(R.mipmap.head_default);
        Glide.with(context).load(bean.avatar).apply(options).into(headImg);

    }

    public void videoWithdrawalList() {
        // Requests run on the io scheduler, deliver on the main thread and are dropped when the
        // fragment is destroyed, so the callbacks can touch views.
        ApiManager.instance
                .videoWithdrawalList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean bean) {
                        // Cleared first so that even an empty or unparsable response lets the next
                        // onResume fetch again.
                        toRequest = false;
                        if (null == bean) {
                            return;
                        }
                        Gson gson = new Gson();
                        // The untyped data field is turned back into JSON and parsed into the
                        // typed bean; a null data becomes the text null, which parses to null and
                        // stops at the check below.
                        String dataStr = gson.toJson(bean.data);
                        if (StringUtil.isEmpty(dataStr)) {
                            return;
                        }
                        videoWithdrawalBean = gson.fromJson(dataStr, VideoWithdrawalBean.class);
                        if (null == videoWithdrawalBean) {
                            return;
                        }
                        setUi(videoWithdrawalBean);
                        // The header updates before the rows are swapped, and notifyDataSetChanged
                        // redraws the whole list because rows may be added, removed or changed.
                        list.clear();
                        list.addAll(videoWithdrawalBean.list);
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                        toRequest = false;
                    }

                    @Override
                    public void onComplete() {
                        toRequest = false;
                    }
                });
    }

    public void videoTaskMogu() {
        ApiManager.instance
                .videoTaskMogu()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean bean) {
                        if (null == bean) {
                            return;
                        }
                        Gson gson = new Gson();
                        // Same JSON round trip as the list request, here into the task bean.
                        String dataStr = gson.toJson(bean.data);
                        if (StringUtil.isEmpty(dataStr)) {
                            return;
                        }
                        VideoTaskMoguBean videoTaskMoguBean = gson.fromJson(dataStr, VideoTaskMoguBean.class);
                        if (null == videoTaskMoguBean) {
                            return;
                        }
                        toMoguTask(videoTaskMoguBean);

                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void toMoguTask(VideoTaskMoguBean bean){


    }


    public void showDialogLogin() {
        // Back and outside taps are disabled; when toLogin fires, the dialog is dismissed and
        // WeChat authorization starts, with its result delivered to mHandler.
        final DialogLogin dialogLogin = new DialogLogin(activity);
        dialogLogin.setCanceledOnTouchOutside(false);
        dialogLogin.setCancelable(false);
        dialogLogin.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLogin.show();
        dialogLogin.setDialogLoginListener(new DialogLogin.DialogLoginListener() {
            @Override
            public void toLogin() {
                dialogLogin.dismiss();
                WxSignIn.authorize(mHandler);
            }
        });
    }


    /**
     * Sends the authorization result as wx_info, and on success goes straight on to
     * videoWithdrawalApply with the stored withdarwId to finish the withdrawal that required the
     * login.
     */
    public void loginWx(String user) {
        if (activity != null && !activity.isDestroyed())
            activity.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("wx_info", user);
        ApiManager.instance
                .loginWx(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean bean) {
                        // The login response body is not inspected; any successful response moves
                        // on to the withdrawal.
                        videoWithdrawalApply();
                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                        if (activity != null && !activity.isDestroyed())
                            activity.cancelLoading();
                    }

                    @Override
                    public void onComplete() {
                        if (activity != null && !activity.isDestroyed())
                            activity.cancelLoading();
                    }
                });
    }


    public void videoWithdrawalApply() {
        // Without a chosen option there is nothing to apply for, so no request is made and no
        // loading indicator is shown.
        if (StringUtil.isEmpty(withdarwId)) {
            return;
        }
        if (activity != null && !activity.isDestroyed())
            activity.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("id", withdarwId);
        // The payout channel is always WeChat here.
        params.put("pay", "wx");
        ApiManager.instance
                .videoWithdrawalApply(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean bean) {
                        // The loading indicator is hidden on every outcome, before any parsing
                        // step can return early.
                        if (activity != null && !activity.isDestroyed())
                            activity.cancelLoading();
                        if (null == bean) {
                            return;
                        }
                        Gson gson = new Gson();
                        String dataStr = gson.toJson(bean.data);
                        if (StringUtil.isEmpty(dataStr)) {
                            return;
                        }
                        VideoWdApplyBean videoWdApplyBean = gson.fromJson(dataStr, VideoWdApplyBean.class);
                        if (null == videoWdApplyBean) {
                            return;
                        }
                        // A result type of 0 shows the gift bag dialog and any other type shows
                        // the success dialog; both paths then toast and reload the list so the
                        // balance refreshes.
                        if (videoWdApplyBean.type == 0){
                            showDialogGiftBag(videoWdApplyBean);
                        }else {
                            showDialogWithdrawSucceed(videoWdApplyBean);
                        }

                        ToastUtil.showToast("提现成功");
                        videoWithdrawalList();
                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                        if (activity != null && !activity.isDestroyed())
                            activity.cancelLoading();
                        ToastUtil.showToast("提现失败");
                    }

                    @Override
                    public void onComplete() {
                        if (activity != null && !activity.isDestroyed())
                            activity.cancelLoading();
                    }
                });
    }


    public void showDialogGiftBag(VideoWdApplyBean videoWdApplyBean) {
        // Back and outside taps do not close this dialog.
        final DialogGiftBag dialogGiftBag = new DialogGiftBag(activity,videoWdApplyBean);
        dialogGiftBag.setCanceledOnTouchOutside(false);
        dialogGiftBag.setCancelable(false);
        dialogGiftBag.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogGiftBag.show();

    }

    public void showDialogWithdrawSucceed(VideoWdApplyBean videoWdApplyBean) {
        final DialogWithdrawSucceed dialogWithdrawSucceed = new DialogWithdrawSucceed(activity, videoWdApplyBean);
        dialogWithdrawSucceed.setCanceledOnTouchOutside(false);
        dialogWithdrawSucceed.setCancelable(false);
        dialogWithdrawSucceed.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogWithdrawSucceed.show();

    }

    /**
     * Each of the two header links opens its own activity from the host MainActivity.
     */
    @OnClick({R.id.withdrawRecordTv, R.id.withdrawRuleTv})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.withdrawRecordTv:
                startActivity(new Intent(activity, WithdrawRecordActivity.class));
                break;
            case R.id.withdrawRuleTv:
                startActivity(new Intent(activity, WithdrawRuleActivity.class));
                break;
        }
    }



    /**
     * Receives WeChat authorization results; because it is built without a Looper, it uses the
     * looper of the thread that creates the fragment. A message with what 0 carries the user data
     * in obj and starts loginWx, while 1 and 2 are only logged. A failure while reading obj, such
     * as a null obj, is caught and logged.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 0://登录授权
                    try {
                        String userStr = message.obj.toString();
                        if (!StringUtil.isEmpty(userStr)) {
                            loginWx(userStr);
                        }
                    } catch (Exception e) {
                        LogUtil.i("数据转换失败！");
                    }
                    break;
                case 1://绑定错误
                    LogUtil.i("绑定错误！");
                    break;
                case 2://绑定取消
                    LogUtil.i("微信绑定已取消！");
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

}
