/*
 * A surplus_number count and a list of GetBlindBoxListBean rows.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class GetBlindBoxBean {

    public int surplus_number;
    public List<GetBlindBoxListBean> list;
}
