/*
 * Serializable title, name and value strings, the same fields SignLastLogBean holds.
 */
package com.selderen.bestinterestvideo.bean;

import java.io.Serializable;

public class TreasureBoxBean implements Serializable {

    public String title;
    public String name;
    public String value;
}
