/*
 * Public int counts gold, silver, bronze and luckyvalue, plus texts and int switches such as
 * no_show_ad and show_integral.
 */
package com.selderen.bestinterestvideo.bean;

public class DebrisInfoBean {

    public int gold;
    public int silver;
    public int bronze;
    public int luckyvalue;
    public int is_luckyvalue;
    public String luckyvalue_desc;
    public int free_exchange_number;
    public int no_show_ad;
    public int show_integral;
    public String show_integral_text;
}
