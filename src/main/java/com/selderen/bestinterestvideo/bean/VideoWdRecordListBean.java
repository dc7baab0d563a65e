/*
 * A record row of four strings, with status kept as a String rather than an int.
 */
package com.selderen.bestinterestvideo.bean;

public class VideoWdRecordListBean {

    public String title;
    public String created_at;
    public String amount;
    public String status;
}
