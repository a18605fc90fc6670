package di.scope;

/**
 * Always returns the instance given at construction, without any factory or laziness.
 */
public final class InstanceProvider<T> implements fv.a_2, xh.a_2<T> {

  public final T instance;

  public InstanceProvider(T instance) {
    this.instance = instance;
  }

  @Override
  public T get() {
    return instance;
  }
}
