// Stands in for Dagger's Factory (Dagger is not served): a javax.inject.Provider that the generated
// factories implement; it is also an app.provider.Provider2, as InteractorInjector memoizes these.
package dagger.internal;

public interface Factory<T> extends javax.inject.Provider<T>, app.provider.Provider2<T> {
  T get();
}
