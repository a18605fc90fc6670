package app.di2;

import data.nutrition.NutritionProtocolRepository;
import fv.a_2;

/**
 * get creates a new NutritionProtocolRepository each call, distinct from the Impl variant.
 */
public final class NutritionProtocolRepositoryProvider implements a_2 {
  @Override
  public Object get() {
    return new NutritionProtocolRepository();
  }

  public static final class InstanceHolder {
    public static final NutritionProtocolRepositoryProvider INSTANCE = new NutritionProtocolRepositoryProvider();
  }
}
