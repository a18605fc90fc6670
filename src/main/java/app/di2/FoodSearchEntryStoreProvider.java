package app.di2;

import events.FoodSearchEntryStore;
import fv.a_2;

/**
 * get always hands back the single shared INSTANCE, never a new object.
 */
public final class FoodSearchEntryStoreProvider implements a_2 {
  @Override
  public Object get() {
    return FoodSearchEntryStore.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final FoodSearchEntryStoreProvider INSTANCE = new FoodSearchEntryStoreProvider();
  }
}
