/*
 * Event, image and msg strings plus int number and is_allow.
 */
package com.selderen.bestinterestvideo.bean;

public class QqCionsBean {

    public String event;
    public String image;
    public int number;
    public String msg;
    public int is_allow;
}
