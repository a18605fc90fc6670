/*
 * Runs the login flows as RxJava chains: email sign-up and sign-in, two social logins that share
 * facebookAuth, a password reset and a protocol load. The credential flows validate the email and
 * password and call the auth service. They then pass through the user configuration step and a
 * final mapper step. Each flow is subscribed on the io scheduler, observed on the main one and
 * logged on error. It is also added to compositeDisposable, so unregister disposes them together.
 * The lateinit services must be assigned before any flow starts.
 */
package com.calnolix.calnolix.modules.login

import o2.AppActivity
import app.auth.AuthActions
import app.auth.AuthRemoteSource
import app.billing2.SubscriptionService
import com.calnolix.calnolix.models.authResponse.AuthResponseModel
import com.calnolix.calnolix.models.graphResponseData.GraphResponseDataModel
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.realm.RealmStore
import com.calnolix.calnolix.repositories.auth.AuthService
import common.PasswordResetAction
import app.search.mapToOptionalSingle
import app.addcard.ui.ErrorHandler
import app.login.FacebookGateway
import app.login.FacebookGatewayImpl
import app.di.BaseInteractor
import app.location3.LocationDataSource
import app.location3.LocationRepository
import app.login2.ConfigureUserMapper
import app.login2.CredentialsPairer
import app.login2.CredentialsZipper
import app.login2.LoginInteractorHandler
import app.login2.LoginInteractorMapper
import app.login2.LoginResultCallback
import app.login2.LoginView
import data.nutrition.NutritionProtocolCache
import data.nutrition.NutritionProtocolStore
import rx.Completable
import rx.Single
import app.store2.StoreRepository
import user.repository.UserRemoteSource
import user.repository.UserRepository
import validation.LoginValidator
import java.util.Locale
import app.search.resultAs

class LoginInteractor(var view: LoginResultCallback?) : BaseInteractor(), LoginView {

    /**
     * Reading any of these lateinit fields before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var realmProvider: RealmStore
    lateinit var scheduler2: UserRepository
    lateinit var facebookUserCache: AuthActions
    lateinit var userService: UserRemoteSource
    lateinit var authService: AuthRemoteSource
    lateinit var loginValidator: LoginValidator

    lateinit var storage: SubscriptionService
    lateinit var tokenStore: LocationRepository
    lateinit var tokenCache: LocationDataSource

    lateinit var emailSignUpService: StoreRepository

    lateinit var nutritionProtocolService: NutritionProtocolStore

    lateinit var nutritionProtocolCache: NutritionProtocolCache

    /**
     * Defaults to FacebookGatewayImpl and is a var, so another gateway can be assigned before
     * facebookAuth runs.
     */
    var facebookService: FacebookGateway.FacebookGatewayApi = FacebookGatewayImpl()

    private var tokenSaver: AuthService.AuthAccountOperations = AuthService.AuthAccountHandler()

    override fun signUp(
        name: String?,
        email: String?,
        password: String?,
        authActivity: AppActivity,
    ) {
        val hasEmail = email?.toLowerCase(Locale.getDefault())
        val emailObservable = loginValidator.validateEmail(hasEmail)
        val passwordObservable = loginValidator.validatePassword(password)
        // Only the first word of the name is sent with the sign-up
        val nameObservable = name?.split(Regex("\\s"))?.toList()?.firstOrNull()

        // zip emits only once both validations succeed; if either fails, the chain errors and
        // signUp2 is never called.
        val emailAndPassword = Single.zip(emailObservable, passwordObservable, CredentialsZipper)
        // Sends the first word of the name, so "Ann Lee" gives "Ann"; a null name stays null.
        val signUp = emailAndPassword.flatMap { (email, password) -> authService.signUp2(nameObservable, email, password) }
        val configuredUser = signUp.flatMap<Pair<UserModel, AuthResponseModel>>(ConfigureUserMapper(this, authActivity, 0).resultAs())
        // Work runs on the io scheduler and results are delivered on ui; the error is logged
        // before the error handler runs, and the success is logged before the success handler.
        compositeDisposable.add(
            configuredUser.flatMap<Pair<UserModel, AuthResponseModel>>(LoginInteractorMapper(this, 3).resultAs())
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
                .doOnError(ErrorHandler(eventLogger, 26))
                .doOnSuccess(LoginInteractorHandler(this, 7))
                .subscribe(LoginInteractorHandler(this, 8), LoginInteractorHandler(this, 9))
        )
    }

    /**
     * Has the same shape as signUp but takes no name: it validates, logs in through a mapper,
     * configures the user and then runs a final mapper step.
     */
    override fun signIn(
        email: String?,
        password: String?,
        authActivity: AppActivity,
    ) {
        val hasEmail = email?.toLowerCase()
        val emailAndPassword = Single.zip(
            loginValidator.validateEmail(hasEmail),
            loginValidator.validatePassword(password),
            CredentialsPairer
        )
        val login = emailAndPassword.flatMap<AuthResponseModel>(LoginInteractorMapper(this, 4).resultAs())
        val configuredUser = login.flatMap<Pair<UserModel, AuthResponseModel>>(ConfigureUserMapper(this, authActivity, 1).resultAs())
        // Building the chain above starts no work; subscribing here does, and the subscription is
        // tracked so unregister can dispose it.
        compositeDisposable.add(
            configuredUser.flatMap<Pair<UserModel, AuthResponseModel>>(LoginInteractorMapper(this, 5).resultAs())
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
                .doOnError(ErrorHandler(eventLogger, 27))
                .doOnSuccess(LoginInteractorHandler(this, 10))
                .subscribe(LoginInteractorHandler(this, 11), LoginInteractorHandler(this, 12))
        )
    }

