// Stands in for the Branch SDK's logout request under its renamed name.
package rr;

import android.content.Context;
import wk.a2_2;

public class f0_2 implements d_2.Request {
  /** Receives whether the logout succeeded. */
  public interface Callback {
    void a(boolean loggedOut, a2_2 error);
  }

  /** True when the request could not be built. */
  public boolean g;
  public Callback i;

  public f0_2(Context context, Callback callback) {
    i = callback;
  }

  /** True when the request may be sent from this context. */
  public boolean c(Context context) { return !g; }

  @Override public void handle(d_2 session) {
    session.identity = null;
    if (i != null) i.a(true, null);
  }
}
