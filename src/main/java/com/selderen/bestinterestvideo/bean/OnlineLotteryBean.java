/*
 * Holds a single title string.
 */
package com.selderen.bestinterestvideo.bean;

public class OnlineLotteryBean {

    public String title;
}
