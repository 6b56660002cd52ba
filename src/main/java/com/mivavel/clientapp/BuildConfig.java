package com.mivavel.clientapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mivavel.clientapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "github";
  public static final int VERSION_CODE = 99;
  public static final String VERSION_NAME = "1.4.3";
  public static final Boolean ENABLE_SELF_UPDATE = false;
  public static final String UPDATE_VENDOR = "Tomatoes";
  public static final String UPDATE_REPO = "Tomato";
  public static final String UPDATE_VERSION_FORMAT = "^v(\\d{3,})$";
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;
  public static final boolean IS_HERMES_ENABLED = true;
}
