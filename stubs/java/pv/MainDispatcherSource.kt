// Stands in for kotlinx.coroutines' main dispatcher loader under a renamed name.
package pv

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object MainDispatcherSource {
    val dispatcher: MainCoroutineDispatcher
        get() = Dispatchers.Main
}
