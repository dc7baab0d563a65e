package com.selderen.bestinterestvideo.task;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.activity.MainActivity;
import com.selderen.bestinterestvideo.activity.main.MainBranchActivity;
import com.selderen.bestinterestvideo.adapter.VideoTaskAdapter;
import com.selderen.bestinterestvideo.application.MyApplication;
import com.selderen.bestinterestvideo.base.BaseFragment;
import com.selderen.bestinterestvideo.bean.BaseBean;
import com.selderen.bestinterestvideo.bean.VideoTaskBean;
import com.selderen.bestinterestvideo.bean.VideoTaskMoguBean;
import com.selderen.bestinterestvideo.event.EventTags;
import com.selderen.bestinterestvideo.http.ApiManager;
import com.selderen.bestinterestvideo.http.BaseObserver;
import com.selderen.bestinterestvideo.util.StringUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    VideoTaskAdapter adapter;
    List<VideoTaskBean> list;

    /**
     * Host activity, set in onAttach and cleared in onDetach; used as the Intent context for task
     * type 4.
     */
    MainActivity activity;

    @BindView(R.id.diamondNumTv)
    TextView diamondNumTv;

    @Override
    protected int initLayoutResID() {
        return R.layout.fragment_task;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment must be attached to a MainActivity, because any other host makes this cast
        // throw ClassCastException.
        activity = (MainActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (activity != null){
            activity = null;
        }
    }

    @Override
    protected void initView() {
        initRecycle();
    }

    @Override
    protected void initData() {
        // The two requests are independent and may complete in either order.
        videoWallet();
        videoTaskList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the flag is reset each time this screen
        // returns to the foreground.
        MyApplication.getInstance().toDownLoadAPP = false;
    }

    public void initRecycle() {
        list = new ArrayList<>();
        adapter = new VideoTaskAdapter(getActivity(), list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        adapter.setVideoTaskListener(new VideoTaskAdapter.VideoTaskListener() {
            @Override
            public void click(int type) {
                // Types 2 and 3 ask MainActivity to switch pages through ToNewMainActivityEvent.
                // Type 4 opens MainBranchActivity on its card page, and type 5 fetches task data
                // first. Any other type does nothing.
                switch (type) {
                    case 2:
                        EventBus.getDefault().post(new EventTags.ToNewMainActivityEvent(MainActivity.INDEX_WITHDRAW_PAGE));
                        break;
                    case 3:
                        EventBus.getDefault().post(new EventTags.ToNewMainActivityEvent(MainActivity.INDEX_VIDEO_PAGE));
                        break;
                    case 4:
                        Intent intent = new Intent(activity, MainBranchActivity.class);
                        intent.putExtra("index",MainBranchActivity.INDEX_CARD_PAGE);
                        startActivity(intent);
                        break;
                    case 5:
                        videoTaskMogu();
                        break;
                }
            }
        });
    }

    /**
     * Fetches the wallet. Like the other requests, it is bound to the fragment's DESTROY event, so
     * results that arrive afterward are dropped.
     */
    public void videoWallet() {
        ApiManager.instance
                .videoWallet()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        if (baseBean == null)
                            return;
                        Gson gson = new Gson();
                        String data = gson.toJson(baseBean.data);
                        if (StringUtil.isEmpty(data))
                            return;
                        JsonObject jsonObject = gson.fromJson(data, JsonObject.class);
                        // Expects data to be a JSON object with an amount member; an amount of
                        // 12.5 is shown as 12.5元.
                        String amountStr = jsonObject.get("amount").getAsString();
                        diamondNumTv.setText(amountStr+ "元");
                    }

                    // Failures are not handled here, so the amount text keeps its previous value.
                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick({R.id.img})
    public void onViewClick(View view) {
        view.getId();
    }

    /**
     * 任务列表
     */
    public void videoTaskList() {
        ApiManager.instance
                .videoTaskList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        if (baseBean == null)
                            return;
                        Gson gson = new Gson();
                        String data = gson.toJson(baseBean.data);
                        if (StringUtil.isEmpty(data))
                            return;
                        // The TypeToken keeps the List<VideoTaskBean> element type, which Gson
                        // cannot get from a class literal because of erasure.
                        Type type = new TypeToken<List<VideoTaskBean>>() {
                        }.getType();
                        List<VideoTaskBean> videoTaskBeans = gson.fromJson(data, type);
                        // A null parse keeps the items already shown.
                        if (videoTaskBeans == null){
                            return;
                        }
                        // Replaces the contents of the list passed to the adapter, not the list
                        // object itself, and then tells the adapter to redraw.
                        list.clear();
                        list.addAll(videoTaskBeans);
                        adapter.notifyDataSetChanged();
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
     * Reached only from task type 5. The parsed VideoTaskMoguBean is handed to toMoguTask.
     */
    public void videoTaskMogu() {
        ApiManager.instance
                .videoTaskMogu()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        if (baseBean == null)
                            return;
                        Gson gson = new Gson();
                        String data = gson.toJson(baseBean.data);
                        if (StringUtil.isEmpty(data))
                            return;
                        // Only a non-null parsed bean reaches toMoguTask; empty data or a failed
                        // request stops here.
                        VideoTaskMoguBean videoTaskMoguBean = gson.fromJson(data, VideoTaskMoguBean.class);
                        if (videoTaskMoguBean == null){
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

    public void toMoguTask(VideoTaskMoguBean videoTaskMoguBean) {
    }
}
