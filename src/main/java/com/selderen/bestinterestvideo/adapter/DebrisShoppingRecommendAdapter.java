package com.selderen.bestinterestvideo.adapter;

import android.content.Context;

import com.selderen.bestinterestvideo.bean.ExchangeActivityListBean;

import java.util.List;

/**
 * Recommended exchange items: the rows of DebrisShoppingAdapter (no ad is placed into them).
 */
public class DebrisShoppingRecommendAdapter extends DebrisShoppingAdapter {

    public DebrisShoppingRecommendAdapter(Context context, List<ExchangeActivityListBean> list) {
        super(context, list);
    }

    public interface DebrisShoppingListener extends DebrisShoppingAdapter.DebrisShoppingListener {
    }
}
