/*
 * Only the award fields of ExchangeActivityListBean: award_way, uri, id, status and picture list.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class ExchangeBean {

    public int award_way;
    public String award_uri;
    public String award_id;
    public int award_status;
    public List<String> award_pictureList;
}
