package ixsaVio

import androidx.lifecycle.Observer

/**
 * Observes the weight screen's loading flag, which drives no view of its own.
 */
class IxsaVioStateObserver private constructor() : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) = Unit

    companion object {
        @JvmField
        val INSTANCE = IxsaVioStateObserver()
    }
}
