/*
 * Dagger factory whose get builds a new MealRepositoryImpl per call, while InstanceHolder.INSTANCE
 * holds one shared factory.
 */
package app.di2;

import app.meal.MealRepositoryImpl;
import dagger.internal.Factory;

public final class MealRepositoryProvider implements Factory {
  @Override
  public Object get() {
    return new MealRepositoryImpl();
  }

  public static final class InstanceHolder {
    public static final MealRepositoryProvider INSTANCE = new MealRepositoryProvider();
  }
}
