package com.calbetia.shape.collage;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calbetia.shape.collage";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.13";
  public static final int VERSION_CODE = 13;
}
