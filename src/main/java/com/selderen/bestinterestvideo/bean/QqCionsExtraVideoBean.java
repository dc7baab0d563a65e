/*
 * Serializable holder of amount and desc strings, both kept as text.
 */
package com.selderen.bestinterestvideo.bean;

import java.io.Serializable;

public class QqCionsExtraVideoBean implements Serializable {

    public String amount;
    public String desc;
}
