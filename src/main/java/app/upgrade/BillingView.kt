/*
 * View contract for showing messages and buying a package from an activity; unregister is marked
 * to run on ON_DESTROY.
 */
package app.upgrade

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter
import com.revenuecat.purchases.Package

interface BillingView : LifecyclePresenter {
    fun showMessage(message: String)
    fun purchase(activity: Activity, purchasesPackage: Package)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
