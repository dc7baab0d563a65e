/*
 * A Serializable good record with text fields, int counters and status, and string lists for
 * avatars, images and tags.
 */
package com.selderen.bestinterestvideo.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingDetailsGoodBean implements Serializable {

    public String id;
    public int good_type;
    public String name;
    public String picture;
    public String picture_small;
    public List<String> attend_number_avatar;
    /**
     * Prices (price, actual_price, coupon_price) are strings, so any arithmetic on them needs
     * parsing first.
     */
    public String price;
    public String desc;
    public String url;
    public int status;
    /**
     * lottery_number is an int here, while attend_number below is a String.
     */
    public int lottery_number;
    public String attend_number;
    public int prize_number;
    public int lottery_length;
    public String actual_price;
    public String coupon_price;
    public int is_complete;

    public String synopsis_url;
    public List<String> images;
    public List<String> tags;
}
