/*
 * Dagger factory whose get returns whatever DateCounter.Companion.getInstance yields, while
 * InstanceHolder.INSTANCE is the one shared factory.
 */
package app.di2;

import app.dateselect.DateCounter;
import dagger.internal.Factory;

public final class DateCounterProvider implements Factory {
  @Override
  public Object get() {
    return DateCounter.Companion.getInstance();
  }

  public static final class InstanceHolder {
    public static final DateCounterProvider INSTANCE = new DateCounterProvider();
  }
}
