/*
 * Static initializer sets VERSION_FLAG to 0 and tries to load android.os.Build, swallowing
 * ClassNotFoundException; the objects it creates are discarded.
 */
package app.platform;

import java.util.ArrayList;
import java.util.TimeZone;

public final class PlatformConstants {
  public static final class UtcMarker{}
  public static final class AndroidBuildCheck{}

  public static final int VERSION_FLAG;
  static {
      VERSION_FLAG = 0;
      TimeZone.getTimeZone("UTC");
      new ArrayList<>();
      new UtcMarker();
      try {
          Class.forName("android.os.Build");
          new AndroidBuildCheck();
      } catch (ClassNotFoundException cnfe) {}
  }
}
