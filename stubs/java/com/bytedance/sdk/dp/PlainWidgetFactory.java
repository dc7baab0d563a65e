// Stand-in for the short-video content SDK's widgets: every widget is the plain feed; cards, news and logs do nothing.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

class PlainWidgetFactory implements IDPWidgetFactory {

    /**
     * The feed: a list "Video 1".."Video 20".
     */
    public static class FeedFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            String[] videos = new String[20];
            for (int i = 0; i < videos.length; i++) {
                videos[i] = "Video " + (i + 1);
            }
            ListView list = new ListView(inflater.getContext());
            list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, videos));
            return list;
        }
    }

    /**
     * Each create call returns a fresh plain list whatever its params, while the SDK builds
     * different widgets for draw, grid and news.
     */
    private static IDPWidget feed() {
        final Fragment fragment = new FeedFragment();
        return new IDPWidget() {
            @Override
            public Fragment getFragment() {
                return fragment;
            }

            @Override
            public void destroy() {
            }
        };
    }

    @Override
    public IDPWidget createDraw(DPWidgetDrawParams params) {
        return feed();
    }

    @Override
    public IDPWidget createGrid(DPWidgetGridParams params) {
        return feed();
    }

    @Override
    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        return feed();
    }

    @Override
    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
        return feed();
    }

    /**
     * The callback is never called, so a caller waiting for a card gets no answer; the SDK reports
     * a card or an error.
     */
    @Override
    public void loadVideoCard(DPWidgetVideoCardParams params, Callback callback) {
    }

    @Override
    public void loadSmallVideoCard(DPWidgetVideoCardParams params, Callback callback) {
    }

    @Override
    public void loadVideoSingleCard(DPWidgetVideoSingleCardParams params, Callback callback) {
    }

    @Override
    public void loadVideoSingleCard4News(DPWidgetVideoSingleCardParams params, Callback callback) {
    }

    @Override
    public void loadNativeNews(DPWidgetNewsParams params, IDPNativeData.DPNativeDataListener listener) {
    }

    @Override
    public void enterNewsDetail(DPWidgetNewsParams params, long groupId, String schema) {
    }

    @Override
    public void pushNews(DPWidgetNewsParams params) {
    }

    @Override
    public void uploadLog(String sender, String logType, JSONObject log) {
    }
}
