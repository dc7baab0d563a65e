/*
 * One item entry, where price is a float, attend_number is a String and tags is a list of strings.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class RecommendListBean {

    public String id;
    public String name;
    public String picture;
    public String max_picture;
    public float price;
    public String attend_number;
    public int is_attend;
    public int is_complete;
    public List<String> tags;
}
