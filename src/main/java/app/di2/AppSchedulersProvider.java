package app.di2;

import fv.a_2;
import schedulers.AppSchedulers;

/**
 * A new AppSchedulers object is built each time get is called.
 */
public final class AppSchedulersProvider implements a_2 {
  @Override
  public Object get() {
    return new AppSchedulers();
  }

  public static final class InstanceHolder {
    public static final AppSchedulersProvider INSTANCE = new AppSchedulersProvider();
  }
}
