// Stands in for AndroidX Lifecycle's MutableLiveData under its renamed name.
package androidx.lifecycle

typealias f0_2<T> = MutableLiveData<T>
