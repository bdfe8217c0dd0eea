package mrt.battery.health;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "mrt.battery.health";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 117;
  public static final String VERSION_NAME = "11.7";
}
