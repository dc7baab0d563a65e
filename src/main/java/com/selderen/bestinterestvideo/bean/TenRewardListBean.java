/*
 * A day entry holding three ints, day, type and status, all zero by default.
 */
package com.selderen.bestinterestvideo.bean;

public class TenRewardListBean {

    public int day;
    public int type;
    public int status;
}
