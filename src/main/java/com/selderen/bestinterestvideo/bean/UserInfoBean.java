/*
 * A profile record with avatar, nickname and desc strings, a float balance, several exchange url
 * strings, banners and int level counts.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class UserInfoBean {

    public String avatar;
    public String nick_name;
    public String desc;
    public float balance;
    public int is_activate;
    public String exchange_address_url;
    public String exchange_order_url;
    public String exchange_list_url;
    public List<BannerBean> banners;
    public String amount;
    public int level;
    public int bronze;
    public int silver;
    public int gold;
    /**
     * no_show_ad also appears in UserConfigBean and VersionBean as separate int fields.
     */
    public int no_show_ad;
    public String exchange_helper_url;

}
