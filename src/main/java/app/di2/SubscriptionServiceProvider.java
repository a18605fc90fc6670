package app.di2;

import app.billing2.SubscriptionServiceImpl;
import fv.a_2;

/**
 * A new SubscriptionServiceImpl is created each time get is called.
 */
public final class SubscriptionServiceProvider implements a_2 {
  @Override
  public Object get() {
    return new SubscriptionServiceImpl();
  }

  public static final class InstanceHolder {
    public static final SubscriptionServiceProvider INSTANCE = new SubscriptionServiceProvider();
  }
}
