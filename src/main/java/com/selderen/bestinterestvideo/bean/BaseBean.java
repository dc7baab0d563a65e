/*
 * Response envelope with status and message; loadRecommend re-reads its untyped data through Gson.
 */
package com.selderen.bestinterestvideo.bean;

public class BaseBean {

    public int status;
    public String message;
    public Object data;
}
