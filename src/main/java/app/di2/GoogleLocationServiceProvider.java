/*
 * Dagger factory whose get creates a new GoogleLocationService on every call, while
 * InstanceHolder.INSTANCE holds the one shared factory.
 */
package app.di2;

import app.location3.GoogleLocationService;
import dagger.internal.Factory;

public final class GoogleLocationServiceProvider implements Factory {
  @Override
  public Object get() {
    return new GoogleLocationService();
  }

  public static final class InstanceHolder {
    public static final GoogleLocationServiceProvider INSTANCE = new GoogleLocationServiceProvider();
  }
}
