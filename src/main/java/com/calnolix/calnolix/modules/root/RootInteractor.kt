package com.calnolix.calnolix.modules.root

import app.api.ValueHolder
import app.auth.AuthActions
import app.billing2.SubscriptionService
import app.di.BaseInteractor
import app.root.tabs.RootInteractorHandler
import app.root.tabs.RootMapper
import app.root.tabs.RootPresenter
import app.root.tabs.UserCallback
import app.search.EventDispatcher
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.realm.RealmStore
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import user.repository.UserRemoteSource
import user.repository.UserRepository

/**
 * Loads the signed-in user for the root screen and keeps its subscription state in step. Every
 * chain is added to compositeDisposable, so unregister cancels it.
 */
@Suppress("UNCHECKED_CAST")
class RootInteractor(var presenter: UserCallback?) : BaseInteractor(), RootPresenter {

    lateinit var userService: UserRemoteSource
    lateinit var userCache: UserRepository
    lateinit var authCache: AuthActions
    lateinit var subscriptionService: SubscriptionService
    lateinit var realmProvider: RealmStore

    /**
     * Fetches the user from the API. Without a session the call fails with
     * AuthenticationRequiredException; errors that end the session clear it before the presenter
     * hears of them.
     */
    override fun showLoading() {
        compositeDisposable.add(
            userService.getUser2()
                .onErrorResumeNext(RootMapper(this, 1) as Function<Throwable, SingleSource<UserModel>>)
                .doOnSuccess(RootInteractorHandler(this, 0))
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
                .subscribe(RootInteractorHandler(this, 1), RootInteractorHandler(this, 2))
        )
    }

    /**
     * Hands the stored user to the subscription service, then follows the subscription status.
     * A failure here leaves the tabs as they are.
     */
    override fun refreshTabs() {
        compositeDisposable.add(
            userCache.fetchUsers()
                .flatMapCompletable(RootMapper(this, 2) as Function<Any, CompletableSource>)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
                .subscribe(EventDispatcher(this), Consumer { error -> eventLogger.logError(error) })
        )
    }

    /**
     * Opens the realms of the signed-in Realm user once the screen shows; without one there is
     * nothing to open.
     */
    override fun hideLoading() {
        val realmUserId = realmProvider.getCurrentUser()?.id ?: return
        compositeDisposable.add(
            Single.just(ValueHolder(realmUserId))
                .flatMapCompletable(RootMapper(this, 0) as Function<Any, CompletableSource>)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
                .subscribe(Action {}, Consumer { error -> eventLogger.logError(error) })
        )
    }

    override fun unregister() {
        compositeDisposable.clear()
        presenter = null
    }
}
