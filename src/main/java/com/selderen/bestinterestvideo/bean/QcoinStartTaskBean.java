/*
 * Bundles id, url, apkid, oaid and user_id strings with int time and number.
 */
package com.selderen.bestinterestvideo.bean;

public class QcoinStartTaskBean {

    public String id;
    public String url;
    public String apkid;
    public String oaid;
    public int time;
    public int number;
    public String user_id;
}
