/*
 * A task entry with id and name strings, ints for type, counts and flags, and progress_curr with
 * progress_total.
 */
package com.selderen.bestinterestvideo.bean;

public class UniversalListBean {

    public String task_id;
    public int task_type;
    public int sub_type;
    public String task_name;
    public int total_number;
    public int completed_number;
    public int is_completed;
    public int number;
    public int is_open;
    public int progress_curr;
    public int progress_total;
}
