package schedulers

import qt.x_2

/**
 * Gives callers two x_2 sources: the main thread, and io work.
 */
interface SchedulerProvider {
  fun main(): x_2
  fun io(): x_2
}
