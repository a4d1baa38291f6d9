/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), not the real SDK: a loaded feed ad;
 * it carries no content.
 */
package com.bytedance.sdk.openadsdk;

public interface TTNativeAd {
}
