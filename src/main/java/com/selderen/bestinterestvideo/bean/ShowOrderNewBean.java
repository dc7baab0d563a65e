/*
 * Holds an int cpage and a list of ShowOrderNewList entries.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class ShowOrderNewBean {

    public int cpage;
    public List<ShowOrderNewList> list;
}
