/*
 * A Serializable config holding a ShoworderBean, four icon objects and two int switches,
 * no_show_ad and shuaya.
 */
package com.selderen.bestinterestvideo.bean;

import java.io.Serializable;

public class UserConfigBean implements Serializable {

    /**
     * ShoworderBean has its own icon1 to icon4, separate from the four icon fields below.
     */
    public ShoworderBean showorder;
    public ConfigIcon1Bean icon1;
    public ConfigIcon2Bean icon2;
    public ConfigIcon3Bean icon3;
    public ConfigIcon4Bean icon4;
    public int no_show_ad;
    public int shuaya;


}
