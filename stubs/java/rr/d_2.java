// Stands in for the Branch SDK's session (Branch) under its renamed name: identity, metadata and requests stay on the
// device; nothing is sent to Branch's servers.
package rr;

import android.content.Context;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class d_2 {
  /** A request the session would send to Branch. */
  public interface Request {
    void handle(d_2 session);
  }

  private static d_2 instance;

  public Context d;
  public String identity;
  public final Map<String, String> metadata = new HashMap<>();
  public final List<Request> sent = new ArrayList<>();

  /** getInstance */
  public static synchronized d_2 g() {
    if (instance == null) instance = new d_2();
    return instance;
  }

  /** setIdentity */
  public void t(String userId) { identity = userId; }

  /** setRequestMetadata */
  public void u(String key, String value) { metadata.put(key, value); }

  /** handleNewRequest */
  public void i(Request request) {
    sent.add(request);
    request.handle(this);
  }
}
