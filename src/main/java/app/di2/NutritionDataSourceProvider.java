/*
 * Dagger factory whose get creates a new NutritionDataSource on every call, while
 * InstanceHolder.INSTANCE holds the one shared factory.
 */
package app.di2;

import data.nutrition.NutritionDataSource;
import dagger.internal.Factory;

public final class NutritionDataSourceProvider implements Factory {
  @Override
  public Object get() {
    return new NutritionDataSource();
  }

  public static final class InstanceHolder {
    public static final NutritionDataSourceProvider INSTANCE = new NutritionDataSourceProvider();
  }
}
