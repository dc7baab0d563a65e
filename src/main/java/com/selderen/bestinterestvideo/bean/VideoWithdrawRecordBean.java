/*
 * An int cpage with VideoWdRecordListBean entries, stored under items rather than list.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class VideoWithdrawRecordBean {

    public int cpage;
    public List<VideoWdRecordListBean> items;
}
