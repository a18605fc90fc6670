package app.di2;

import app.realm.RealmSchemaProvider;
import fv.a_2;

/**
 * A fresh RealmSchemaProvider is created on each call, and nothing is cached here.
 */
public final class RealmSchemaProviderHolder implements a_2 {
  @Override
  public Object get() {
    return new RealmSchemaProvider();
  }

  public static final class InstanceHolder {
    public static final RealmSchemaProviderHolder INSTANCE = new RealmSchemaProviderHolder();
  }
}
