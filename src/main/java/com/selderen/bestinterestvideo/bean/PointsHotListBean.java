/*
 * Carries id, name and picture strings plus one int field, integral.
 */
package com.selderen.bestinterestvideo.bean;

public class PointsHotListBean {

    public String id;
    public String name;
    public String picture;
    public int integral;

}
