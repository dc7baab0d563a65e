/*
 * A rank entry with id and name strings and three int fields.
 */
package com.selderen.bestinterestvideo.bean;

public class RankRanksBean {

    public int show_type;
    public String id;
    public int orderby;
    public String name;
    public int module_type;
}
