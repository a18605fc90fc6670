// Stands in for Firebase Crashlytics under its renamed name: keys, user id and recorded errors stay in memory.
package jn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class d_2 {
  /** Crashlytics' core: the custom keys. */
  public static final class Core {
    public final Map<String, String> keys = new HashMap<>();

    /** setCustomKey */
    public void d(String key, String value) { keys.put(key, value); }
  }

  private static final d_2 instance = new d_2();

  public final Core a = new Core();
  public String userId;
  public final List<Throwable> recorded = new ArrayList<>();

  /** getInstance */
  public static d_2 a() { return instance; }

  /** recordException */
  public void b(Throwable error) { recorded.add(error); }

  /** setUserId */
  public void c(String id) { userId = id; }
}
