/*
 * Title, image, a surplus_number count and the linked task row.
 */
package com.selderen.bestinterestvideo.bean;

public class BlindBoxBean {

    public String title;
    public String image;
    public int surplus_number;
    public UniversalListBean task;
}
