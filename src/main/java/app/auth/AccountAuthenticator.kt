/*
 * Authenticates account requests with a token credential that is refreshed through the auth API
 * and sent as the Authorization header. The constructor injects authApi before any method can run.
 * refreshCredential sends the stored refresh token and waits on the calling thread for the mapped
 * response. It then builds a new Credential whose extras hold the expiration text, the refresh
 * token and the realm token. isCredentialValid reads that expiration extra back using the same
 * date pattern.
 */
package app.auth

import app.account.AuthenticatorBase
import app.account.Credential
import app.account.CredentialType
import app.account.SessionHolder
import app.account.TokenStore
import app.api.ValueHolder
import app.common.CommonUtils
import app.di2.RootAppHolder
import app.injection2.DaggerServiceInjector
import app.search.mapHttpErrorsObservable
import app.search.mapToOptionalSingle
import com.calnolix.codegen.apis.AuthApi
import com.calnolix.calnolix.RootApp
import com.calnolix.calnolix.dagger.modules.RetrofitModule
import com.calnolix.calnolix.models.authResponse.AuthResponseMapper
import com.calnolix.calnolix.models.authResponse.AuthResponseModel
import okhttp3.Request
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import io.reactivex.rxjava3.internal.observers.BlockingMultiObserver

class AccountAuthenticator constructor(application: RootApp) :
    AuthenticatorBase() {

    @set:Inject
    lateinit var authApi: AuthApi

    /**
     * This lazy delegate is created during construction. It must stay above the init block,
     * because initializers run in order and the delegate would still be null when init reads it.
     */
    private val injector by lazy {
        DaggerServiceInjector.builder()
            .retrofitModule(RetrofitModule(false))
            .rootAppHolder(RootAppHolder(RootApp.shared))
            .build()
    }

    init {
        // Fills authApi. refreshCredential uses the lateinit authApi, which would throw if it were
        // read before this.
        injector.inject(this)
    }

    private val credentialStore by lazy { TokenStore(application) }
    private val accountStore by lazy { SessionHolder(application) }
    private val accountCredentialType = CredentialType("com.calnolix.calnolix",
        setOf("refresh_token_v1", "access_token_expiration_date_v1", "realm_token_v1"))

    override fun getAccountType(i: Int): String? { return "com.calnolix.calnolix.ACCOUNT" }
    override fun getCredentialType(i: Int): CredentialType? { return accountCredentialType }
    override fun isCredentialValid(credential: Any): Boolean {
        var valid = true
        val current = credential as Credential
        // Returns true when the expiration extra is absent. When it is present, the result is
        // false only if the text does not parse, because parse errors are swallowed and leave
        // expiryDate null.
        current.extras?.get("access_token_expiration_date_v1")?.let { expiry ->
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            var expiryDate: Date? = null
            try {
                expiryDate = format.parse(expiry)
            } catch (e: Exception) {
            }
            if (expiryDate == null) {
                valid = false
            }
        }
        return valid
    }
    override fun refreshCredential(owner: Any, credentialType: Any, credential: Any): Credential? {
        val current = credential as Credential
        val result = CommonUtils.runSafely {
            val single = authApi.authenticateSession(current.extras?.get("refresh_token_v1") ?: "")
                .mapHttpErrorsObservable()
                .mapToOptionalSingle { AuthResponseMapper.mapFromJsonToModel(it) }
            // Wait for the refreshed session on the calling thread
            val observer = BlockingMultiObserver<ValueHolder<AuthResponseModel>>()
            single.subscribe(observer)
            observer.blockingGet()
        }
        // When result or its value is null, all four fields below are null and the when falls
        // through to null.
        val refreshedCredential = result?.value as AuthResponseModel?
        val tokenValue = refreshedCredential?.accessToken
        val later= refreshedCredential?.refreshToken
        val tokenExpDate = refreshedCredential?.realmToken
        val session= refreshedCredential?.accessTokenExpDate
        return when {
            // The access token, refresh token, realm token and expiration date must all be
            // present. If any one is missing, the result is null rather than a partial credential.
            tokenValue != null && session != null && later != null && tokenExpDate != null -> {
                val exta = mapOf("access_token_expiration_date_v1" to SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).format(session), "refresh_token_v1" to later, "realm_token_v1" to tokenExpDate)
                Credential(tokenValue, exta)
            }
            else -> null
        }
    }

    override fun applyCredential(request: Request, credential: Any) : Request {
        // header() replaces any existing Authorization value with the bare access token, with no
        // scheme prefix.
        return request.newBuilder().header("Authorization", (credential as Credential).accessToken).build()
    }

}
