// Stands in for AndroidX Lifecycle's LifecycleOwner under its renamed name.
package androidx.lifecycle

typealias w_2 = LifecycleOwner
