/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), not the real SDK: what an express ad view is bound
 * to; the stand-in's ads are plain pictures, never video.
 */
package com.qq.e.comm.pi;

public interface AdData {
    int getAdPatternType();
}
