/*
 * Like ShowOrderHotListBean, but with no image lists and with a nested ShowOrderNewUserBean named
 * user.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class ShowOrderNewList {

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
    public List<String> labels;
    /**
     * user carries avatar and nick_name again, separately from the direct fields of the same name
     * above.
     */
    public ShowOrderNewUserBean user;
}
