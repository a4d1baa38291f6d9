package com.calrebex.share;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.calrebex.share";
    public static final String BUILD_TYPE = "release";
}
