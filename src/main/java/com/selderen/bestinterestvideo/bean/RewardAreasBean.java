/*
 * A simple pair of value and name strings, both null until set.
 */
package com.selderen.bestinterestvideo.bean;

public class RewardAreasBean {

    public String value;
    public String name;
}
