package factories

import schedulers.AppSchedulers
import schedulers.SchedulerProvider

/**
 * Makes the app's schedulers: main thread and background io.
 */
class SchedulerProviderFactory : fv.a_2<SchedulerProvider> {
    override fun get(): SchedulerProvider = AppSchedulers()

    object Holder {
        @JvmField val INSTANCE = SchedulerProviderFactory()
    }
}
