package app.threads

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * A thread factory that either gives every thread the same fixed name, or creates daemon
 * threads numbered "CommonPool-worker-N" from a shared counter.
 */
internal class PoolThreadFactory private constructor(
        private val toRun: Any
) : ThreadFactory {

    constructor(name: String) : this(
        toRun = name)

    constructor(threadCnt: AtomicInteger) : this(
        toRun = threadCnt)

    override fun newThread(runnable: Runnable): Thread {
        // Only the public constructors set toRun, so the else branch is unreachable; String-named
        // threads keep the creating thread's daemon status.
        return when(toRun) {
            is String -> Thread(runnable, toRun)
            is AtomicInteger -> {
                // Numbering starts at 1, and factories sharing one counter never repeat a number.
                val t = Thread(runnable, "CommonPool-worker-${toRun.incrementAndGet()}")
                t.isDaemon = true
                t
            }
            else -> error("Invalid type")
        }
    }
}
