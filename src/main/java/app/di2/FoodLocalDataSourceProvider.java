/*
 * Dagger factory whose get creates a new FoodLocalDataSource on every call, while
 * InstanceHolder.INSTANCE holds the one shared factory.
 */
package app.di2;

import app.food.data.FoodLocalDataSource;
import dagger.internal.Factory;

public final class FoodLocalDataSourceProvider implements Factory {
  @Override
  public Object get() {
    return new FoodLocalDataSource();
  }

  public static final class InstanceHolder {
    public static final FoodLocalDataSourceProvider INSTANCE = new FoodLocalDataSourceProvider();
  }
}
