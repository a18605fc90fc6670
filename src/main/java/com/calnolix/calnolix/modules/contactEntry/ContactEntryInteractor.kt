/*
 * Loads and saves the user's contact details for a presenter. Repository and remote calls run on
 * the io scheduler and deliver results on the main scheduler. Every subscription is kept in
 * compositeDisposable, so unregister can cancel it and drop the presenter.
 */
package com.calnolix.calnolix.modules.contactEntry

import actions.UserUpdatedAction
import com.contentful.java.cda.b_2
import com.calnolix.calnolix.models.user.UserModel
import app.contactentry.ContactEntryConsumer
import app.contactentry.ContactEntryListener
import app.contactentry.ContactEntryRouterPresenter
import app.di.BaseInteractor
import app.addcard.ui.ErrorHandler
import user.repository.UserRemoteSource
import user.repository.UserRepository

class ContactEntryInteractor(
    var presenter: ContactEntryListener?
) : BaseInteractor(), ContactEntryRouterPresenter {

    lateinit var userCache: UserRepository
    lateinit var userService: UserRemoteSource

    override fun loadUser() {
        compositeDisposable.add(userCache.fetchUsers().subscribeOn(scheduler.io()).observeOn(scheduler.main())
                .doOnError(ErrorHandler(eventLogger, 20))
                .subscribe(ContactEntryConsumer(this, 0), ContactEntryConsumer(this, 1))
        )
    }

    override fun unregister() {
        this.presenter = null
        compositeDisposable.clear()
    }

    /**
     * A null model sends null for the first name, last name and phone number. The user is fetched
     * only after setContactInfo2 completes. If that call fails, the fetch is skipped and the error
     * goes to ErrorHandler and then to the third consumer.
     */
    override fun saveUser(model: UserModel?) {
        val setContactInfo = userService.setContactInfo2(model?.firstName, model?.lastName, model?.phoneNumber)
            .subscribeOn(scheduler.io())
        val updateUser = userService.getUser2().subscribeOn(scheduler.io()).flatMapCompletable(b_2(this))

        compositeDisposable.add(setContactInfo.andThen(updateUser)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError(ErrorHandler(eventLogger, 21))
            .subscribe(UserUpdatedAction(this), ContactEntryConsumer(this, 2))
        )
    }
}
