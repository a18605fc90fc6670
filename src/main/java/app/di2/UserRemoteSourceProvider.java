/*
 * Dagger factory whose get builds a new UserRemoteSourceImpl per call, while
 * InstanceHolder.INSTANCE holds one shared factory.
 */
package app.di2;

import dagger.internal.Factory;
import user.repository.UserRemoteSourceImpl;

public final class UserRemoteSourceProvider implements Factory {
  @Override
  public Object get() {
    return new UserRemoteSourceImpl();
  }

  public static final class InstanceHolder {
    public static final UserRemoteSourceProvider INSTANCE = new UserRemoteSourceProvider();
  }
}
