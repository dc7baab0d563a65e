/*
 * A record of seven strings (url, title, good fields and lottery numbers) plus int type and
 * status.
 */
package com.selderen.bestinterestvideo.bean;

public class RewardRecordBean {

    public int type;
    public String url;
    public String title;
    public String good_name;
    public String date_lottery_number;
    public int status;
    public String good_picture;
    public String good_id;
    public String lottery_number;
}
