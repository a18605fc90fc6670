package app.di2;

import app.meal.MealRepositoryImpl;
import fv.a_2;

/**
 * get constructs a fresh MealRepositoryImpl per call, with nothing cached.
 */
public final class MealRepositoryProvider implements a_2 {
  @Override
  public Object get() {
    return new MealRepositoryImpl();
  }

  public static final class InstanceHolder {
    public static final MealRepositoryProvider INSTANCE = new MealRepositoryProvider();
  }
}
