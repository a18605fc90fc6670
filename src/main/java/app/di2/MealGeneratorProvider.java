/*
 * Dagger factory whose get builds a new MealGeneratorImpl per call, while InstanceHolder.INSTANCE
 * holds one shared factory.
 */
package app.di2;

import app.mealplan.generator.MealGeneratorImpl;
import dagger.internal.Factory;

public final class MealGeneratorProvider implements Factory {
  @Override
  public Object get() {
    return new MealGeneratorImpl();
  }

  public static final class InstanceHolder {
    public static final MealGeneratorProvider INSTANCE = new MealGeneratorProvider();
  }
}
