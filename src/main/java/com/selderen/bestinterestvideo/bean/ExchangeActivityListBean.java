/*
 * One row: id, name, picture and status, the award fields (way, uri, id, status, picture list),
 * and fragment_type, fragment_number and is_ad.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class ExchangeActivityListBean {

    public String id;
    public String name;
    public String picture;
    public int status;
    public int award_way;
    public String award_uri;
    public String award_id;
    public int award_status;
    public List<String> award_pictureList;
    public int fragment_type;
    public int fragment_number;
    public int is_ad;
}
