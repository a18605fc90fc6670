package di

import dagger.internal.Factory
import schedulers.AppSchedulers
import schedulers.SchedulerProvider

/**
 * Makes the schedulers the analytics tracker works on.
 */
class SchedulerModuleFactory : Factory<SchedulerProvider> {
    override fun get(): SchedulerProvider = AppSchedulers()

    object InstanceHolder {
        @JvmField val INSTANCE = SchedulerModuleFactory()
    }
}
