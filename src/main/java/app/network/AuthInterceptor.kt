/*
 * Each marked request goes through a fixed sequence. ResponseParser spots the marker, the
 * authenticator names the account and credential type, TokenStore yields the stored credential,
 * and the authenticator then checks, applies and renews it. Any renewed credential is written back
 * to TokenStore before it is used, so later calls start from it.
 */
package app.network

import app.account.AuthenticatorBase
import app.account.Credential
import app.account.SessionHolder
import app.account.TokenStore
import com.dallavan.retroauth.AuthenticationRequiredException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the active account's credential on each authenticated call, renewing it first when the
 * authenticator finds it stale and once more when the server refuses it. Calls without the
 * marker pass untouched. Without an account or credential the call fails with
 * AuthenticationRequiredException.
 */
class AuthInterceptor(
    private val authenticator: AuthenticatorBase,
    private val tokenStore: TokenStore,
    private val sessionHolder: SessionHolder,
    private val responseParser: ResponseParser
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Unmarked requests skip every lookup below, so they never fail for lack of an account.
        if (!responseParser.isAuthenticated(request)) return chain.proceed(request)
        val account = authenticator.getAccountType(0)?.let { sessionHolder.getAccount(it) }
            ?: throw AuthenticationRequiredException("No account")
        val type = authenticator.getCredentialType(0) ?: throw AuthenticationRequiredException("No credential type")
        var credential: Credential = tokenStore.getCredential(account, type)
            ?: throw AuthenticationRequiredException("No credential")
        // If renewal fails here, the stored credential is removed and the call throws before
        // anything is sent.
        if (!authenticator.isCredentialValid(credential)) credential = refresh(account, type, credential)
        val response = chain.proceed(authenticator.applyCredential(request, credential))
        if (!responseParser.isAuthenticationError(response)) return response
        // If renewal after a 401 gives nothing, the 401 is returned as is and the stored
        // credential is kept.
        val renewed = authenticator.refreshCredential(account, type, credential) ?: return response
        // The refused response is closed before the second proceed so that its connection is
        // released.
        response.close()
        tokenStore.storeCredential(account, type, renewed)
        return chain.proceed(authenticator.applyCredential(request, renewed))
    }

    private fun refresh(account: android.accounts.Account, type: app.account.CredentialType, credential: Credential): Credential {
        val renewed = authenticator.refreshCredential(account, type, credential)
        if (renewed == null) {
            tokenStore.removeCredential(account, type)
            throw AuthenticationRequiredException("Credential expired")
        }
        tokenStore.storeCredential(account, type, renewed)
        return renewed
    }
}
