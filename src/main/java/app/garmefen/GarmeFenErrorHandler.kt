/*
 * Gathers several single-method callbacks in one class: an Rx error consumer whose behaviour
 * depends on _instance, an installer-name lookup, and two further interface methods. The companion
 * holds shared instances, two that drop errors and three that report them.
 */
package app.garmefen

import android.content.Context
import com.calnolix.calnolix.realm.RealmStore
import com.google.firebase.FirebaseCommonRegistrar
import app.actions.MixpanelAnalyticsTracker

class GarmeFenErrorHandler(private val _instance : Int) :
    io.reactivex.rxjava3.functions.Consumer<Any>
    , xj.h_2.a_2
    , mi.i_2
    , to.g_2.a_2 {

    override fun accept(any: Any?) {
        when(_instance) {
            0 -> {
                // errors are ignored
            }
            1 -> {
                // errors are ignored
            }
            else -> {
                (any as Throwable).run {
                    RealmStore.syncConfigLazy
                    // Every tag other than 0 and 1, including 2, 3 and 5 from the companion, lands
                    // here. The error is recorded with a new MixpanelAnalyticsTracker before false
                    // is pushed into RealmStore.loginState.
                    MixpanelAnalyticsTracker().recordError(this)
                    RealmStore.loginState.onNext(false)
                }
            }
        }
    }

    override fun a(context: Any): String {
        var result : String = ""
        (context as Context).packageManager.getInstallerPackageName(context.packageName).let {

            if (it != null) {
                result = FirebaseCommonRegistrar.a(it)
            }

        }
        return result
    }

    override fun d(target: kotlin.Any?) {
        (target as li.a_2).b()
    }

    override fun c(): Array<mi.g_2> {
        return arrayOf(ui.e_2())
    }

    companion object {
        @JvmField val NO_OP_A = GarmeFenErrorHandler(0)
        @JvmField val NO_OP_B = GarmeFenErrorHandler(1)
        @JvmField val REPORT_ERROR_A = GarmeFenErrorHandler(2)
        @JvmField val REPORT_ERROR_B = GarmeFenErrorHandler(3)
        @JvmField val REPORT_ERROR_C = GarmeFenErrorHandler(5)
    }
}
