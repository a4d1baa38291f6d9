/*
 * Stand-in for the NetEase Yidun device-check SDK (com.netease.mobsec), not the real SDK: receives
 * the result of WatchMan.init.
 */
package com.netease.mobsec;

public interface InitCallback {
    void onResult(int code, String msg);
}
