/*
 * One gain entry with good_id, name, picture, price, lottery_number and first_name strings, plus a
 * list of users as strings.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class RewardGainsBean {

    public String good_id;
    public String name;
    public String picture;
    public String price;
    public String lottery_number;
    public String first_name;
    public List<String> users;
}
