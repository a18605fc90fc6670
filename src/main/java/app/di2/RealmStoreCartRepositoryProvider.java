package app.di2;

import app.store2.RealmStoreCartRepository;
import fv.a_2;

/**
 * Each call to get builds a new cart repository, and nothing is cached here.
 */
public final class RealmStoreCartRepositoryProvider implements a_2 {
  @Override
  public Object get() {
    return new RealmStoreCartRepository();
  }

  public static final class InstanceHolder {
    public static final RealmStoreCartRepositoryProvider INSTANCE = new RealmStoreCartRepositoryProvider();
  }
}
