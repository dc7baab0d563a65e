/*
 * An avatar and text string pair, each null until assigned.
 */
package com.selderen.bestinterestvideo.bean;

public class VideoBarrageBean {

    public String avatar;
    public String text;
}
