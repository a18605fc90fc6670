/*
 * Dagger factory whose get builds a new RealmStore of RealmType.GLOBAL on each call, while
 * InstanceHolder.INSTANCE holds one shared factory.
 */
package app.di2;

import com.calnolix.calnolix.realm.RealmStore;
import dagger.internal.Factory;

public final class GlobalRealmProvider implements Factory {
  @Override
  public Object get() {
    return new RealmStore(RealmStore.RealmType.GLOBAL);
  }

  public static final class InstanceHolder {
    public static final GlobalRealmProvider INSTANCE = new GlobalRealmProvider();
  }
}
