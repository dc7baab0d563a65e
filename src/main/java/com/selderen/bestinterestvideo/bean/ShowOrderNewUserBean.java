/*
 * Avatar and nick_name strings, used as the nested user of ShowOrderNewList.
 */
package com.selderen.bestinterestvideo.bean;

public class ShowOrderNewUserBean {

    public String avatar;
    public String nick_name;

}
