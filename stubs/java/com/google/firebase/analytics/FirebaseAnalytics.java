// Stands in for Firebase Analytics (not served): user properties and events are kept in memory and sent nowhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseAnalytics {
  /** The measurement client that does the work. */
  public static final class Measurement {
    public final Executor a = Executors.newSingleThreadExecutor();
    public final Map<String, Object> userProperties = new HashMap<>();
    public final List<Bundle> events = new ArrayList<>();
    public volatile String userId;

    /** setUserProperty */
    public void a(String origin, String name, Object value, boolean fromApp) {
      synchronized (userProperties) { userProperties.put(name, value); }
    }

    /** logEvent */
    public void c(String origin, String name, Bundle params, boolean fromApp, boolean checkConsent, Long timestamp) {
      Bundle event = new Bundle(params == null ? new Bundle() : params);
      event.putString("_event_name", name);
      synchronized (events) { events.add(event); }
    }
  }

  private static FirebaseAnalytics instance;

  public final Measurement a = new Measurement();

  private FirebaseAnalytics() {}

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) instance = new FirebaseAnalytics();
    return instance;
  }
}
