package org.jetbrains.anko.generated.sdk27.listeners;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "org.jetbrains.anko.generated.sdk27.listeners";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 106;
  public static final String VERSION_NAME = "0.10.8";
}
