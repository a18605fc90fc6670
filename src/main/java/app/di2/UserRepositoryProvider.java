/*
 * Dagger factory whose get builds a new UserRepositoryImpl per call, while InstanceHolder.INSTANCE
 * holds one shared factory.
 */
package app.di2;

import dagger.internal.Factory;
import user.repository.UserRepositoryImpl;

public final class UserRepositoryProvider implements Factory {
  @Override
  public Object get() {
    return new UserRepositoryImpl();
  }

  public static final class InstanceHolder {
    public static final UserRepositoryProvider INSTANCE = new UserRepositoryProvider();
  }
}
