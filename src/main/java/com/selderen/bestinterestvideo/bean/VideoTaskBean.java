/*
 * A task card with title and desc, nested int lists named bolds, a jump int and progress counters.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class VideoTaskBean {

    public String title;
    public String desc;
    public List<List<Integer>> bolds;
    public int jump;
    public int is_day_complete;
    public int progress_number;
    public int progress_total_number;
}
