/*
 * A good entry with id, name, picture and price strings, int type and status, and two lottery
 * string lists.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class RewardMyListBean {

    public String good_id;
    public String name;
    public String picture;
    public String price;
    public int type;
    public int status;
    public List<String> team_lottery;
    public List<String> my_lottery;
}
