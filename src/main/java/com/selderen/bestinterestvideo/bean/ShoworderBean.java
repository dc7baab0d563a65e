/*
 * A Serializable group of four config icon objects, icon1 through icon4, each null until assigned.
 */
package com.selderen.bestinterestvideo.bean;

import java.io.Serializable;

public class ShoworderBean implements Serializable {

    public ConfigIcon1Bean icon1;
    public ConfigIcon2Bean icon2;
    public ConfigIcon3Bean icon3;
    public ConfigIcon4Bean icon4;
}
