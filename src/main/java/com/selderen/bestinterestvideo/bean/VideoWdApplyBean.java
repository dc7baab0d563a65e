/*
 * Title and amount strings with int type, number and countdown.
 */
package com.selderen.bestinterestvideo.bean;

public class VideoWdApplyBean {

    public String title;
    public int type;
    public String amount;
    public int number;
    public int countdown;
}
