package app.di2;

import app.dateselect.DateCounter;
import fv.a_2;

/**
 * Returns the static instance field, which is read again at each call.
 */
public final class DateCounterProvider implements a_2 {
  @Override
  public Object get() {
    return DateCounter.Companion.getInstance();
  }

  public static final class InstanceHolder {
    public static final DateCounterProvider INSTANCE = new DateCounterProvider();
  }
}
