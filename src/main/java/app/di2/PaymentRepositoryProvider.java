package app.di2;

import app.orders.PaymentRepository;
import fv.a_2;

/**
 * Each get call builds a new PaymentRepository, never a shared one.
 */
public final class PaymentRepositoryProvider implements a_2 {
  @Override
  public Object get() {
    return new PaymentRepository();
  }

  public static final class InstanceHolder {
    public static final PaymentRepositoryProvider INSTANCE = new PaymentRepositoryProvider();
  }
}
