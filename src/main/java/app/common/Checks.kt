package app.common

import app.progress2.SdkCore

object Checks {
    /** Throws when the SDK has no application context yet, i.e. has not been set up. */
    fun ensureInitialized() {
        checkNotNull(SdkCore.getApplicationContext()) { "The SDK has not been initialized" }
    }
}
