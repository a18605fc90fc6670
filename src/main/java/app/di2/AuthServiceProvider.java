/*
 * Dagger factory whose get creates a fresh AuthService per call, with InstanceHolder.INSTANCE as
 * the single shared factory.
 */
package app.di2;

import com.calnolix.calnolix.repositories.auth.AuthService;
import dagger.internal.Factory;

public final class AuthServiceProvider implements Factory {
  @Override
  public Object get() {
    return new AuthService();
  }

  public static final class InstanceHolder {
    public static final AuthServiceProvider INSTANCE = new AuthServiceProvider();
  }
}
