/*
 * Wraps a single content string, which is null until assigned.
 */
package com.selderen.bestinterestvideo.bean;

public class SearchHistoryBean {

    public String content;
}
