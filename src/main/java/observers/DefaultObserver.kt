package observers

import androidx.lifecycle.Observer

/** An observer that only keeps a LiveData active; the values are not used. */
class DefaultObserver private constructor() : Observer<Any?> {
    override fun onChanged(value: Any?) = Unit

    companion object {
        @JvmField
        val INSTANCE = DefaultObserver()
    }
}
