/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), not the real SDK: the data of a self-rendered ad;
 * the stand-in never loads one.
 */
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
    boolean isAppAd();

    int getAppStatus();

    int getProgress();
}
