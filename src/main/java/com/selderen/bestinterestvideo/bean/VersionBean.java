/*
 * A version record with version strings, int update and force_update flags, nested splash and
 * discover objects, and no_show_ad.
 */
package com.selderen.bestinterestvideo.bean;

public class VersionBean {

    public String version;
    public String version_url;
    public String version_des;
    public int update;
    public int force_update;
    public AdvertBean splash;
    public DiscoverBean discover;
    public int no_show_ad;
}
