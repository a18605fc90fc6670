/*
 * Dagger factory whose get builds a new PaymentRepository per call, while InstanceHolder.INSTANCE
 * holds one shared factory.
 */
package app.di2;

import app.orders.PaymentRepository;
import dagger.internal.Factory;

public final class PaymentRepositoryProvider implements Factory {
  @Override
  public Object get() {
    return new PaymentRepository();
  }

  public static final class InstanceHolder {
    public static final PaymentRepositoryProvider INSTANCE = new PaymentRepositoryProvider();
  }
}
