package app.di2;

import data.nutrition.NutritionDataSource;
import fv.a_2;

/**
 * A fresh NutritionDataSource is constructed on every get call.
 */
public final class NutritionDataSourceProvider implements a_2 {
  @Override
  public Object get() {
    return new NutritionDataSource();
  }

  public static final class InstanceHolder {
    public static final NutritionDataSourceProvider INSTANCE = new NutritionDataSourceProvider();
  }
}
