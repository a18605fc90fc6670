// Stand-ins for Firebase components' provider holders under readable renamed names: a provider set later
// (OptionalProvider, empty at first as ProviderDefaults.EMPTY) and a set filled from providers once built
// (LazyProviderSet).
package components

import injection.Provider

object ProviderDefaults {
    @JvmField val EMPTY = Provider { null }
}

class OptionalProvider(var handler: Any?) : Provider {
    @Volatile var delegate: Provider = ProviderDefaults.EMPTY
    override fun get() = delegate.get()
}

class LazyProviderSet(providers: Collection<Provider>) {
    @Volatile var values: MutableSet<Any?>? = null
    val pendingProviders: MutableSet<Provider> = HashSet(providers)
}
