/*
 * User strings, an int level, a float amount, four int wx and alipay flags, and a
 * VideoWithdrawalListBean list.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class VideoWithdrawalBean {

    public String desc;
    public String avatar;
    public String nick_name;
    public int level;
    public float amount;
    public int is_wx;
    public int is_alipay;
    public int is_bind_wx;
    public int is_bind_alipay;
    public List<VideoWithdrawalListBean> list;
}
