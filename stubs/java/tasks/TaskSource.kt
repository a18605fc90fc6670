// Stands in for Play services' TaskCompletionSource under a readable renamed name: a task completed once.
package tasks

import java.util.concurrent.CountDownLatch

class TaskSource {
    val task = Task()

    class Task {
        private val done = CountDownLatch(1)
        @Volatile private var value: Any? = null
        @Volatile private var error: Exception? = null

        fun setResult(value: Any?) { this.value = value; done.countDown() }
        fun setException(e: Exception) { error = e; done.countDown() }
        fun await(): Any? { done.await(); error?.let { throw it }; return value }
    }
}
