package com.dorrabex.newtrunk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorrabex.newtrunk";
  public static final String BUILD_TYPE = "release";
  // Fields from default config.
  public static final int VERSION_CODE = 69;
  public static final String VERSION_NAME = "3.7.9";
  // Fields from build type: release
  public static final boolean LOG_DEBUG = false;
}
