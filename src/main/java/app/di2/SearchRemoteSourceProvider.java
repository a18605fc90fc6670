package app.di2;

import app.food.data.SearchRemoteSource;
import fv.a_2;

/**
 * A separate SearchRemoteSource is created every time get runs.
 */
public final class SearchRemoteSourceProvider implements a_2 {
  @Override
  public Object get() {
    return new SearchRemoteSource();
  }

  public static final class InstanceHolder {
    public static final SearchRemoteSourceProvider INSTANCE = new SearchRemoteSourceProvider();
  }
}
