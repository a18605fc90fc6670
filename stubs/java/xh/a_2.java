// Stands in for Dagger's Lazy under its renamed name.
package xh;

public interface a_2<T> {
  T get();
}
