package app.account

import okhttp3.Request

/**
 * Tells the network layer which account and credential an authenticated call needs, whether a
 * credential is still good, how to renew it and how to put it on a request.
 */
abstract class AuthenticatorBase {
    abstract fun getAccountType(i: Int): String?
    abstract fun getCredentialType(i: Int): CredentialType?
    abstract fun isCredentialValid(credential: Any): Boolean
    abstract fun refreshCredential(owner: Any, credentialType: Any, credential: Any): Credential?
    abstract fun applyCredential(request: Request, credential: Any): Request
}
