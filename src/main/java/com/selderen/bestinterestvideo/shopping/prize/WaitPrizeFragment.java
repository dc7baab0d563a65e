/*
 * Shows the user's won blind-box items and today's remaining open count, and lets the user go and
 * open another box. initView builds the shared list and adapter once, and initData then fetches
 * the items. The response fills getBlindBoxBean and the red-highlighted count in surplusTv, and
 * then shows either the list or an animated empty state. The adapter's type-1 callback and the
 * open button both check getBlindBoxBean's surplus_number, post an OpenBlindBoxEvent on EventBus
 * and finish the host activity. Until a response is parsed, getBlindBoxBean is null, so both
 * checks refuse to open and show the used-up toast.
 */
package com.selderen.bestinterestvideo.shopping.prize;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.activity.CommentWebViewActivity;
import com.selderen.bestinterestvideo.adapter.GetBlindBoxAdapter;
import com.selderen.bestinterestvideo.base.BaseFragment;
import com.selderen.bestinterestvideo.bean.BaseBean;
import com.selderen.bestinterestvideo.bean.GetBlindBoxBean;
import com.selderen.bestinterestvideo.bean.GetBlindBoxListBean;
import com.selderen.bestinterestvideo.event.EventTags;
import com.selderen.bestinterestvideo.http.ApiManager;
import com.selderen.bestinterestvideo.http.BaseObserver;
import com.selderen.bestinterestvideo.util.AnimatorSetUtil;
import com.selderen.bestinterestvideo.util.StringUtil;
import com.selderen.bestinterestvideo.util.ToastUtil;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WaitPrizeFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Created once in initRecycle and passed to the adapter; blindBoxMyGood refills this same list
     * object and then calls notifyDataSetChanged, so it must not be reassigned.
     */
    List<GetBlindBoxListBean> list;
    GetBlindBoxAdapter adapter;

    @BindView(R.id.noDataLayout)
    LinearLayout noDataLayout;

    @BindView(R.id.blindBoxImg)
    ImageView blindBoxImg;

    @BindView(R.id.surplusTv)
    TextView surplusTv;

    /**
     * Holds the last parsed response. It stays null until a load succeeds, and the open checks
     * treat null the same as zero opens left.
     */
    GetBlindBoxBean getBlindBoxBean;
    /**
     * Shared with AnimatorSetUtil for the empty-state image and cancelled in onDestroy.
     */
    AnimatorSet animatorSet;

    @Override
    protected int initLayoutResID() {
        return R.layout.fragment_my_prize;
    }

    @Override
    protected void initView() {
        // Created here so that the empty-state branch of blindBoxMyGood and onDestroy have a set
        // to use.
        animatorSet = new AnimatorSet();
        initRecycle();
    }

    @Override
    protected void initData() {
        blindBoxMyGood();
    }

    public void initRecycle(){
        list = new ArrayList<>();
        adapter = new GetBlindBoxAdapter(context,list,1,1);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        adapter.setGetBlindBoxListener(new GetBlindBoxAdapter.GetBlindBoxListener() {
            @Override
            public void openOrPrize(int type,String url) {

                // Type 1 repeats the onViewClick flow: it refuses when no opens remain, and
                // otherwise posts OpenBlindBoxEvent and closes the host activity. Any other type
                // opens the given url in CommentWebViewActivity.
                if (1 == type){
                    if (getBlindBoxBean == null || getBlindBoxBean.surplus_number <= 0){
                        ToastUtil.showToast(context,"今日次数已用完，明日继续哦" );
                        return;
                    }
                    EventBus.getDefault().post(new EventTags.OpenBlindBoxEvent());

                    // getActivity() returns null once the fragment is detached, so the host is
                    // finished only while it exists and is not already destroyed.
                    if (getActivity() != null && !getActivity().isDestroyed()){
                        getActivity().finish();
                    }
                }else{
                    Intent intent = new Intent(getActivity(), CommentWebViewActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 获取已抽中盲盒物品
     */
    public void blindBoxMyGood() {
        // The request runs on the io scheduler and delivers on the main thread so the views can be
        // updated. bindUntilEvent(DESTROY) disposes it when the fragment is destroyed, so no
        // callback runs after that.
        ApiManager.instance
                .blindBoxMyGood()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        if (baseBean == null)
                            return;
                        // Round-trips baseBean.data through JSON to convert it into a
                        // GetBlindBoxBean. An empty serialization or a null parse leaves the
                        // screen unchanged.
                        Gson gson = new Gson();
                        String data = gson.toJson(baseBean.data);
                        if (StringUtil.isEmpty(data))
                            return;
                        getBlindBoxBean = gson.fromJson(data,GetBlindBoxBean.class);
                        if (getBlindBoxBean == null)
                            return;


                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("今日可开");
                        stringBuffer.append(getBlindBoxBean.surplus_number);
                        stringBuffer.append("次");

                        SpannableString spannableString = new SpannableString(stringBuffer);
                        //设置不同的字体颜色
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.FF3F37));
                        // The span runs from index 4 to length minus 1, so it covers only the
                        // count between the four-character prefix and the one-character suffix.
                        // For surplus_number 3 the text has length 6 and the span is 4..5, the
                        // "3"; for 12 the span is 4..6.
                        spannableString.setSpan(redSpan, 4, stringBuffer.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        surplusTv.setText(spannableString);

                        // A non-empty list replaces the shown items. Otherwise the empty layout
                        // replaces the recycler and the image animation starts on the shared set.
                        if (getBlindBoxBean.list != null && getBlindBoxBean.list.size() > 0){
                            list.clear();
                            noDataLayout.setVisibility(View.GONE);
                            recycler.setVisibility(View.VISIBLE);
                            list.addAll(getBlindBoxBean.list);
                            adapter.notifyDataSetChanged();
                        }else{
                            noDataLayout.setVisibility(View.VISIBLE);
                            recycler.setVisibility(View.GONE);

                            AnimatorSetUtil.setAnimatorView(animatorSet,blindBoxImg,0.98f,0.96f,400L);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any animation that AnimatorSetUtil started on blindBoxImg once the fragment is
        // destroyed.
        if (animatorSet != null){
            animatorSet.cancel();
        }
    }

    /**
     * Same check and flow as the adapter's type-1 callback; this one is wired to
     * openBlindBoxLayout by the view binding.
     */
    @OnClick({R.id.openBlindBoxLayout})
    public void onViewClick(){
        if (getBlindBoxBean == null || getBlindBoxBean.surplus_number <= 0){
            ToastUtil.showToast(context,"今日次数已用完，明日继续哦" );
            return;
        }
        EventBus.getDefault().post(new EventTags.OpenBlindBoxEvent());

        if (getActivity() != null && !getActivity().isDestroyed()){
            getActivity().finish();
        }
    }
}
