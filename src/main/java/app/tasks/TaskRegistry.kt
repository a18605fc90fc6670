package app.tasks

import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** Runs camera tasks one at a time and keeps the cancellable ones until they are cleared. */
class TaskRegistry {
    val tasks: MutableList<Future<*>> = Collections.synchronizedList(mutableListOf())
    private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "camera").apply { isDaemon = true } }

    fun <T> submit(task: Task<T>): Future<T> =
        executor.submit(Callable(task.function)).also { if (task.cancellable) tasks.add(it) }

    class Task<T>(val cancellable: Boolean, val function: () -> T)
}
