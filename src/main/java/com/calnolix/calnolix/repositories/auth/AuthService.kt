/*
 * Signs users in, signs them up, runs a Facebook login and sends password-reset requests through
 * the generated AuthApi. Each call first passes through the HTTP-error mappers. The three sign-in
 * calls then flatMap the response into an AuthResponseTransformer built with this service and a
 * mode of 0, 1 or 2. The nested AuthAccountHandler writes the returned tokens to an Android
 * AccountManager account named by the user's email and reads them back later. AuthenticatorService
 * only supplies a fixed action string.
 */
package com.calnolix.calnolix.repositories.auth

import android.accounts.Account
import android.accounts.AccountManager
import app.api.ValueHolder
import app.auth.AuthRemoteSource
import app.auth.AuthResponseTransformer
import app.ixsavio.ResultMapper
import app.injection.ApiInjectable
import app.search.mapHttpErrorsObservable
import app.search.mapHttpErrorsSingle
import com.calnolix.codegen.apis.AuthApi
import com.calnolix.codegen.models.LoginWithEmailPayload
import com.calnolix.codegen.models.LoginWithFacebookPayload
import com.calnolix.codegen.models.SendPasswordResetRequestPayload
import com.calnolix.codegen.models.SignUpPayload
import com.calnolix.calnolix.R
import com.calnolix.calnolix.RootApp
import com.calnolix.calnolix.models.authResponse.AuthResponseModel
import io.reactivex.rxjava3.internal.operators.single.SingleJust
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects
import o2.c_2
import o2.d_2
import o2.g_2
import o2.h_2
import o2.i_2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFromFuture
import io.reactivex.rxjava3.internal.operators.flowable.FlowableSingleSingle

public class AuthService : ApiInjectable(), AuthRemoteSource {

  /**
   * Must be assigned before any request method runs; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var authApi: AuthApi

  init {
    // Account helpers created the same way as in AuthAccountHandler, never read here
    lazy(AuthAccountHandler.AccountManagerWrapperProvider)
    lazy(AuthAccountHandler.AccountStoreProvider)
    lazy(AuthAccountHandler.AccountManagerProvider)
    lazy(AuthAccountHandler.AccountTypeProvider)
  }

  /**
   * Mode 0 of AuthResponseTransformer. signUp2 uses 1 and registerWithCredentials uses 2, so the
   * same transformer type serves all three flows.
   */
  override fun loginWithEmail(email: String, password: String): Single<AuthResponseModel> {
    return authApi.loginWithEmail(LoginWithEmailPayload(email, password))
        .mapHttpErrorsObservable()
        .flatMap(AuthResponseTransformer(this, 0))
  }

  override fun signUp2(name: String?, email: String, password: String): Single<AuthResponseModel> {
    return authApi.signUp(SignUpPayload(name, email, password, 70))
        .mapHttpErrorsObservable()
        .flatMap(AuthResponseTransformer(this, 1))
  }

  override fun registerWithCredentials(
    email: String,
    userId: String,
    name: String,
    accessToken: String
  ): Single<AuthResponseModel> {
    // Uses the Facebook login endpoint and passes the same constant 70 that signUp2 sends.
    return authApi.loginWithFacebook(LoginWithFacebookPayload(email, userId, name, accessToken, 70))
        .mapHttpErrorsObservable()
        .flatMap(AuthResponseTransformer(this, 2))
  }

  /**
   * Only sends a password-reset request for the email. The Completable finishes, or errors, as
   * mapped by mapHttpErrorsSingle; no token is checked in this method.
   */
  override fun verifyToken(email: String): Completable {
    return authApi.sendPasswordResetRequest(SendPasswordResetRequestPayload(email))
        .mapHttpErrorsSingle()
  }

  /**
   * Split between writing the credentials from an auth response and reading the stored access
   * details back as a Single.
   */
  public interface AuthAccountOperations {
    public fun storeAuthResponse(
      authResponse: AuthResponseModel,
      appActivity: h_2?
    ): Completable
  
    public fun fetchAccessToken(): Single<ValueHolder<String>>
  }
  
  class AuthAccountHandler : AuthAccountOperations {

    /**
     * Each provider runs on first access and reads RootApp.shared, so these fields must not be
     * touched before the application instance exists.
     */
    @Suppress("DEPRECATION")
    private val accountManagerWrapper by lazy(AccountManagerWrapperProvider)
    private val accountStore by lazy(AccountStoreProvider)
    private val accountManager by lazy(AccountManagerProvider)
    private val accountType by lazy(AccountTypeProvider)

    object AccountManagerWrapperProvider : Function0<c_2> {
      @Suppress("DEPRECATION")
      override fun invoke(): c_2 = c_2(RootApp.shared)
    }

    object AccountStoreProvider : Function0<g_2> {
      override fun invoke(): g_2 = g_2(RootApp.shared)
    }

