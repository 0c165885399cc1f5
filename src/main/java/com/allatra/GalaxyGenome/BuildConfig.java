package com.allatra.GalaxyGenome;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.allatra.GalaxyGenome";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 11005027;
  public static final String VERSION_NAME = "11.5.27";
}
