/*
 * Consumes values from RootInteractor streams and picks its action by the kind passed in. It also
 * serves as its own Single source. For kind 0 it sends the user to the event logger and then
 * subscribes to itself. subscribe emits the current realm user's id, RootMapper kind 3 turns it
 * into a Completable, and the subscription is added to the interactor's composite disposable so it
 * can be disposed later.
 */
package app.root.tabs

import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.modules.root.RootInteractor
import app.api.ValueHolder
import app.addcard.ui.ErrorHandler
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * kind 0 handles a loaded user. kinds 1 and 2 forward a user or an error to the presenter, and any
 * other kind records whether the user is premium.
 */
class RootInteractorHandler(private val interactor : RootInteractor, private val kind: Int) : Consumer<Any?>, SingleOnSubscribe<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(it: Any?) {
        when (kind) {
            0 -> {
                val user = it as UserModel
                interactor.eventLogger.identifyUser(user)
                interactor.eventLogger.setUserProperties(user)
                // onErrorComplete turns any failure into completion, so both subscribe callbacks
                // stay empty and nothing reaches the presenter. The work runs on the io scheduler
                // and the results are observed on main.
                interactor.compositeDisposable.add(Single.create(this)
                    .flatMapCompletable(
                        RootMapper(
                            interactor,
                            3
                        ) as Function<Any, CompletableSource>
                    )
                    .onErrorComplete()
                    .subscribeOn(interactor.scheduler.io())
                    .observeOn(interactor.scheduler.main())
                    .doOnSubscribe(ErrorHandler(
                        interactor.eventLogger,
                        8
                    ))
                    .subscribe(
                        {},
                        {}))
            }
            // presenter is nullable, so when none is attached the user or error is dropped.
            1 -> interactor.presenter?.onUserLoaded(it as UserModel)
            2 -> interactor.presenter?.onUserError(it as Throwable)
            else -> interactor.eventLogger.setPushEnabled(it as Boolean)
        }
    }

    override fun subscribe(emitter: SingleEmitter<Any>) {
        // The id is wrapped in ValueHolder because it may be null, and an RxJava 3 Single cannot
        // emit null.
        emitter.onSuccess(ValueHolder(interactor.realmProvider.getCurrentUser()?.id))
    }
}
