package app.di2;

import app.location3.RealmLocationRepository;
import fv.a_2;

/**
 * get builds a new RealmLocationRepository each call, with no caching here.
 */
public final class RealmLocationRepositoryProvider implements a_2 {
  @Override
  public Object get() {
    return new RealmLocationRepository();
  }

  public static final class InstanceHolder {
    public static final RealmLocationRepositoryProvider INSTANCE = new RealmLocationRepositoryProvider();
  }
}
