/**
 * Written by hand in the shape of the file the Android Gradle plugin generates (this build has no
 * Gradle); the version matches AndroidManifest.xml.
 */
package com.fennovel.portalapp;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.fennovel.portalapp";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
}
