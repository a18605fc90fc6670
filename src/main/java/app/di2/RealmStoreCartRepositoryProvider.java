/*
 * Dagger factory whose get creates a new RealmStoreCartRepository on every call, while
 * InstanceHolder.INSTANCE holds the one shared factory.
 */
package app.di2;

import app.store2.RealmStoreCartRepository;
import dagger.internal.Factory;

public final class RealmStoreCartRepositoryProvider implements Factory {
  @Override
  public Object get() {
    return new RealmStoreCartRepository();
  }

  public static final class InstanceHolder {
    public static final RealmStoreCartRepositoryProvider INSTANCE = new RealmStoreCartRepositoryProvider();
  }
}
