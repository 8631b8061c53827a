package com.seldeto.getride.driver;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.getride.getdriver";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 140;
  public static final String VERSION_NAME = "2.0.17";
  public static final boolean FABRIC_ENABLED = true;
}
