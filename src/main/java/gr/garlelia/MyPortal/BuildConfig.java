package gr.garlelia.MyPortal;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "gr.garlelia.MyPortal";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "5.1.10";
  public static final int VERSION_CODE = 500100100;
}
