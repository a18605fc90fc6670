/*
 * Single source chosen by code. Code 0 logs in to the Realm app with the token as a JWT, and any
 * other code asks RevenueCat for offerings to emit a package list.
 */
package app.auth

import com.calnolix.calnolix.RootApp
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import app.billing2.OfferingPackagesEmitter
import app.billing2.PackagesErrorEmitter
import io.realm.mongodb.Credentials
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import com.revenuecat.purchases.Package

class LoginEmitter(private val realmToken: String, private val code: Int) : SingleOnSubscribe<Any?> {

    /**
     * For non-zero codes the emitter is cast to a list-of-Package emitter, and realmToken is
     * handed to OfferingPackagesEmitter.
     */
    override fun subscribe(emitter: SingleEmitter<Any?>) { when(code) {
        0 -> {
            try {
                val app = RootApp.mongoApp
                // JWT credentials from the realm token; the outcome of the log in reaches the
                // emitter through the callback, on this looper thread.
                app.loginAsync(Credentials.jwt(realmToken), EmitterCallback(emitter, 0))
            } catch (e: IllegalArgumentException) {
                // Only IllegalArgumentException is caught here, and it is sent to the emitter as
                // an error.
                emitter.onError(e)
            }
        }
        else -> Purchases.sharedInstance.getOfferingsWith( PackagesErrorEmitter(emitter as SingleEmitter<List<Package>>), OfferingPackagesEmitter(realmToken, emitter as SingleEmitter<List<Package>>) )

    } }


}
