/*
 * Three int counts and is_complete, plus a list of ShoppingRedListBean entries.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class ShoppingRedBean {

    public int number;
    public int nextSurpluNumber;
    public int availableNumber;
    public int is_complete;
    public List<ShoppingRedListBean> list;
}
