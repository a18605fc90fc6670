package schedulers

import qt.x_2

/**
 * Gives callers two x_2 sources, one for computation work and one for io2 work.
 */
interface SchedulerProvider {
  fun computation(): x_2
  fun io2(): x_2
}
