/*
 * Declares no fields, so an instance carries no data.
 */
package com.selderen.bestinterestvideo.bean;

public class LuckyListBean {
}
