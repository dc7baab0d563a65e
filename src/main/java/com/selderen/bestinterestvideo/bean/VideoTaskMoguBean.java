/*
 * Five strings: appSecret, oaid, appId, userId and title.
 */
package com.selderen.bestinterestvideo.bean;

public class VideoTaskMoguBean {

    public String appSecret;
    public String oaid;
    public String appId;
    public String userId;
    public String title;
}