    /**
     * Identical to loginWithApple apart from the mapper, logging and handler arguments; both begin
     * with facebookAuth.
     */
    override fun loginWithGoogle(authActivity: AppActivity) {
        compositeDisposable.add(
            facebookAuth(authActivity)
                .flatMap<Pair<UserModel, AuthResponseModel>>(LoginInteractorMapper(this, 2).resultAs())
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
                .doOnError(ErrorHandler(eventLogger, 25))
                .doOnSuccess(LoginInteractorHandler(this, 4))
                .subscribe(LoginInteractorHandler(this, 5), LoginInteractorHandler(this, 6))
        )
    }

    /**
     * The Realm user is logged in with the session's realm token once the tokens are saved, and the
     * user fetch is subscribed only after both complete; if either fails, the error skips the fetch.
     * The fetched user is stored on the device before it is handed on.
     */
    fun configureUser(
        authResponse: AuthResponseModel,
        authActivity: AppActivity,
    ): Single<Pair<UserModel, AuthResponseModel>> {
        // Token storage completes before requestPasswordReset is subscribed; a null realmToken is
        // passed as an empty string, so this step still runs.
        val saveTokens = tokenSaver.storeAuthResponse(authResponse, authActivity)
            .andThen(facebookUserCache.requestPasswordReset(authResponse.realmToken ?: ""))
        // getUser2() is called when configureUser is called, but its Single is subscribed only
        // after saveTokens completes; the saved user is paired with the original authResponse.
        return saveTokens.andThen(userService.getUser2().flatMap { scheduler2.saveUser(it) }).map { user -> Pair(user, authResponse) }
    }

    /**
     * Returns an unsubscribed Single that runs logIn and then two mapper steps, the first yielding
     * a GraphResponseDataModel and the second an AuthResponseModel paired with a String, followed
     * by the user configuration step; the caller subscribes.
     */
    fun facebookAuth(authActivity: AppActivity): Single<Pair<UserModel, AuthResponseModel>> {
        val authResponseSingle = facebookService.logIn(authActivity)
            .flatMap<GraphResponseDataModel>(LoginInteractorMapper(this, 6).resultAs())
            .flatMap<Pair<AuthResponseModel, String>>(LoginInteractorMapper(this, 7).resultAs())
        return authResponseSingle.flatMap<Pair<UserModel, AuthResponseModel>>(ConfigureUserMapper(this, authActivity, 2).resultAs())
    }

    override fun loginWithApple(authActivity: AppActivity) {
        compositeDisposable.add(
            facebookAuth(authActivity)
                .flatMap<Pair<UserModel, AuthResponseModel>>(LoginInteractorMapper(this, 1).resultAs())
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
                .doOnError(ErrorHandler(eventLogger, 24))
                .doOnSuccess(LoginInteractorHandler(this, 1))
                .subscribe(LoginInteractorHandler(this, 2), LoginInteractorHandler(this, 3))
        )
    }

    /**
     * The email goes to the validator as given, without lowercasing; completion goes to
     * PasswordResetAction, and errors are logged and then handled.
     */
    override fun sendPasswordReset(email: String?) {
        val emailSingle = loginValidator.validateEmail(email)
        compositeDisposable.add(
            emailSingle.flatMapCompletable(LoginInteractorMapper(this, 0).resultAs())
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
                .doOnError(ErrorHandler(eventLogger, 23))
                .subscribe(PasswordResetAction(this), LoginInteractorHandler(this, 0))
        )
    }

    /**
     * Drops the callback reference first, then disposes every tracked subscription so pending
     * results are not delivered.
     */
    override fun unregister() {
        view = null
        compositeDisposable.dispose()
    }

    /**
     * Returns a Completable that does nothing until subscribed; it waits for the first remote
     * protocol and the current local protocol, both read on io, and then hands the pair to a
     * mapper.
     */
    fun loadInitialData(): Completable {
        // Keeps only the first protocol of the list, or null when the list is empty.
        val currentRemoteProtocol = nutritionProtocolService.observeProtocols()
            .mapToOptionalSingle { it.firstOrNull() }
            .subscribeOn(scheduler.io())
        val currentLocalProtocol = nutritionProtocolCache.observeCurrentProtocol()
            .subscribeOn(scheduler.io())
        // onErrorComplete turns an error from either source or from the mapper into plain
        // completion, so a caller never sees this load fail.
        return Single.zip(currentRemoteProtocol, currentLocalProtocol) { t, u -> Pair(t, u) }
            .flatMapCompletable(LoginInteractorMapper(this, 8).resultAs())
            .onErrorComplete()
            .subscribeOn(scheduler.io())
    }
}
