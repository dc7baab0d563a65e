package com.selderen.bestinterestvideo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selderen.bestinterestvideo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "fuliya_1";
  public static final int VERSION_CODE = 220616001;
  public static final String VERSION_NAME = "1.1.0.1";
}
