/*
 * Holds an int cpage and a list of ShareordersDebrisList entries.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class ShareordersDebris {

    public int cpage;
    public List<ShareordersDebrisList> list;
}
