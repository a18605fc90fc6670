package schedulers

import io.reactivex.rxjava3.core.Scheduler

/**
 * Gives callers two Scheduler sources: the main thread, and io work.
 */
interface SchedulerProvider {
  fun main(): Scheduler
  fun io(): Scheduler
}
