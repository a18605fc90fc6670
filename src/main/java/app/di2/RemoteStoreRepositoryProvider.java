/*
 * Dagger factory whose get creates a new RemoteStoreRepository on every call, while
 * InstanceHolder.INSTANCE holds one shared factory.
 */
package app.di2;

import app.store2.RemoteStoreRepository;
import dagger.internal.Factory;

public final class RemoteStoreRepositoryProvider implements Factory {
  @Override
  public Object get() {
    return new RemoteStoreRepository();
  }

  public static final class InstanceHolder {
    public static final RemoteStoreRepositoryProvider INSTANCE = new RemoteStoreRepositoryProvider();
  }
}
