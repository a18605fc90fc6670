// Stands in for Dagger's Provider/Factory under its renamed name.
package fv;

public interface a_2<T> extends app.provider.Provider2<T> {
  T get();
}
