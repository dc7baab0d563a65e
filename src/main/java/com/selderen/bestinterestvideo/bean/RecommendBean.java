/*
 * Holds an int cpage alongside a list of RecommendListBean entries.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class RecommendBean {

    public int cpage;
    public List<RecommendListBean> list;
}
