package app.di2;

import app.food.data.FoodLocalDataSource;
import fv.a_2;

/**
 * get returns a new FoodLocalDataSource per call, with no caching here.
 */
public final class FoodLocalDataSourceProvider implements a_2 {
  @Override
  public Object get() {
    return new FoodLocalDataSource();
  }

  public static final class InstanceHolder {
    public static final FoodLocalDataSourceProvider INSTANCE = new FoodLocalDataSourceProvider();
  }
}
