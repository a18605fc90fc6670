package app.di2;

import com.calnolix.calnolix.repositories.auth.AuthService;
import fv.a_2;

/**
 * Each get call constructs a separate AuthService, with no sharing here.
 */
public final class AuthServiceProvider implements a_2 {
  @Override
  public Object get() {
    return new AuthService();
  }

  public static final class InstanceHolder {
    public static final AuthServiceProvider INSTANCE = new AuthServiceProvider();
  }
}
