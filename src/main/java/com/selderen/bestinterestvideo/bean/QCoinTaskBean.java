/*
 * A task entry that mixes strings (icon, title, btn, diamond) with int countdown, task_type,
 * status and is_day_complete.
 */
package com.selderen.bestinterestvideo.bean;

public class QCoinTaskBean {

    public int countdown;
    public String icon;
    public String desc;
    public String id;
    public String title;
    public String btn;
    public String diamond;
    public int task_type;
    public int status;
    public int is_day_complete;
}
