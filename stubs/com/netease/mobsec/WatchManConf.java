/*
 * Stand-in for the NetEase Yidun device-check SDK (com.netease.mobsec), not the real SDK: the
 * collection settings handed to WatchMan.init (kept; this stand-in collects nothing).
 */
package com.netease.mobsec;

public class WatchManConf {
    private boolean collectApk;
    private boolean collectSensor;

    public void setCollectApk(boolean collectApk) {
        this.collectApk = collectApk;
    }

    public void setCollectSensor(boolean collectSensor) {
        this.collectSensor = collectSensor;
    }
}
