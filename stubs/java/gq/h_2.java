// Stands in for Mixpanel's MixpanelAPI under its renamed name: people properties, super properties and events are
// kept in memory and sent nowhere.
package gq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

public class h_2 {
  /** Mixpanel's People API. */
  public final class People {
    public String distinctId;
    public final Map<String, Object> properties = new HashMap<>();

    /** union */
    public void a(String name, Object item) { set(name).add(item); }

    /** identify */
    public void b(String id) { distinctId = id; }

    /** increment */
    public void c(String name, Number amount) {
      Object old = properties.get(name);
      double base = old instanceof Number ? ((Number) old).doubleValue() : 0.0;
      properties.put(name, base + amount.doubleValue());
    }

    /** remove */
    public void d(String name, Object item) { set(name).remove(item); }

    /** set */
    public void e(String name, Object value) { properties.put(name, value); }

    /** setOnce */
    public void g(String name, Object value) { properties.putIfAbsent(name, value); }

    @SuppressWarnings("unchecked")
    private Set<Object> set(String name) {
      Object old = properties.get(name);
      if (!(old instanceof Set)) {
        old = new HashSet<>();
        properties.put(name, old);
      }
      return (Set<Object>) old;
    }
  }

  public final People e = new People();
  public final JSONObject superProperties = new JSONObject();
  public final List<JSONObject> events = new ArrayList<>();
  public boolean optedOut;
  private String distinctId = UUID.randomUUID().toString();

  /** getDistinctId */
  public String g() { return distinctId; }

  /** hasOptedOutTracking */
  public boolean i() { return optedOut; }

  /** identify */
  public void j(String id) { distinctId = id; }

  /** registerSuperProperties */
  public void l(JSONObject properties) {
    for (java.util.Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
      String key = keys.next();
      try { superProperties.put(key, properties.get(key)); } catch (JSONException ignored) { }
    }
  }

  /** track */
  public void n(String event, JSONObject properties, boolean automatic) {
    // MixpanelAPI's track does nothing once tracking is opted out and adds the super properties to
    // the event. This stub ignores optedOut and superProperties and stores the given properties as
    // they are.
    try {
      JSONObject entry = new JSONObject();
      entry.put("event", event);
      entry.put("distinct_id", distinctId);
      entry.put("properties", properties);
      events.add(entry);
    } catch (JSONException ignored) { }
  }

  /** flush: nothing leaves the device, so the queue is just cleared. */
  public void d() { events.clear(); }
}
