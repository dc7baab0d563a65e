/*
 * A tab entry with id, name and describe strings, plus banner_picture and banner_uri strings.
 */
package com.selderen.bestinterestvideo.bean;

public class TabClassBean {

    public String id;
    public String name;
    public String describe;
    public String banner_picture;
    public String banner_uri;
}
