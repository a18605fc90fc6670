/*
 * Dagger factory whose get creates a new RealmLocationRepository on every call, while
 * InstanceHolder.INSTANCE holds one shared factory.
 */
package app.di2;

import app.location3.RealmLocationRepository;
import dagger.internal.Factory;

public final class RealmLocationRepositoryProvider implements Factory {
  @Override
  public Object get() {
    return new RealmLocationRepository();
  }

  public static final class InstanceHolder {
    public static final RealmLocationRepositoryProvider INSTANCE = new RealmLocationRepositoryProvider();
  }
}
