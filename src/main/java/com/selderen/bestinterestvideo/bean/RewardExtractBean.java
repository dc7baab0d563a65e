/*
 * Holds amount, url and good_* strings plus int type and is_complete.
 */
package com.selderen.bestinterestvideo.bean;

public class RewardExtractBean {

    public String amount;
    public String url;
    public String good_name;
    public int type;
    public int is_complete;
    public String good_id;
    public String good_picture;
}
