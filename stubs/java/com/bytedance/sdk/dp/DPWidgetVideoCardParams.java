// Stand-in for the short-video content SDK's DPWidgetVideoCardParams; only passed on.
package com.bytedance.sdk.dp;

public class DPWidgetVideoCardParams {
}
