/*
 * One log row with int type and integral, plus desc and time strings.
 */
package com.selderen.bestinterestvideo.bean;

public class PointsLogsBean {

    public int type;
    public String desc;
    public String time;
    public int integral;
}
