/*
 * Dagger factory whose get builds a new MixpanelAnalyticsTracker on each call, while
 * InstanceHolder.INSTANCE holds one shared factory.
 */
package app.di2;

import app.actions.MixpanelAnalyticsTracker;
import dagger.internal.Factory;

public final class AnalyticsTrackerProvider implements Factory {
  @Override
  public Object get() {
    return new MixpanelAnalyticsTracker();
  }

  public static final class InstanceHolder {
    public static final AnalyticsTrackerProvider INSTANCE = new AnalyticsTrackerProvider();
  }
}
