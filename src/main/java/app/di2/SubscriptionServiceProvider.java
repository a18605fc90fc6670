/*
 * Dagger factory whose get creates a new SubscriptionServiceImpl on every call, while
 * InstanceHolder.INSTANCE holds one shared factory.
 */
package app.di2;

import app.billing2.SubscriptionServiceImpl;
import dagger.internal.Factory;

public final class SubscriptionServiceProvider implements Factory {
  @Override
  public Object get() {
    return new SubscriptionServiceImpl();
  }

  public static final class InstanceHolder {
    public static final SubscriptionServiceProvider INSTANCE = new SubscriptionServiceProvider();
  }
}
