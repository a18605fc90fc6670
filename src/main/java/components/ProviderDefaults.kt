package components

import injection.Provider

/** The provider that stands for "nothing provided yet". */
object ProviderDefaults {
    val EMPTY = Provider { null }
}
