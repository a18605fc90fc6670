package components

import injection.Provider

/** A provider filled in later: until then [delegate] is [ProviderDefaults.EMPTY] and [handler] waits for it. */
class OptionalProvider : Provider {
    @Volatile
    var delegate: Provider = ProviderDefaults.EMPTY
    var handler: Any? = null

    override fun get(): Any? = delegate.get()
}
