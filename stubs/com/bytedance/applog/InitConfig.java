/*
 * Stand-in for the AppLog SDK (com.bytedance.applog), not the real SDK: the settings are accepted and
 * have no effect.
 */
package com.bytedance.applog;

public class InitConfig {

    public InitConfig(String appId, String channel) {
    }

    public void setUriConfig(int uriConfig) {
    }

    public void setAbEnable(boolean enable) {
    }

    public void setAutoStart(boolean autoStart) {
    }
}
