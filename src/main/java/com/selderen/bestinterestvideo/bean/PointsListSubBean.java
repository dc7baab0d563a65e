/*
 * One list entry with type and name strings, an int integral and an int is_can_exchange.
 */
package com.selderen.bestinterestvideo.bean;

public class PointsListSubBean {

    public String type;
    public int integral;
    public String name;
    public int is_can_exchange;
}
