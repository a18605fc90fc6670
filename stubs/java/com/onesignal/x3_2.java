// Stands in for the OneSignal SDK's REST client under its renamed name: nothing is sent, so a post fails as offline.
package com.onesignal;

import org.json.JSONObject;

public final class x3_2 {
  private x3_2() {}

  /** post */
  public static void c(String path, JSONObject body, n3_2 handler) {
    handler.b(0, null, new java.io.IOException("OneSignal is not reachable: " + path));
  }
}
