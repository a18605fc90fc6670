/*
 * Dagger factory whose get builds a new SearchRemoteSource per call, while InstanceHolder.INSTANCE
 * holds one shared factory.
 */
package app.di2;

import app.food.data.SearchRemoteSource;
import dagger.internal.Factory;

public final class SearchRemoteSourceProvider implements Factory {
  @Override
  public Object get() {
    return new SearchRemoteSource();
  }

  public static final class InstanceHolder {
    public static final SearchRemoteSourceProvider INSTANCE = new SearchRemoteSourceProvider();
  }
}
