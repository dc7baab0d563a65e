/*
 * An avatar, a desc text and bolds, a list of integer lists.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class DebrisBroadcastListBean {

    public String avatar;
    public String desc;
    public List<List<Integer>> bolds;
}
