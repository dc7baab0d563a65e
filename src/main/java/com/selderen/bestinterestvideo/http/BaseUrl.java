package com.selderen.bestinterestvideo.http;

public class BaseUrl {

    public static String ServiceUrl = System.getProperty("service.url", "http://127.0.0.1:8080/");
}
