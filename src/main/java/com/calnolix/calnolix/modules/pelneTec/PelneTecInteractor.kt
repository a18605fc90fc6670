/*
 * Holds a presenter reference, and unregister clears the inherited compositeDisposable when the
 * module is torn down.
 */
package com.calnolix.calnolix.modules.pelneTec

import app.di.BaseInteractor
import app.pelnetec.DestroyUnregisterable
import app.pelnetec.PelneTecInteractorPresenter

class PelneTecInteractor(
    var presenter: PelneTecInteractorPresenter
) : BaseInteractor(), DestroyUnregisterable {

    override fun unregister() {
        compositeDisposable.clear()
    }
}
