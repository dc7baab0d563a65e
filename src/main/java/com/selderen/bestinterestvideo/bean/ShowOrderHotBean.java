/*
 * Holds an int cpage and a list of ShowOrderHotListBean entries.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class ShowOrderHotBean {

    public int cpage;
    public List<ShowOrderHotListBean> list;
}
