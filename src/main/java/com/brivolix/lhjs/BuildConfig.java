package com.brivolix.lhjs;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.brivolix.lhjs";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 79;
  public static final String VERSION_NAME = "4.2.14";
  public static final String TINKER_ID = "4.2.14";
  public static final int VERSION_CODE_TINKER = 1;
  public static final boolean IS_TEST = false;
}
