/*
 * Dagger factory whose get creates a new RealmWeightEntryRepository on every call, while
 * InstanceHolder.INSTANCE holds one shared factory.
 */
package app.di2;

import dagger.internal.Factory;
import weightlog.data.RealmWeightEntryRepository;

public final class WeightEntryRepositoryProvider implements Factory {
  @Override
  public Object get() {
    return new RealmWeightEntryRepository();
  }

  public static final class InstanceHolder {
    public static final WeightEntryRepositoryProvider INSTANCE = new WeightEntryRepositoryProvider();
  }
}
