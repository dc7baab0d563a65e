/*
 * Holds one public int, dstPage, naming a destination page.
 */
package com.selderen.bestinterestvideo.activity;

// 页面切换
public class ChangePage {
    public int dstPage;
}
