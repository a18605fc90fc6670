package app.di2;

import app.meal.MealSearchEntryUpdaterImpl;
import fv.a_2;

/**
 * A new MealSearchEntryUpdaterImpl is built each time get is called.
 */
public final class MealSearchEntryUpdaterProvider implements a_2 {
  @Override
  public Object get() {
    return new MealSearchEntryUpdaterImpl();
  }

  public static final class InstanceHolder {
    public static final MealSearchEntryUpdaterProvider INSTANCE = new MealSearchEntryUpdaterProvider();
  }
}
