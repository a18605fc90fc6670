package components

import injection.Provider

/** Provided values collected lazily: until [values] is built, new providers wait in [pendingProviders]. */
class LazyProviderSet {
    var values: MutableSet<Any?>? = null
    val pendingProviders = mutableListOf<Provider>()
}
