package app.di2;

import app.foodlog.FoodLookupRepositoryImpl;
import fv.a_2;

/**
 * A new FoodLookupRepositoryImpl is constructed on every call to get.
 */
public final class FoodLookupRepositoryProvider implements a_2 {
  @Override
  public Object get() {
    return new FoodLookupRepositoryImpl();
  }

  public static final class InstanceHolder {
    public static final FoodLookupRepositoryProvider INSTANCE = new FoodLookupRepositoryProvider();
  }
}
