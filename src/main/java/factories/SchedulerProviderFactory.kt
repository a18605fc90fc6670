package factories

import dagger.internal.Factory
import schedulers.AppSchedulers
import schedulers.SchedulerProvider

/**
 * Makes the app's schedulers: main thread and background io.
 */
class SchedulerProviderFactory : Factory<SchedulerProvider> {
    override fun get(): SchedulerProvider = AppSchedulers()

    object Holder {
        @JvmField val INSTANCE = SchedulerProviderFactory()
    }
}
