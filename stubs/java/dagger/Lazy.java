// Stands in for Dagger's Lazy (Dagger is not served).
package dagger;

public interface Lazy<T> {
  T get();
}
