/*
 * Stand-in for the Pangle content SDK (com.bytedance.sdk.dp), not the real SDK: widget settings; the
 * app sets none.
 */
package com.bytedance.sdk.dp;

public class DPWidgetInnerPushParams {
}
