/*
 * Dagger factory whose get creates a new FoodLookupRepositoryImpl on every call, while
 * InstanceHolder.INSTANCE holds the one shared factory.
 */
package app.di2;

import app.foodlog.FoodLookupRepositoryImpl;
import dagger.internal.Factory;

public final class FoodLookupRepositoryProvider implements Factory {
  @Override
  public Object get() {
    return new FoodLookupRepositoryImpl();
  }

  public static final class InstanceHolder {
    public static final FoodLookupRepositoryProvider INSTANCE = new FoodLookupRepositoryProvider();
  }
}
