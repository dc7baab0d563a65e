// Stand-in for the short-video content SDK's DPWidgetVideoSingleCardParams; only passed on.
package com.bytedance.sdk.dp;

public class DPWidgetVideoSingleCardParams {
}
