/*
 * Dagger factory whose get builds a new FacebookGatewayImpl on every call, while
 * InstanceHolder.INSTANCE is its single shared factory.
 */
package app.di2;

import app.login.FacebookGatewayImpl;
import dagger.internal.Factory;

public final class FacebookGatewayProvider implements Factory {
  @Override
  public Object get() {
    return new FacebookGatewayImpl();
  }

  public static final class InstanceHolder {
    public static final FacebookGatewayProvider INSTANCE = new FacebookGatewayProvider();
  }
}
