/*
 * A cpage int and a list of ExchangeActivityListBean rows.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class ExchangeActivityBean {

    public int cpage;
    public List<ExchangeActivityListBean> list;
}
