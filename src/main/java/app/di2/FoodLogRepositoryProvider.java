package app.di2;

import app.foodlog.FoodLogRepositoryImpl;
import fv.a_2;

/**
 * Each get call builds a fresh FoodLogRepositoryImpl, and nothing is cached.
 */
public final class FoodLogRepositoryProvider implements a_2 {
  @Override
  public Object get() {
    return new FoodLogRepositoryImpl();
  }

  public static final class InstanceHolder {
    public static final FoodLogRepositoryProvider INSTANCE = new FoodLogRepositoryProvider();
  }
}
