/*
 * Combines a day list, a good name and picture, int day counters and flags, gains, a good_list and
 * top_text.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class TenRewardBean {

    public List<TenRewardListBean> list;
    public int max_day;
    public String good_name;
    public String good_picture;
    public String gain_url;
    public int status;
    /**
     * day_total_number and day_curr_number are independent ints, and no bound ties them together.
     */
    public int day_total_number;
    public int day_curr_number;
    public int consecutive_day;
    public int consecutive_luckydraw_is_completed;
    public int giftbag_is_completed;
    public List<TenRewardGainBean> gains;
    public List<TenRewardGoodsListBean> good_list;
    public int is_open;
    public String top_text;
}
