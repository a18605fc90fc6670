package app.di2;

import events.CapturedImageStore;
import fv.a_2;

/**
 * Unlike most providers here, get returns the same shared INSTANCE every call.
 */
public final class CapturedImageStoreProvider implements a_2 {
  @Override
  public Object get() {
    return CapturedImageStore.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final CapturedImageStoreProvider INSTANCE = new CapturedImageStoreProvider();
  }
}
