/*
 * Pairs two int totals, integral and surplus, with a PointsListSubBean list.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class PointsListBean {

    public int integral;
    public int surplus;
    public List<PointsListSubBean> list;
}
