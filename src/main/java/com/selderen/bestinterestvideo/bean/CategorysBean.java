/*
 * A no_show_ad int, a list of TabClassBean and a QqCionsBean.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class CategorysBean {

    public int no_show_ad;
    public List<TabClassBean> categorys;
    public QqCionsBean qqcions;
}
