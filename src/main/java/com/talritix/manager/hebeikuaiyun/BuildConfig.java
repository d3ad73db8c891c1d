package com.talritix.manager.hebeikuaiyun;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talritix.manager.hebeikuaiyun";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 51232;
  public static final String VERSION_NAME = "5.12.32";
}
