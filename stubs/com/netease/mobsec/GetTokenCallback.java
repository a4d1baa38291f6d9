/*
 * Stand-in for the NetEase Yidun device-check SDK (com.netease.mobsec), not the real SDK: receives
 * the token from WatchMan.getToken.
 */
package com.netease.mobsec;

public interface GetTokenCallback {
    void onResult(int code, String msg, String token);
}
