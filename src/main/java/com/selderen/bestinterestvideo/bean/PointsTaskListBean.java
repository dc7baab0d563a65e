/*
 * Describes one task row with string labels, int counters and flags, and two nested lists.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class PointsTaskListBean {

    public String task_id;
    public String type;
    public String title;
    public String desc;
    public int integral;
    public String integral_text;
    public String btn_text;
    public String rule_description;
    public int number;
    public String marker;
    public int is_complete;
    public int is_open;
    public int today_is_sign;
    public int sign_index;
    /**
     * A list of int lists whose type does not fix how many values each inner list holds.
     */
    public List<List<Integer>> integral_bolds;
    /**
     * Reuses PointsSubListBean, so a change to that type also changes what each task row carries.
     */
    public List<PointsSubListBean> sign_list;
}
