/*
 * A header with task counts, display strings including a String ratio, and a list of
 * UniversalListBean tasks.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class UniversalIndexBean {

    public int completed_task_number;
    public int is_completed;
    public String name;
    public String title;
    public String desc;
    public String top_desc;
    public String ratio;
    public int surplus_number;
    public List<UniversalListBean> list;


}
