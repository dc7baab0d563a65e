/*
 * Three strings, name, title and value, all null until assigned.
 */
package com.selderen.bestinterestvideo.bean;

public class SignLastLogBean {

    public String name;
    public String title;
    public String value;
}
