/*
 * A progress record with day and count ints, image and text strings, a receive_uri and a list of
 * broadcasts.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class QqcoinsIndexBean {

    public String task_id;
    public int total_day;
    public int day;
    public int number;
    public String picPath;
    public String award_image;
    public String award_text;
    public int is_complete;
    public int day_is_complete;
    /**
     * total_number and curr_number are separate ints, and nothing here keeps curr_number within
     * total_number.
     */
    public int total_number;
    public int curr_number;
    public String receive_uri;
    public List<DebrisBroadcastListBean> broadcasts;
}
