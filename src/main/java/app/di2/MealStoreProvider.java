package app.di2;

import events.MealStore;
import fv.a_2;

/**
 * Every call returns the same static INSTANCE rather than creating one.
 */
public final class MealStoreProvider implements a_2 {
  @Override
  public Object get() {
    return MealStore.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final MealStoreProvider INSTANCE = new MealStoreProvider();
  }
}
