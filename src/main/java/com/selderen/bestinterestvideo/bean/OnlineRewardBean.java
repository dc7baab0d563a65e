/*
 * A unique string, an int countdown and a title.
 */
package com.selderen.bestinterestvideo.bean;

public class OnlineRewardBean {

    public String unique;
    public int countdown;
    public String title;
}
