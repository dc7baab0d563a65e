/*
 * Public fields for an id, an image, a url and its url_type.
 */
package com.selderen.bestinterestvideo.bean;

public class BannerBean {

    public String id;
    public int url_type;
    public String url;
    public String image;
}
