/*
 * Dagger factory whose get creates a new MealSearchEntryUpdaterImpl on every call, while
 * InstanceHolder.INSTANCE holds one shared factory.
 */
package app.di2;

import app.meal.MealSearchEntryUpdaterImpl;
import dagger.internal.Factory;

public final class MealSearchEntryUpdaterProvider implements Factory {
  @Override
  public Object get() {
    return new MealSearchEntryUpdaterImpl();
  }

  public static final class InstanceHolder {
    public static final MealSearchEntryUpdaterProvider INSTANCE = new MealSearchEntryUpdaterProvider();
  }
}
