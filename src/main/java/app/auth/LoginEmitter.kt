package app.auth

import com.calnolix.calnolix.RootApp
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import app.billing2.OfferingPackagesEmitter
import app.billing2.PackagesErrorEmitter
import io.realm.internal.Util
import io.realm.internal.objectstore.OsAppCredentials

/**
 * Code 0 logs in with realmToken. Any other code fetches Purchases offerings and reports to the
 * two emitters.
 */
class LoginEmitter(private val realmToken: String, private val code: Int) : qt.b0_2<Any?> {

    override fun a(emitter: qt.z_2<Any?>) { when(code) {
        0 -> {
            try {
                val app = RootApp.getMongoApp()
                // JWT credentials from the realm token, logged in on the app's executor
                Util.a(realmToken, "jwtToken")
                // The same 8 is passed to both the native credential and its wrapper, so they must
                // stay equal.
                val credential = bv.d_2(OsAppCredentials(OsAppCredentials.nativeCreate(8, realmToken)), 8)
                val callback = EmitterCallback(emitter, 0)
                // The message requires this to run on a looper thread.
                Util.b("Asynchronous log in is only possible from looper threads.")
                val request = io.realm.mongodb.a_2(app, io.realm.mongodb.b_2.f, callback, credential)
                // The login runs on the request's executor, and its outcome reaches the emitter
                // through callback.
                request.c.submit(xu.a_2(request))
            } catch (e: IllegalArgumentException) {
                (emitter as eu.a_2.a_3<Any?>).a(e)
            }
        }
        else -> Purchases.sharedInstance.getOfferingsWith( PackagesErrorEmitter(emitter), OfferingPackagesEmitter(realmToken, emitter) )

    } }


}
