/*
 * Has the same shape as RecommendBean: an int cpage and a list of RecommendListBean entries.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class SearchResultBean {

    public int cpage;
    public List<RecommendListBean> list;
}
