/*
 * One entry with user text fields, a nested ShowOrderGoodBean, lottery and count fields, and three
 * string lists.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class ShowOrderHotListBean {

    public String sex;
    public String nick_name;
    public String city_name;
    public String avatar;
    public String content;
    public String time;
    public ShowOrderGoodBean good;
    public String lottery_number;
    public int prize_number;
    public String attend_number;
    /**
     * images and max_images are independent lists of strings.
     */
    public List<String> images;
    public List<String> max_images;
    public List<String> labels;
}
