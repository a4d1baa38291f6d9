/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), not the real SDK: the share/sign-in
 * platforms the app uses, with the package of each platform's app.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /** WeChat chat (share to a friend, sign-in). */
    WEIXIN("com.tencent.mm"),
    /** WeChat Moments. */
    WEIXIN_CIRCLE("com.tencent.mm");

    private final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }

    /** Package name of the platform's app. */
    public String getAppPackage() {
        return appPackage;
    }
}
