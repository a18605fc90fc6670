/*
 * The find-store interactor's only behaviour of its own is to dispose the inherited
 * compositeDisposable when unregister is called.
 */
package com.calnolix.calnolix.modules.findStore

import app.di.BaseInteractor
import findstore.FindStoreInteractorImpl
import findstore.FindStoreUseCase

class FindStoreInteractor(
	var router: FindStoreInteractorImpl
) : BaseInteractor(), FindStoreUseCase {
    
    override fun unregister() {
        compositeDisposable.dispose()
    }
}
