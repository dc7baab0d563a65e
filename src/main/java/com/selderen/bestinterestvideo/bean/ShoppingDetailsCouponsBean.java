/*
 * Serializable coupon entry with a lottery_number string and an int status.
 */
package com.selderen.bestinterestvideo.bean;

import java.io.Serializable;

public class ShoppingDetailsCouponsBean implements Serializable {

    public String lottery_number;
    public int status;
}
