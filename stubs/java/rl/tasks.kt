// Stands in for Play services' Tasks API under renamed names: j_2 Task, c_2 OnSuccessListener, f_2 OnFailureListener,
// g_2 Continuation, h_2 OnCanceledListener, k_2 TaskCompletionSource. Tasks here complete on the calling thread.
package rl

fun interface c_2<T> {
    /** onSuccess */
    fun a(result: T)
}

fun interface f_2 {
    /** onFailure */
    fun c(e: Exception)
}

fun interface g_2<T, R> {
    fun then(task: j_2<T>): R
}

fun interface h_2 {
    fun onCanceled()
}

/** A task that is finished once it holds a result, an error or a cancellation. */
class j_2<T> {
    private var done = false
    private var result: T? = null
    private var error: Exception? = null
    private var canceled = false
    private val successListeners = mutableListOf<c_2<in T>>()
    private val failureListeners = mutableListOf<f_2>()

    /** isSuccessful */
    fun p(): Boolean = done && error == null && !canceled

    /** getResult */
    @Suppress("UNCHECKED_CAST")
    fun l(): T = if (p()) result as T else throw IllegalStateException("Task is not successful", error)

    /** getException */
    fun k(): Exception? = error

    /** addOnSuccessListener */
    fun f(listener: c_2<in T>): j_2<T> = apply {
        @Suppress("UNCHECKED_CAST")
        if (p()) listener.a(result as T) else if (!done) successListeners.add(listener)
    }

    /** addOnFailureListener */
    fun d(listener: f_2): j_2<T> = apply {
        if (done && error != null) listener.c(error!!) else if (!done) failureListeners.add(listener)
    }

    fun setResult(value: T) = finish { result = value }
    fun setException(e: Exception) = finish { error = e }

    /** trySetCanceled */
    fun u(): Boolean = finish { canceled = true; error = java.util.concurrent.CancellationException() }

    private fun finish(update: () -> Unit): Boolean {
        if (done) return false
        update()
        done = true
        @Suppress("UNCHECKED_CAST")
        if (error == null) successListeners.forEach { it.a(result as T) } else failureListeners.forEach { it.c(error!!) }
        successListeners.clear()
        failureListeners.clear()
        return true
    }
}

/** TaskCompletionSource: a is the task it completes. */
class k_2<T> {
    @JvmField val a = j_2<T>()
}
