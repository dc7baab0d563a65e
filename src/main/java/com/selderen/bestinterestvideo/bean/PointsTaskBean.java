/*
 * Wraps a single list of PointsTaskListBean entries, which starts as null.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class PointsTaskBean {

    public List<PointsTaskListBean> list;
}
