/*
 * Aggregates countdown ints, date strings and status ints with eight lists of nested reward,
 * activity, area and string entries.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class RewardBean {

    public int countdown;
    public int new_countdown;
    public String countdownText;
    public String date;
    public String date_number;
    public int status;
    public int user_lottery_status;
    /**
     * gainsList and historyGainsList share RewardGainsBean, so a change to that type affects both
     * lists.
     */
    public List<RewardGainsBean> gainsList;
    public List<RewardGainsBean> historyGainsList;
    public List<RewardMyListBean> mylist;
    public List<RewardActivityBean> activitys;
    public List<RewardAreasBean> areas;
    public List<String> tips;
    public List<String> lotteryNumber;
    public List<LuckyListBean> lucky_list;


}
