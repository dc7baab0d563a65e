/*
 * An option entry with amount, title, id, desc and tips strings, int counters and flags, and
 * nested bolds lists like VideoTaskBean.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class VideoWithdrawalListBean {

    public String amount;
    public String title;
    public String id;
    public String desc;
    public String tips;
    public int use_number;
    public int jump;
    public int is_complete;
    public int is_available;
    public List<List<Integer>> bolds;
}
