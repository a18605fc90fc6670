/*
 * Dagger factory whose get builds a new NutritionProtocolRepositoryImpl from the nutrition package
 * on each call, while InstanceHolder.INSTANCE holds one shared factory.
 */
package app.di2;

import dagger.internal.Factory;
import nutrition.NutritionProtocolRepositoryImpl;

public final class NutritionProtocolRepositoryImplProvider implements Factory {
  @Override
  public Object get() {
    return new NutritionProtocolRepositoryImpl();
  }

  public static final class InstanceHolder {
    public static final NutritionProtocolRepositoryImplProvider INSTANCE = new NutritionProtocolRepositoryImplProvider();
  }
}
