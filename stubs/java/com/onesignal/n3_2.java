// Stands in for the OneSignal SDK's REST response handler under its renamed name.
package com.onesignal;

public abstract class n3_2 {
  public void a(String response) {}
  public void b(int status, String response, Throwable error) {}
}
