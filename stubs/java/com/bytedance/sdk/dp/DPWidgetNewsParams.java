// Stand-in for the short-video content SDK's DPWidgetNewsParams; only passed on.
package com.bytedance.sdk.dp;

public class DPWidgetNewsParams {
}