    object AccountManagerProvider : Function0<AccountManager> {
      override fun invoke(): AccountManager =
        AccountManager.get(RootApp.shared)
    }

    /**
     * The same account type is used both to search for an existing account and to create a new
     * one, so the two stay consistent.
     */
    object AccountTypeProvider : Function0<String> {
      override fun invoke(): String =
        RootApp.shared.getString(R.string.constant_auth_account_type)
    }

    @Suppress("DEPRECATION")
    override fun storeAuthResponse(
      authResponse: AuthResponseModel,
      appActivity: h_2?
    ): Completable {
      // If any of these five fields is null, nothing is stored and the same completed CompletableEmpty.INSTANCE is
      // returned as on success, so callers cannot tell the two apart.
      val accessToken = (authResponse.accessToken ?: return CompletableEmpty.INSTANCE)
      val refreshToken = (authResponse.refreshToken ?: return CompletableEmpty.INSTANCE)
      val realmToken = (authResponse.realmToken ?: return CompletableEmpty.INSTANCE)
      val tokenExpirationDate = (authResponse.accessTokenExpDate ?: return CompletableEmpty.INSTANCE)
      val userEmail = (authResponse.email ?: return CompletableEmpty.INSTANCE)

      // The formatted string is what gets stored under access_token_expiration_date_v1. The 'Z' is
      // a quoted literal, not a zone pattern, and the Locale is the device default.
      val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
      val expirationDateString = dateFormatter.format(tokenExpirationDate)

      // Fetch the account matching the given email. The email is used as
      // account-name
      var account = accountManager.getAccountsByType(accountType)
          .firstOrNull { it.name == userEmail }

      // If no account was found for the given email. Lets create a new Account.
      if (account == null) {
        // Created with no password or extras and added before setAuthToken below, so the token and
        // user data are always written to an account that exists.
        Account(userEmail, accountType).also {
          account = it
          accountManager.addAccountExplicitly(it, null, null)
        }
      }

      // Grab the required information-keys.
      val keys = setOf(
          "refresh_token_v1",
          "access_token_expiration_date_v1",
          "realm_token_v1"
      )
      // Put all the values in a map. So the order of keys and values will always be
      // matching.
      val values = mapOf(
          "access_token_expiration_date_v1" to expirationDateString,
          "refresh_token_v1" to refreshToken,
          "realm_token_v1" to realmToken
      )

      // Store the access-token.
      accountManagerWrapper.d().setAuthToken(account!!,
          "com.calnolix.calnolix",
          accessToken)

      // Go through all keys and save the corresponding values with the given account.
      for (key in keys) {
        // Check if key-set and values-set match.
        if (!values.containsKey(key)) {
          throw IllegalArgumentException(
              String.format(
                  "The credentials you want to store, needs to contain credentials-data with the keys: %s",
                  keys.toString()
              )
          )
        }
        // Stored under the package prefix, e.g. "com.calnolix.calnolix_realm_token_v1".
        accountManagerWrapper.d().setUserData(account!!, String
            .format("%s_%s", "com.calnolix.calnolix", key), values[key])
      }
      // Only when a h_2 is supplied: its b bundle gets the account name under "authAccount", and
      // the account is handed with its type to the g_2 held in c.
      if (appActivity != null) {
        appActivity.b.putString("authAccount", account!!.name)
        (appActivity.c.value as g_2).b(account!!.type, account!!)
      }
      // All writes above run synchronously, so an exception from AccountManager is thrown by this
      // method itself, not delivered through the returned Completable.
      return CompletableEmpty.INSTANCE
    }

    override fun fetchAccessToken(): Single<ValueHolder<String>> {
      // With no stored account, callers get a successful Single holding an empty ValueHolder
      // rather than an error.
      val account = accountStore.c("com.calnolix.calnolix.ACCOUNT")
      if (account == null) {
        return SingleJust(ValueHolder<String>(null))
      }
      val detailKeys = setOf(
          "refresh_token_v1",
          "access_token_expiration_date_v1",
          "realm_token_v1"
      )
      // Requests the same three key names that storeAuthResponse writes under the package prefix.
      val authDetailOptions = d_2("com.calnolix.calnolix", detailKeys)

      // Read the stored credentials and map them once the future completes
      val future = accountManagerWrapper.a(account, authDetailOptions)
      Objects.requireNonNull(future, "future is null")
      // With a zero timeout and a null unit, FlowableFromFuture waits on future.get() without a
      // limit. FlowableSingleSingle, given no default, errors if nothing is emitted. The single
      // result is then mapped by ResultMapper.realmTokenMapper.
      return SingleMap(FlowableSingleSingle(FlowableFromFuture(future, 0L, null), null), ResultMapper.realmTokenMapper) as Single<ValueHolder<String>>
    }
  }

  /**
   * Its a() returns the fixed action string "com.calnolix.calnolix.ACTION".
   */
  class AuthenticatorService : i_2() {
    override fun a(): String = "com.calnolix.calnolix.ACTION"
  }
}
