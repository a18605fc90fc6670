// Stands in for the OneSignal SDK's entry class under its renamed name; it keeps its settings on the device and contacts no server.
package com.onesignal;

import android.content.Context;

public final class g3_2 {
  /** Log level and visual log level. */
  public static int i;
  public static int h;
  /** True when the user must consent before the SDK may run. */
  public static boolean r;
  /** Notification handlers set by the app. */
  public static Object p;
  public static Object q;

  public static Context context;
  public static String appId;
  public static String externalUserId;
  public static String email;
  public static boolean promptedForPush;

  /** Receives the outcome of an email or external id change. */
  public interface a_3 {
    void a(Object result);
    void b(Object error);
  }

  private g3_2() {}

  /** initWithContext */
  public static void D(Context c) { context = c.getApplicationContext() != null ? c.getApplicationContext() : c; }

  /** setAppId */
  public static void U(String id) { appId = id; }

  /** promptForPushNotifications */
  public static void i() { promptedForPush = true; }

  /** True when a call must be refused because consent is still missing. */
  public static boolean Z(String methodName) { return r; }

  /** setExternalUserId */
  public static void W(String id, String authHash, a_3 handler) {
    externalUserId = id;
    if (handler != null) handler.a(id);
  }

  /** logoutEmail */
  public static void H(a_3 handler) {
    email = null;
    if (handler != null) handler.a(null);
  }

  /** setEmail */
  public static void V(String address, String authHash, a_3 handler) {
    email = address;
    if (handler != null) handler.a(address);
  }
}
