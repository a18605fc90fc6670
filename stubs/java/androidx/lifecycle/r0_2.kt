// Stands in for AndroidX Lifecycle's Transformations under its renamed name (a = distinctUntilChanged).
package androidx.lifecycle

object r0_2 {
    @JvmStatic
    fun <T> a(source: LiveData<T>): LiveData<T> = source.distinctUntilChanged()
}
