/*
 * Combines hot strings, RecommendListBean recommendations and BannerBean banners in three lists.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class SearchIndexBean {

    public List<String> hots;
    public List<RecommendListBean> recommends;
    public List<BannerBean> banners;
}
