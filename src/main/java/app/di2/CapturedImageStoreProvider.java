/*
 * Dagger factory whose get hands back the existing CapturedImageStore.INSTANCE rather than
 * building one, while InstanceHolder keeps one factory.
 */
package app.di2;

import events.CapturedImageStore;
import dagger.internal.Factory;

public final class CapturedImageStoreProvider implements Factory {
  @Override
  public Object get() {
    return CapturedImageStore.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final CapturedImageStoreProvider INSTANCE = new CapturedImageStoreProvider();
  }
}
