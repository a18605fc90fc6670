package app.auth

import com.calnolix.calnolix.RootApp
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import app.billing2.OfferingPackagesEmitter
import app.billing2.PackagesErrorEmitter
import io.realm.mongodb.Credentials

/**
 * Code 0 logs in with realmToken. Any other code fetches Purchases offerings and reports to the
 * two emitters.
 */
class LoginEmitter(private val realmToken: String, private val code: Int) : qt.b0_2<Any?> {

    override fun a(emitter: qt.z_2<Any?>) { when(code) {
        0 -> {
            try {
                val app = RootApp.mongoApp
                // JWT credentials from the realm token; the outcome of the log in reaches the
                // emitter through the callback, on this looper thread.
                app.loginAsync(Credentials.jwt(realmToken), EmitterCallback(emitter, 0))
            } catch (e: IllegalArgumentException) {
                (emitter as eu.a_2.a_3<Any?>).a(e)
            }
        }
        else -> Purchases.sharedInstance.getOfferingsWith( PackagesErrorEmitter(emitter), OfferingPackagesEmitter(realmToken, emitter) )

    } }


}
