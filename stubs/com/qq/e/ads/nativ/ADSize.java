/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), not the real SDK: the requested size of an express
 * ad; the placeholder ignores it.
 */
package com.qq.e.ads.nativ;

public class ADSize {

    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
