package di

import com.calnolix.calnolix.RootApp

/**
 * The application-wide objects of the analytics tracker: the app and its Mixpanel client.
 */
class AppModule(val app: RootApp) {
    val mixpanel: gq.h_2 by lazy { gq.h_2() }
}
