/*
 * Hosts a DPSdk draw widget inside MainActivity. initView builds the widget through DPHolder, then
 * replaces R.id.container in the activity's fragment manager with the widget's own fragment.
 * Because that fragment sits in the activity's manager rather than as a child, resume, pause,
 * visibility-hint and hidden changes are relayed to it by hand. The feed and ad listeners only
 * log. onDestroy destroys the widget and raises MyApplication's destroyView flag. The host must be
 * a MainActivity, because onAttach casts the context without a check.
 */
package com.selderen.bestinterestvideo.video;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.activity.MainActivity;
import com.selderen.bestinterestvideo.application.MyApplication;
import com.selderen.bestinterestvideo.base.BaseFragment;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;

import java.util.List;
import java.util.Map;

public class VideoFragment extends BaseFragment {
    /**
     * Shares the "DPHolder" tag, so logs from both classes appear under one filter.
     */
    String TAG = "DPHolder";
    /**
     * Set in onAttach and cleared in onDetach; showDpContentPage needs it non-null.
     */
    MainActivity activity;
    @BindView(R.id.diamondNumTv)
    TextView diamondNumTv;
    @BindView(R.id.redImg)
    ImageView redImg;
    private Fragment mDrawFragment;
    /**
     * Built in initDrawWidget, destroyed and nulled in onDestroy. The forwarding methods check it
     * for null, because setUserVisibleHint and the others can run before initView or after
     * onDestroy.
     */
    private IDPWidget mIDPWidget;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any activity other than
        // MainActivity.
        activity = (MainActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // onDestroy, which runs first, destroys the widget and clears the field, so this destroys
        // only a widget that onDestroy did not reach.
        if (mIDPWidget != null) {
            mIDPWidget.destroy();
        }
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    protected void initView() {
        initSdk();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relays resume to the widget's fragment, so the feed follows this fragment's state and
        // not only the activity's.
        if (mIDPWidget != null && mIDPWidget.getFragment() != null) {
            mIDPWidget.getFragment().onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mIDPWidget != null && mIDPWidget.getFragment() != null) {
            mIDPWidget.getFragment().onPause();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint may arrive before initView has built the widget, which the null check
        // covers.
        if (mIDPWidget != null && mIDPWidget.getFragment() != null) {
            mIDPWidget.getFragment().setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mIDPWidget != null && mIDPWidget.getFragment() != null) {
            mIDPWidget.getFragment().onHiddenChanged(hidden);
        }
    }

    public void initSdk() {
        // Order matters: showDpContentPage reads mIDPWidget, so the widget must be built first.
        initDrawWidget();
        showDpContentPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mIDPWidget != null) {
            mIDPWidget.destroy();
            mIDPWidget = null;
        }
        // The flag is also set in onDestroyView, so it is raised whichever of the two callbacks
        // runs.
        MyApplication.getInstance().destroyView = true;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyApplication.getInstance().destroyView = true;
    }

    private void initDrawWidget() {
        // adOffset(0) and the hideClose setting configure the SDK widget. Every listener method
        // below only writes to the log, and none of them changes this fragment's state.
        mIDPWidget = DPHolder.getInstance().buildDrawWidget(DPWidgetDrawParams.obtain()
                .adOffset(0)
                //可隐藏抖音里关闭按钮
                .hideClose(true, null)
                .listener(new IDPDrawListener() {
                    @Override
                    public void onDPRefreshFinish() {
                        Log.i(TAG, "onDPRefreshFinish");
                    }

                    @Override
                    public void onDPPageChange(int position) {
                        Log.i(TAG, "onDPPageChange: " + position);
                    }

                    @Override
                    public void onDPPageChange(int position, Map<String, Object> map) {
                        // When the SDK passes no map, this page-change overload logs nothing at
                        // all.
                        if (map == null) {
                            return;
                        }
                        Log.i(TAG, "onDPPageChange: " + position + ", map = " + map.toString());
                    }

                    @Override
                    public void onDPVideoPlay(Map<String, Object> map) {
                        Log.i(TAG, "onDPVideoPlay map = " + map.toString());
                    }

                    @Override
                    public void onDPVideoOver(Map<String, Object> map) {
                        Log.i(TAG, "onDPVideoOver map = " + map.toString());
                    }

                    @Override
                    public void onDPVideoCompletion(Map<String, Object> map) {
                        Log.i(TAG, "onDPVideoCompletion map = " + map.toString());
                    }

                    @Override
                    public void onDPClose() {
                        Log.i(TAG, "onDPClose");
                    }

                    @Override
                    public void onDPReportResult(boolean success) {
                        Log.i(TAG, "onDPReportResult isSucceed = " + success);
                    }

                    @Override
                    public void onDPReportResult(boolean success, Map<String, Object> map) {
                        Log.i(TAG, "onDPReportResult isSucceed = " + success + ", map = " + map.toString());
                    }

                    @Override
                    public void onDPRequestStart(Map<String, Object> map) {
                        Log.i(TAG, "onDPRequestStart");
                    }

                    @Override
                    public void onDPRequestSuccess(List<Map<String, Object>> list) {
                        // A null list returns at once, and an empty list logs nothing. Otherwise
                        // each entry is logged with its index, so three entries log i = 0, 1 and
                        // 2.
                        if (list == null) return;
                        for (int i = 0; i < list.size(); i++) {
                            Log.i(TAG, "onDPRequestSuccess i = " + i + ", map = " + list.get(i).toString());
                        }
                    }

                    @Override
                    public void onDPRequestFail(int code, String msg, Map<String, Object> map) {
                        // Without a map, only the code and message are logged.
                        if (map == null) {
                            Log.i(TAG, "onDPRequestFail code = " + code + ", msg = " + msg);
                            return;
                        }
                        Log.i(TAG, "onDPRequestFail  code = " + code + ", msg = " + msg + ", map = " + map.toString());
                    }

                    @Override
                    public void onDPClickAuthorName(Map<String, Object> map) {
                        Log.i(TAG, "onDPClickAuthorName map = " + map.toString());
                    }

                    @Override
                    public void onDPClickAvatar(Map<String, Object> map) {
                        Log.i(TAG, "onDPClickAvatar map = " + map.toString());
                    }

                    @Override
                    public void onDPClickComment(Map<String, Object> map) {
                        Log.i(TAG, "onDPClickComment map = " + map.toString());
                    }

                    @Override
                    public void onDPClickLike(boolean like, Map<String, Object> map) {
                        Log.i(TAG, "onDPClickLike isLike = " + like + ", map = " + map.toString());
                    }

                    @Override
                    public void onDPVideoPause(Map<String, Object> map) {
                        Log.i(TAG, "onDPVideoPause map = " + map.toString());
                    }

                    @Override
                    public void onDPVideoContinue(Map<String, Object> map) {
                        Log.i(TAG, "onDPVideoContinue map = " + map.toString());
                    }
                }).adListener(new IDPAdListener() {
                    @Override
                    public void onDPAdRequest(Map<String, Object> map) {
                        Log.i(TAG, "onDPAdRequest map =  " + map.toString());
                    }

                    @Override
                    public void onDPAdRequestSuccess(Map<String, Object> map) {
                        Log.i(TAG, "onDPAdRequestSuccess map = " + map.toString());
                    }

                    @Override
                    public void onDPAdRequestFail(int code, String msg, Map<String, Object> map) {
                        Log.i(TAG, "onDPAdRequestFail map = " + map.toString());
                    }

                    @Override
                    public void onDPAdFillFail(Map<String, Object> map) {
                        Log.i(TAG, "onDPAdFillFail map = " + map.toString());
                    }

                    @Override
                    public void onDPAdShow(Map<String, Object> map) {
                        Log.i(TAG, "onDPAdShow map = " + map.toString());
                    }

                    @Override
                    public void onDPAdPlayStart(Map<String, Object> map) {
                        Log.i(TAG, "onDPAdPlayStart map = " + map.toString());
                    }

                    @Override
                    public void onDPAdPlayPause(Map<String, Object> map) {
                        Log.i(TAG, "onDPAdPlayPause map = " + map.toString());
                    }

                    @Override
                    public void onDPAdPlayContinue(Map<String, Object> map) {
                        Log.i(TAG, "onDPAdPlayContinue map = " + map.toString());
                    }

                    @Override
                    public void onDPAdPlayComplete(Map<String, Object> map) {
                        Log.i(TAG, "onDPAdPlayComplete map = " + map.toString());
                    }

                    @Override
                    public void onDPAdClicked(Map<String, Object> map) {
                        Log.i(TAG, "onDPAdClicked map = " + map.toString());

                    }
                }));
    }

    public void showDpContentPage() {
        // Keeps the widget's fragment, then swaps it into the activity's R.id.container, replacing
        // whatever is there. commitAllowingStateLoss lets the commit go ahead after the activity
        // has saved its state, at the risk that the change is lost on restore.
        mDrawFragment = mIDPWidget.getFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, mDrawFragment).commitAllowingStateLoss();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayoutResID() {
        return R.layout.fragment_video;
    }
}
