/*
 * Dagger factory whose get returns the existing DefaultFormatters.INSTANCE instead of a new
 * object, while InstanceHolder keeps one factory.
 */
package app.di2;

import app.formatting.DefaultFormatters;
import dagger.internal.Factory;

public final class DefaultFormattersProvider implements Factory {
  @Override
  public Object get() {
    return DefaultFormatters.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final DefaultFormattersProvider INSTANCE = new DefaultFormattersProvider();
  }
}
