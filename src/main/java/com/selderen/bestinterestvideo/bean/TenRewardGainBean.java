/*
 * A gain entry of seven strings: user nick name and avatar, good fields, date and actual_price.
 */
package com.selderen.bestinterestvideo.bean;

public class TenRewardGainBean {

    public String user_nick_name;
    public String user_avatar;
    public String good_picture;
    public String good_name;
    public String good_id;
    public String date;
    public String actual_price;
}
