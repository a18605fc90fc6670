package app.di2;

import app.auth.RealmAuthManager;
import fv.a_2;

/**
 * A fresh RealmAuthManager is built on every get call here.
 */
public final class RealmAuthManagerProvider implements a_2 {
  @Override
  public Object get() {
    return new RealmAuthManager();
  }

  public static final class InstanceHolder {
    public static final RealmAuthManagerProvider INSTANCE = new RealmAuthManagerProvider();
  }
}
