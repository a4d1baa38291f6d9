/*
 * Stand-in for the Pangle content SDK (com.bytedance.sdk.dp), not the real SDK: an item of content;
 * the stand-in has none.
 */
package com.bytedance.sdk.dp;

public interface IDPNativeData {
}
