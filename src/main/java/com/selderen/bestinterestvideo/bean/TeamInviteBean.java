/*
 * A team entry with good strings, int type, surplus_number and is_complete, a date, and an array
 * of users.
 */
package com.selderen.bestinterestvideo.bean;

public class TeamInviteBean {

    public String good_id;
    public String good_name;
    public String good_picture;
    public int type;
    public int surplus_number;
    public int is_complete;
    public String date;
    public String[] users;

}
