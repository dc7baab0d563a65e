/*
 * Two string lists, my_lottery and team_lottery, each null until assigned.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class RewardLotteryBean {

    public List<String> my_lottery;
    public List<String> team_lottery;
}
