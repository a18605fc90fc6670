/*
 * Dagger factory whose get returns the existing FoodSearchEntryStore.INSTANCE rather than a new
 * object, while InstanceHolder holds one shared factory.
 */
package app.di2;

import events.FoodSearchEntryStore;
import dagger.internal.Factory;

public final class FoodSearchEntryStoreProvider implements Factory {
  @Override
  public Object get() {
    return FoodSearchEntryStore.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final FoodSearchEntryStoreProvider INSTANCE = new FoodSearchEntryStoreProvider();
  }
}
