/*
 * A sign record with int counters and flags, a task_id and a SignInfoListBean list.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class SignInfoBean {

    public int number;
    public String task_id;
    public int is_complete;
    public int day_is_complete;
    public int luckydraw_number_used;
    public List<SignInfoListBean> list;
}
