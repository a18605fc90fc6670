/*
 * Dagger factory whose get builds a new RealmSchemaProvider per call, while
 * InstanceHolder.INSTANCE holds one shared factory.
 */
package app.di2;

import app.realm.RealmSchemaProvider;
import dagger.internal.Factory;

public final class RealmSchemaProviderHolder implements Factory {
  @Override
  public Object get() {
    return new RealmSchemaProvider();
  }

  public static final class InstanceHolder {
    public static final RealmSchemaProviderHolder INSTANCE = new RealmSchemaProviderHolder();
  }
}
