/*
 * Process-wide atomic slots shared across threads: a flag starting false, and an initializer
 * reference starting null.
 */
package initregistry

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import startup.ContextInitializer

/**
 * Holds the process's one context initializer.
 */
object InitializerRegistry {
    @JvmField val initialized = AtomicBoolean(false)
    @JvmField val initializer = AtomicReference<ContextInitializer?>(null)
}
