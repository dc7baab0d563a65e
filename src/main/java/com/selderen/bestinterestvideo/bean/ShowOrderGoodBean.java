/*
 * A good summary of four strings: good_id, name, picture and market_price.
 */
package com.selderen.bestinterestvideo.bean;

public class ShowOrderGoodBean {

    public String good_id;
    public String name;
    public String picture;
    public String market_price;
}
