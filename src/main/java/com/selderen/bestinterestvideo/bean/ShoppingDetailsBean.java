/*
 * A Serializable detail record that combines nested progress, good and team_invite objects with
 * int flags, counters, and coupon and team lists.
 */
package com.selderen.bestinterestvideo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so each object stored in these fields must
 * also be Serializable at runtime or writing fails.
 */
public class ShoppingDetailsBean implements Serializable {

    public GoodLotteryProgressBean progress;
    public ShoppingDetailsGoodBean good;
    public int is_collect;
    public int is_day_alert;
    public int is_video;
    public int is_week_alert;
    public int is_1day_alert;
    public String btn_text;
    public int is_team;
    public List<String> teams;
    public int is_team_invite;
    public ShoppingDetailsTeamInviteBean team_invite;
    public int my_coupon_number;
    public int lottery_attend_number;
    public List<ShoppingDetailsCouponsBean> coupons;
    public int is_complete_team;
    public int teams_size;
    public int todayNumber;
}
