package com.selderen.bestinterestvideo.bean;

/**
 * One ad configuration from the server: the ad unit id, and two JSON texts (extra for the reward,
 * fields for the kind, e.g. {"type":"2"} or {"scale":3}).
 */
public class AdvertBean {
    public String advert_unique;
    public String extra;
    public String fields;
}
