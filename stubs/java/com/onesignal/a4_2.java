// Stands in for the OneSignal SDK's outcomes response wrapper under its renamed name.
package com.onesignal;

public class a4_2 extends n3_2 {
  private final n3_2 handler;

  public a4_2(b4_2 client, n3_2 handler) { this.handler = handler; }

  @Override public void a(String response) { handler.a(response); }
  @Override public void b(int status, String response, Throwable error) { handler.b(status, response, error); }
}
