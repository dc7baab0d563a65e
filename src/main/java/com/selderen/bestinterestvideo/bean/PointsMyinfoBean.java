/*
 * Holds two int fields, integral and change_integral, both zero until assigned.
 */
package com.selderen.bestinterestvideo.bean;

public class PointsMyinfoBean {

    public int integral;
    public int change_integral;
}
