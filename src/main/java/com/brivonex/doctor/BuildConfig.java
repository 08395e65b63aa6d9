package com.brivonex.doctor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brivonex.doctor";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vivo";
  public static final int VERSION_CODE = 566;
  public static final String VERSION_NAME = "5.6.6";
  public static final boolean isLog = false;
  public static final boolean Leakcanary = false;
}
