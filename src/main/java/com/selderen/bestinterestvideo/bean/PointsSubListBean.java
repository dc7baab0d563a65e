/*
 * An entry with int status and is_sign, where integral is a String, not an int as in
 * PointsListSubBean.
 */
package com.selderen.bestinterestvideo.bean;

public class PointsSubListBean {

    public int status;
    public String text;
    public int is_sign;
    public String integral;
}
