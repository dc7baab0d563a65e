/*
 * One entry with user text fields, fragment_* details, an int is_ad and three string lists.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class ShareordersDebrisList {

    public String sex;
    public String nick_name;
    public String city_name;
    public String content;
    public String time;
    public String date;
    public int attend_number;
    public int fragment_number;
    public String fragment_name;
    public String fragment_picture;
    public int fragment_type;
    public String avatar;
    public int is_ad;
    public String fragment_type_text;
    /**
     * images and max_images are separate lists, and nothing here keeps their lengths equal.
     */
    public List<String> images;
    public List<String> max_images;
    public List<String> labels;
}
