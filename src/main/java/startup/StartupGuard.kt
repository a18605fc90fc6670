package startup

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Set once the process has run its one-time start-up registration.
 */
object StartupGuard {
    @JvmField val initialized = AtomicBoolean(false)
}
