/*
 * Title, content and image text, a content_property string and an alert_style int.
 */
package com.selderen.bestinterestvideo.bean;

public class FragmentAlertSubBean {

    public String content_property;
    public int alert_style;
    public String title;
    public String content;
    public String image;
}
