package app.memoize

import app.provider.Provider2

/**
 * Asks its delegate once, on the first get(), and hands out that same value afterwards.
 */
class Memoizer<T>(delegate: Provider2<T>) : Provider2<T> {
    @Volatile private var delegate: Provider2<T>? = delegate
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
