package app.memoize

import javax.inject.Provider

/**
 * Asks its delegate once, on the first get(), and hands out that same value afterwards.
 */
class Memoizer<T>(delegate: Provider<T>) : Provider<T> {
    @Volatile private var delegate: Provider<T>? = delegate
    @Volatile private var value: Any? = UNINITIALIZED

    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        if (value === UNINITIALIZED) synchronized(this) {
            if (value === UNINITIALIZED) {
                value = delegate!!.get()
                delegate = null
            }
        }
        return value as T
    }

    companion object {
        @JvmField val UNINITIALIZED = Any()
    }
}
