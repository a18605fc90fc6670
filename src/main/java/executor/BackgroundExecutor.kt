package executor

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** One background thread for work that must not run on the caller's thread. */
object BackgroundExecutor {
    val executor: Executor by lazy { Executors.newSingleThreadExecutor { Thread(it, "background-executor").apply { isDaemon = true } } }
}
