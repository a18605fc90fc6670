// Stands in for AndroidX Lifecycle's Observer under its renamed name.
package androidx.lifecycle

typealias g0_2<T> = Observer<T>
