package di

import schedulers.AppSchedulers
import schedulers.SchedulerProvider

/**
 * Makes the schedulers the analytics tracker works on.
 */
class SchedulerModuleFactory : fv.a_2<SchedulerProvider> {
    override fun get(): SchedulerProvider = AppSchedulers()

    object InstanceHolder {
        @JvmField val INSTANCE = SchedulerModuleFactory()
    }
}
