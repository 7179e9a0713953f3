package com.beltazo.daijishou;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.beltazo.daijishou";
  public static final String BUILD_TYPE = "release";
  public static final String RETRO_ACHIEVEMENTS_API_KOTLIN_VERSION = "2.0.0";
  public static final String GOOGLE_CLOUD_API_KEY = "YOUR_GOOGLE_CLOUD_API_KEY";
  public static final String GOOGLE_CLOUD_API_KEY_SHA1 = null;
  public static final boolean DEBUG_SERVICE_ON_START = false;
  public static final boolean EXPERIMENT_FEATURE_EXTENSION = false;
  public static final int VERSION_CODE = 416;
  public static final String VERSION_NAME = "1.5.0";
  public static final boolean INJECT_DEBUG_EXTENSIONS = false;
}
