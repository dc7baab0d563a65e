/*
 * One row: title, image, url and an int type.
 */
package com.selderen.bestinterestvideo.bean;

public class GetBlindBoxListBean {

    public String title;
    public String image;
    public int type;
    public String url;
}
