/*
 * Holds one diamond value, stored as a String rather than a number.
 */
package com.selderen.bestinterestvideo.bean;

public class TaskCompleteBean {

    public String diamond;
}
