/*
 * Holds a single int, luckydraw_number.
 */
package com.selderen.bestinterestvideo.bean;

public class LuckyDrawNumberBean {

    public int luckydraw_number;
}
