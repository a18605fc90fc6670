/*
 * Dagger factory whose get returns a new AppSchedulers on each call, while InstanceHolder keeps
 * one shared factory.
 */
package app.di2;

import dagger.internal.Factory;
import schedulers.AppSchedulers;

public final class AppSchedulersProvider implements Factory {
  @Override
  public Object get() {
    return new AppSchedulers();
  }

  public static final class InstanceHolder {
    public static final AppSchedulersProvider INSTANCE = new AppSchedulersProvider();
  }
}
