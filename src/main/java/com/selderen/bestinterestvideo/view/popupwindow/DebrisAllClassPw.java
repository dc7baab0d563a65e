/*
 * Popup that lists TabClassBean entries in a vertical RecyclerView and reports the tapped entry.
 * The adapter's click goes to the listener given to setDebrisAllClassListener, and the popup then
 * dismisses itself. That listener has to be set before the popup is shown, since the click handler
 * calls it directly.
 */
package com.selderen.bestinterestvideo.view.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.adapter.DebrisAllClassAdapter;
import com.selderen.bestinterestvideo.bean.TabClassBean;

import java.util.List;

public class DebrisAllClassPw extends PopupWindow {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    DebrisAllClassListener listener;

    public DebrisAllClassPw(Context context, List<TabClassBean> list){
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate( R.layout.pw_debris_class_all, null);
        setContentView(view);
        // Fills the recycler field from the inflated view; it must run before the list is
        // configured below.
        ButterKnife.bind(this,view);
        DebrisAllClassAdapter adapter = new DebrisAllClassAdapter(context,list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);

        adapter.setDebrisAllClassListener(new DebrisAllClassAdapter.DebrisAllClassListener() {
            @Override
            public void click(TabClassBean bean) {
                listener.click(bean);
                dismiss();
            }
        });

        // Wraps content in both directions, so the list's size decides the popup's size.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key and back events, and with a background drawable set,
        // even a transparent one, touches outside close it.
        setFocusable(true);
        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));

    }

    public void setDebrisAllClassListener(DebrisAllClassListener listener){
        this.listener = listener;
    }

    public interface DebrisAllClassListener{
        void click(TabClassBean bean);
    }

}
