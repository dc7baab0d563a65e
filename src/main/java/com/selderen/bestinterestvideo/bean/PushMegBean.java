/*
 * Three string fields, type, title and desc, all null until assigned.
 */
package com.selderen.bestinterestvideo.bean;

public class PushMegBean {

    public String type;
    public String title;
    public String desc;
}
