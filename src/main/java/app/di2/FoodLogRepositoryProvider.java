/*
 * Dagger factory whose get builds a new FoodLogRepositoryImpl per call, while
 * InstanceHolder.INSTANCE holds one shared factory.
 */
package app.di2;

import app.foodlog.FoodLogRepositoryImpl;
import dagger.internal.Factory;

public final class FoodLogRepositoryProvider implements Factory {
  @Override
  public Object get() {
    return new FoodLogRepositoryImpl();
  }

  public static final class InstanceHolder {
    public static final FoodLogRepositoryProvider INSTANCE = new FoodLogRepositoryProvider();
  }
}
