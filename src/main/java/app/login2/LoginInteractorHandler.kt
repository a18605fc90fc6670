/*
 * Serves the login flow's RxJava streams both as a Single source and as a Consumer. As a
 * SingleOnSubscribe it emits the current user's id wrapped in a ValueHolder. As a Consumer it
 * routes each value by caseIndex. Error cases 0, 3, 6, 9 and the fallback pass a Throwable to a
 * view error callback. Cases 1, 4, 7 and 10 identify or alias the user and track an analytics
 * event, and cases 2, 5, 8 and 11 hand the user to a view success callback. Every view call is
 * skipped while interactor.view is null.
 */
package app.login2

import app.actions.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.analytics.ChannelAttribute
import app.api.ValueHolder
import com.calnolix.calnolix.models.authResponse.AuthResponseModel
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.modules.login.LoginInteractor
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer

// caseIndex selects which login callback this instance forwards to.
class LoginInteractorHandler(
    private val interactor: LoginInteractor,
    private val caseIndex: Int,
) : Consumer<Any?>,
    SingleOnSubscribe<Any?> {
    /**
     * Ignores caseIndex, so every instance emits the same kind of value.
     */
    override fun subscribe(emitter: SingleEmitter<Any?>) {
            val userId = interactor.realmProvider.getCurrentUser()?.id
            // Always succeeds. When there is no current user, or the user has no id, the holder
            // carries null, and subscribers must check the value instead of expecting an error.
            val result = if (userId == null) ValueHolder<String>(null) else ValueHolder(userId, null)
            emitter.onSuccess(result)
        }

    /**
     * Each branch casts t to the type its case expects; a mismatched value throws
     * ClassCastException inside the consumer.
     */
    override fun accept(t: Any?) {
        when (this.caseIndex) {
            0 -> {
                val it = t as Throwable
                interactor.view?.onLoginError(it)
            }

            1 -> {
                // Expects the user first and the auth response second. Only isNewUser == true
                // counts as new, so a null flag is handled as a returning user.
                val (user, authResponse) = t as Pair<UserModel, AuthResponseModel>
                // The alias or identify call runs only when eventLogger is an AnalyticsTracker.
                // The event is tracked in both branches whatever the logger type.
                if (authResponse.isNewUser == true) {
                    (interactor.eventLogger as? AnalyticsTracker)?.aliasUser(
                        user,
                        authResponse
                    )
                    interactor.eventLogger.track(
                        AnalyticsEvent.AccountCreatedEvent.instance
                    )
                } else {
                    (interactor.eventLogger as? AnalyticsTracker)?.identifyUser(user)
                    // Returning users are tracked here under the Facebook channel.
                    interactor.eventLogger.track(
                        AnalyticsEvent.LoginEvent(
                            ChannelAttribute.Facebook
                        )
                    )
                }
            }

            2 -> {
                // Only the first element of the pair is read, and the second view argument is
                // always null.
                val user = (t as Pair<*, *>).first as UserModel
                interactor.view?.onUserStoreLoaded(user, null)
            }

            3 -> {
                val it = t as Throwable
                interactor.view?.onSignInError(it)
            }

            4 -> {
                // Same branching as case 1, including the Facebook channel for returning users.
                val (user, authResponse) = t as Pair<UserModel, AuthResponseModel>
                if (authResponse.isNewUser == true) {
                    (interactor.eventLogger as? AnalyticsTracker)?.aliasUser(
                        user,
                        authResponse
                    )
                    interactor.eventLogger.track(
                        AnalyticsEvent.AccountCreatedEvent.instance
                    )
                } else {
                    (interactor.eventLogger as? AnalyticsTracker)?.identifyUser(user)
                    interactor.eventLogger.track(
                        AnalyticsEvent.LoginEvent(
                            ChannelAttribute.Facebook
                        )
                    )
                }
            }

            5 -> {
                val user = (t as Pair<*, *>).first as UserModel
                interactor.view?.onSocialLoginSaved(user, null)
            }

            6 -> {
                val error = t as Throwable
                interactor.view?.onSignUpError(error)
            }

            7 -> {
                // Same new-user test as case 1, but returning users are tracked under the Email
                // channel.
                val (user, authResponse) = t as Pair<UserModel, AuthResponseModel>
                if (authResponse.isNewUser == true) {
                    (interactor.eventLogger as? AnalyticsTracker)?.aliasUser(
                        user,
                        authResponse
                    )
                    interactor.eventLogger.track(
                        AnalyticsEvent.AccountCreatedEvent.instance
                    )
                } else {
                    (interactor.eventLogger as? AnalyticsTracker)?.identifyUser(user)
                    interactor.eventLogger.track(
                        AnalyticsEvent.LoginEvent(
                            ChannelAttribute.Email
                        )
                    )
                }
            }

            8 -> {
                val user = (t as Pair<*, *>).first as UserModel
                interactor.view?.onUserStoreSaved(user, null)
            }

            9 -> {
                val it = t as Throwable
                interactor.view?.onUserStoreError(it)
            }

            10 -> {
                // Identical to case 7, with the Email channel for returning users.
                val (user, authResponse) = t as Pair<UserModel, AuthResponseModel>
                if (authResponse.isNewUser == true) {
                    (interactor.eventLogger as? AnalyticsTracker)?.aliasUser(
                        user,
                        authResponse
                    )
                    interactor.eventLogger.track(
                        AnalyticsEvent.AccountCreatedEvent.instance
                    )
                } else {
                    (interactor.eventLogger as? AnalyticsTracker)?.identifyUser(user)
                    interactor.eventLogger.track(
                        AnalyticsEvent.LoginEvent(
                            ChannelAttribute.Email
                        )
                    )
                }
            }

            11 -> {
                // Only the user is read from the pair; the second view argument is null.
                val user = (t as Pair<*, *>).first as UserModel
                interactor.view?.onSocialLoginSuccess(user, null)
            }

            else -> {
                // Any caseIndex outside 0 to 11 lands here and expects a Throwable.
                val it = t as Throwable
                interactor.view?.onSocialLoginError(it)
            }
        }
    }
}
