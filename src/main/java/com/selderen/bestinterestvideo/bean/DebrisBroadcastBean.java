/*
 * Wraps a single list of DebrisBroadcastListBean entries.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class DebrisBroadcastBean {

    public List<DebrisBroadcastListBean> list;
}
