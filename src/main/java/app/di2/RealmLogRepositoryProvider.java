/*
 * Dagger factory whose get creates a new RealmLogRepository on every call, while
 * InstanceHolder.INSTANCE holds one shared factory.
 */
package app.di2;

import app.data.repository.RealmLogRepository;
import dagger.internal.Factory;

public final class RealmLogRepositoryProvider implements Factory {
  @Override
  public Object get() {
    return new RealmLogRepository();
  }

  public static final class InstanceHolder {
    public static final RealmLogRepositoryProvider INSTANCE = new RealmLogRepositoryProvider();
  }
}
