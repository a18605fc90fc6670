package app.di2;

import com.calnolix.calnolix.realm.RealmStore;
import fv.a_2;

/**
 * Each call builds a new database object bound to the GLOBAL realm type.
 */
public final class GlobalRealmProvider implements a_2 {
  @Override
  public Object get() {
    return new RealmStore(RealmStore.RealmType.GLOBAL);
  }

  public static final class InstanceHolder {
    public static final GlobalRealmProvider INSTANCE = new GlobalRealmProvider();
  }
}
