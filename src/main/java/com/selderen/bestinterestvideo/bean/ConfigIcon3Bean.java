/*
 * Serializable holder of name, image and url, so it fits Intent extras.
 */
package com.selderen.bestinterestvideo.bean;

import java.io.Serializable;

public class ConfigIcon3Bean implements Serializable {

    public String name;
    public String image;
    public String url;
}
