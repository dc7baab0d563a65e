/*
 * Feeds a banner carousel, loading each BannerBean's image with Glide into the banner library's
 * image holder.
 */
package com.selderen.bestinterestvideo.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.selderen.bestinterestvideo.bean.BannerBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner pages showing each BannerBean's image; clicks go through Banner.setOnBannerListener.
 */
public class ImageAdapter extends BannerImageAdapter<BannerBean> {

    private final Context context;

    public ImageAdapter(List<BannerBean> datas, Context context, int x, double ratio) {
        super(datas);
        this.context = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
        // Glide is bound to the context given to the constructor, so loads follow that context's
        // lifecycle.
        Glide.with(context).load(data.image).into(holder.imageView);
    }
}
