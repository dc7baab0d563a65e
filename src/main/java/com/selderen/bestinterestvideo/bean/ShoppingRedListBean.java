/*
 * An entry with a float amount and int number, type and status.
 */
package com.selderen.bestinterestvideo.bean;

public class ShoppingRedListBean {

    public int number;
    public float amount;
    public int type;
    public int status;
}
