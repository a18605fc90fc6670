// Stands in for Mixpanel's MPLog under its renamed name.
package hq;

import android.util.Log;

public final class c_2 {
  private c_2() {}

  /** warning */
  public static void g(String tag, String message) { Log.w(tag, message); }

  /** error */
  public static void c(String tag, String message, Throwable error) { Log.e(tag, message, error); }
}
