/*
 * good_name and good_picture strings, the element type of TenRewardBean.good_list.
 */
package com.selderen.bestinterestvideo.bean;

public class TenRewardGoodsListBean {

    public String good_name;
    public String good_picture;
}
