// Stands in for Dagger's DoubleCheck (a provider that creates its value once) under its renamed name.
package kr

class a_2<T>(delegate: fv.a_2<T>) : fv.a_2<T> by di.scope.DoubleCheckProvider(delegate)
