/*
 * One ranked item with picture, price, title and uri strings, where show_type and color are ints.
 */
package com.selderen.bestinterestvideo.bean;

public class RankListBean {

    public String picture;
    public String price;
    public String title;
    public int show_type;
    public String max_picture;
    public String tag;
    public String uri;
    public int color;
}
