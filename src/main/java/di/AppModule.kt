package di

import app.analytics.DataStore
import com.calnolix.calnolix.RootApp

/**
 * The application-wide objects of the analytics tracker: the app and its Mixpanel client, one
 * client per process.
 */
class AppModule(val app: RootApp) {
    val mixpanel: gq.h_2 get() = sharedMixpanel

    companion object {
        private val sharedMixpanel by lazy { gq.h_2() }

        /** The Mixpanel client as the queue that flush empties. */
        @JvmStatic val mixpanelStore: DataStore = object : DataStore {
            override fun flush() = sharedMixpanel.d()
        }
    }
}
