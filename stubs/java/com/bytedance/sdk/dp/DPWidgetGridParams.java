// Stand-in for the short-video content SDK's DPWidgetGridParams; only passed on.
package com.bytedance.sdk.dp;

public class DPWidgetGridParams {
}
