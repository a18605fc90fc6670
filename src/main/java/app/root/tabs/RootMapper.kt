/*
 * Maps values from RootInteractor streams to follow-up Rx work, with the branch picked by kind.
 * Kind 0 takes a ValueHolder user id and chains two auth-cache Completables. Kind 1 always ends in
 * an error Single, for some errors after the session is cleared. Kind 2 configures the
 * subscription service for a user, and any other kind sets the id through userService. Branches
 * return different Rx types, so callers cast the Function to the type they need, as
 * RootInteractorHandler does for kind 3.
 */
package app.root.tabs

import com.dallavan.retroauth.AuthenticationRequiredException
import com.calnolix.calnolix.RootApp
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.modules.root.RootInteractor
import app.api.ValueHolder
import app.realm.store.RealmStoreError
import app.apierror.ApiErrorFailure
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class RootMapper(val interactor : RootInteractor, private val kind: Int) : Function<Any, Any> {

    override fun apply(it: Any): Any {
        when (kind) {
            0 -> {
                // Read when apply runs, not when the chain completes: true if the app has no
                // current user. The flag is stored only after requestPasswordReset completes.
                val rememberSession = RootApp.mongoApp.currentUser() == null
                val userId = (it as ValueHolder<*>).value
                // A null id is passed on as an empty string.
                return interactor.authCache.requestPasswordReset(userId as String? ?: "")
                    .andThen (
                        interactor.authCache.setRememberSession(rememberSession)
                    )
            }
            else -> {
                return when (kind) {
                    1 -> {
                        val error = it as Throwable
                        // Session-ending errors clear the stored session before the error is passed on
                        if (error is RealmStoreError && error == RealmStoreError.LoggedOutError ||
                            error is ApiErrorFailure && error is ApiErrorFailure.UnauthorizedFailure
                        ) interactor.authCache.clearSession().andThen(Single.error<Any>(error))
                        else if (error !is AuthenticationRequiredException) Single.error<Any>(error)
                        else interactor.authCache.clearSession().andThen(Single.error<Any>(error))
                    }
                    2 -> {
                        val user = (it as ValueHolder<*>).value as UserModel
                        interactor.subscriptionService.configure(user)
                    }
                    else -> {
                        // A null id completes at once, without calling userService.
                        val userId = (it as ValueHolder<*>).value as String?
                        if (null != userId) interactor.userService.setMongoRealmId2(userId)
                        else Completable.complete()
                    }
                }
            }
        }
    }
}
