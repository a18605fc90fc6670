package app.di2;

import app.formatting.DefaultFormatters;
import fv.a_2;

/**
 * get returns the one shared INSTANCE on every call, never a copy.
 */
public final class DefaultFormattersProvider implements a_2 {
  @Override
  public Object get() {
    return DefaultFormatters.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final DefaultFormattersProvider INSTANCE = new DefaultFormattersProvider();
  }
}
