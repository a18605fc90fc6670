// Stands in for kotlinx.coroutines types under their renamed names: b0_2 CoroutineScope, c1_2 Job, and the dispatcher pieces of a lifecycle scope.
package kv

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

typealias b0_2 = kotlinx.coroutines.CoroutineScope
typealias c1_2 = Job
typealias BaseDispatcher = CoroutineDispatcher
typealias MainDispatcher = kotlinx.coroutines.MainCoroutineDispatcher

/** The supervisor job at the root of a scope. */
@Suppress("FunctionName")
fun RootJob(parent: Job?): CompletableJob = SupervisorJob(parent)

object DispatcherRegistry {
    /** The shared background dispatcher. */
    val sharedDispatcher: CoroutineDispatcher get() = Dispatchers.Default
}
