/*
 * Factory and Lazy that returns, on every get, the one instance passed to its constructor.
 */
package di.scope;

import dagger.Lazy;
import dagger.internal.Factory;

public final class InstanceProvider<T> implements Factory, Lazy<T> {

  public final T instance;

  public InstanceProvider(T instance) {
    this.instance = instance;
  }

  @Override
  public T get() {
    return instance;
  }
}
