/*
 * Wraps one AdvertBean under splash, and VersionBean also carries a splash AdvertBean.
 */
package com.selderen.bestinterestvideo.bean;

public class SplashAdBean {

    public AdvertBean splash;
}
