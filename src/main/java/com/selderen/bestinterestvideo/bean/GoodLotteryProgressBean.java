/*
 * Serializable but declares no fields, so it carries no data.
 */
package com.selderen.bestinterestvideo.bean;

import java.io.Serializable;

public class GoodLotteryProgressBean implements Serializable {
}
