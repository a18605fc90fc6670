/*
 * Landing interactor whose unregister disposes its current subscriptions while keeping the
 * composite usable.
 */
package com.calnolix.calnolix.modules.landing

import app.di.BaseInteractor
import landing.LandingContract
import landing.LandingLifecycle

class LandingInteractor(var presenter: LandingContract?) : BaseInteractor(), LandingLifecycle {
    override fun unregister() {
        compositeDisposable.clear()
    }
}
