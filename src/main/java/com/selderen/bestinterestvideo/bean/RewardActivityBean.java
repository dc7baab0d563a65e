/*
 * An activity entry of five strings (type, title, desc, url, marking) and two int flags.
 */
package com.selderen.bestinterestvideo.bean;

public class RewardActivityBean {

    public String type;
    public String title;
    public String desc;
    public String url;
    public String marking;
    public int is_open;
    public int is_complete;
}
