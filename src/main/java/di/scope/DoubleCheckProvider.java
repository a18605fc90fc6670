/*
 * Caches the first value from a wrapped provider. get reads the volatile value without locking,
 * and only while it still equals UNINITIALIZED does it lock and recheck, so a single caller runs
 * the factory and later callers reuse that result.
 */
package di.scope;

import dagger.Lazy;
import javax.inject.Provider;

public final class DoubleCheckProvider<T> implements Provider<T>, Lazy<T> {
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider<T> factory;
  public volatile Object value = UNINITIALIZED;

  public DoubleCheckProvider(Provider<T> factory) {
    this.factory = factory;
  }

  public static Object assertSameInstance(Object oldValue, Object newValue) {

    boolean isInitialized = oldValue != UNINITIALIZED;
    if (isInitialized && oldValue != newValue) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning "
              + "different results: "
              + oldValue
              + " & "
              + newValue
              + ". This is likely due to a circular dependency."
      );
    }
    return newValue;
  }

  @Override
  public T get() {
    Object localValue = value;
    if (localValue == UNINITIALIZED) {
      synchronized (this) {
        localValue = value;
        if (localValue == UNINITIALIZED) {
          // Get the value from the factory
          localValue = factory.get();

          // A factory that re-enters get on this thread may already have set value, because the
          // lock is reentrant, and a differing result then throws.
          Object oldValue = value;
          value = assertSameInstance(oldValue, localValue);

          // Once value is set the factory is never read again, so the reference is released.
          factory = null;
        }
      }
    }
    //noinspection unchecked
    return (T) localValue;
  }
}
