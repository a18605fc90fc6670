// Stands in for Dagger's DoubleCheck (Dagger is not served): provider() wraps a provider so that it
// creates its value once.
package dagger.internal

import javax.inject.Provider

class DoubleCheck<T> private constructor(delegate: Provider<T>) : Provider<T> by di.scope.DoubleCheckProvider(delegate) {
    companion object {
        @JvmStatic
        fun <T> provider(delegate: Provider<T>): Provider<T> = if (delegate is DoubleCheck<*>) delegate else DoubleCheck(delegate)
    }
}
