/*
 * Dagger factory whose get returns the existing MealStore.INSTANCE, while InstanceHolder holds one
 * shared factory.
 */
package app.di2;

import events.MealStore;
import dagger.internal.Factory;

public final class MealStoreProvider implements Factory {
  @Override
  public Object get() {
    return MealStore.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final MealStoreProvider INSTANCE = new MealStoreProvider();
  }
}
