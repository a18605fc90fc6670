/*
 * Dagger factory whose get builds a new RealmAuthManager per call, while InstanceHolder.INSTANCE
 * holds one shared factory.
 */
package app.di2;

import app.auth.RealmAuthManager;
import dagger.internal.Factory;

public final class RealmAuthManagerProvider implements Factory {
  @Override
  public Object get() {
    return new RealmAuthManager();
  }

  public static final class InstanceHolder {
    public static final RealmAuthManagerProvider INSTANCE = new RealmAuthManagerProvider();
  }
}
