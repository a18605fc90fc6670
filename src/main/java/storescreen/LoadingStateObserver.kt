package storescreen

import androidx.lifecycle.Observer

/**
 * Keeps the store's loading stream observed for the fragment's lifetime; the spinner itself is
 * driven by the second observer of that stream (StoreStateObserver, index 4).
 */
class LoadingStateObserver private constructor() : Observer<Boolean> {
    override fun onChanged(value: Boolean) {}

    companion object {
        @JvmField
        val INSTANCE = LoadingStateObserver()
    }
}
