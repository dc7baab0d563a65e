/*
 * Date and status text strings, an int status and a String array named number.
 */
package com.selderen.bestinterestvideo.bean;

public class RewardHistoryBean {

    public String date;
    public String status_text;
    public String date_number;
    public String number_text;
    public int status;
    public String[] number;
}
