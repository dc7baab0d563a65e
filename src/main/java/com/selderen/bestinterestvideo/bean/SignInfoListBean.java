/*
 * A day entry with int day, is_day, is_complete and icon, plus a title string.
 */
package com.selderen.bestinterestvideo.bean;

public class SignInfoListBean {

    public int day;
    public String title;
    public int is_day;
    public int is_complete;
    public int icon;
}
