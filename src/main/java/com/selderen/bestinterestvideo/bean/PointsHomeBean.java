/*
 * Groups a list of BannerBean entries with a list of plain strings.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class PointsHomeBean {

    public List<BannerBean> banners;
    public List<String> broadcast;
}
