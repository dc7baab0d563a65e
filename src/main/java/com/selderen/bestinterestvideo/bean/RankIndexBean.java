/*
 * Groups RankRanksBean entries and BannerBean entries in two independent lists.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class RankIndexBean {

    public List<RankRanksBean> ranks;
    public List<BannerBean> banners;
}
