/*
 * Full-width popup that shows TabClassBean entries as a four-column grid and reports the tapped
 * position. The adapter receives the list and settingIndex unchanged. Its click goes to the
 * listener set through setMoreIndicatorPwListener, and the popup then dismisses itself, so that
 * listener must be set before the popup is shown.
 */
package com.selderen.bestinterestvideo.view.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.adapter.MoreIndicatorAdapter;
import com.selderen.bestinterestvideo.bean.TabClassBean;

import java.util.List;

public class MoreIndicatorPw extends PopupWindow {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    MoreIndicatorPwListener listener;
    private View mView;

    public MoreIndicatorPw(Context context, List<TabClassBean> list,int settingIndex) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate( R.layout.pw_more_indicator, null);
        setContentView(mView);
        ButterKnife.bind(this, mView);
        MoreIndicatorAdapter adapter = new MoreIndicatorAdapter(context,list,settingIndex);
        // Four spans per row: ten entries lay out as rows of 4, 4 and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(context,4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);

        adapter.setMoreIndicatorListener(new MoreIndicatorAdapter.MoreIndicatorListener() {
            @Override
            public void click(int position) {
                listener.click(position);
                dismiss();
            }
        });

        // Spans the full available width but is only as tall as the grid needs.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // With a transparent background only the inflated layout is visible, and together with
        // focusable it lets outside touches close the popup.
        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
    }


    public void setMoreIndicatorPwListener(MoreIndicatorPwListener listener){
        this.listener = listener;
    }

    public interface MoreIndicatorPwListener{
        void click(int position);
    }

}
