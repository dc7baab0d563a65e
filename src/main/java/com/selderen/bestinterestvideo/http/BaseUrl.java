package com.selderen.bestinterestvideo.http;

public class BaseUrl {

    public static String ServiceUrl = System.getProperty("service.url", "http://127.0.0.1:8080/");

    /** A link as the server sends it: an absolute one as it is, a relative one as a page on the server. */
    public static String full(String url) {
        return url.startsWith("http://") || url.startsWith("https://") ? url : ServiceUrl + url;
    }
}
