package com.dalraren.tfp.android.welvavex.instinct;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final Boolean DEBUG_LOGGING_ENABLED = Boolean.parseBoolean("false");
  public static final Boolean TRACE_LOGGING_ENABLED = DEBUG_LOGGING_ENABLED;
  public static final String APPLICATION_ID = "com.dalraren.tfp.android.welvavex.instinct";
  public static final String BUILD_ENVIRONMENT = "production";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.52.0";
  public static final int VERSION_CODE = Integer.parseInt("101");
}
