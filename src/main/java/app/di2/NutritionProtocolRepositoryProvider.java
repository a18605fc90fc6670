/*
 * Dagger factory whose get builds a new NutritionProtocolRepository from data.nutrition on each
 * call, while InstanceHolder.INSTANCE holds one shared factory.
 */
package app.di2;

import data.nutrition.NutritionProtocolRepository;
import dagger.internal.Factory;

public final class NutritionProtocolRepositoryProvider implements Factory {
  @Override
  public Object get() {
    return new NutritionProtocolRepository();
  }

  public static final class InstanceHolder {
    public static final NutritionProtocolRepositoryProvider INSTANCE = new NutritionProtocolRepositoryProvider();
  }
}
