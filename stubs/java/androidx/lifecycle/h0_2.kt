// Stands in for AndroidX Lifecycle's OnLifecycleEvent annotation under its renamed name.
package androidx.lifecycle

@Suppress("DEPRECATION")
typealias h0_2 = OnLifecycleEvent
