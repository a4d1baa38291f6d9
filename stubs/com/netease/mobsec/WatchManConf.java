/*
 * Stand-in for the NetEase Yidun device-check SDK (com.netease.mobsec), not the real SDK: the
 * collection settings handed to WatchMan.init (ignored; this stand-in collects nothing).
 */
package com.netease.mobsec;

public class WatchManConf {

    public void setCollectApk(boolean collectApk) {
    }

    public void setCollectSensor(boolean collectSensor) {
    }
}
