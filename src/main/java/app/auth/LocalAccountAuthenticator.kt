/*
 * Token authenticator that never refreshes. Credentials are checked against their stored
 * expiration time and applied as the Authorization header, and refreshCredential always returns
 * null.
 */
package app.auth

import app.account.AuthenticatorBase
import app.account.Credential
import app.account.CredentialType
import com.calnolix.calnolix.RootApp
import okhttp3.Request
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LocalAccountAuthenticator(application: RootApp) :
    AuthenticatorBase() {

    private val accountCredentialType = CredentialType("com.calnolix.calnolix",
        setOf("refresh_token_v1", "access_token_expiration_date_v1", "realm_token_v1"))

    override fun getCredentialType(i: Int): CredentialType? { return accountCredentialType }
    override fun getAccountType(i: Int): String? { return "com.calnolix.calnolix.ACCOUNT" }

    override fun refreshCredential(owner: Any, credentialType: Any, credential: Any): Credential? {
        return null
    }

    override fun isCredentialValid(credential: Any): Boolean {
        var valid = true
        val current = credential as Credential
        // A credential without the expiration extra is treated as valid.
        current.extras?.get("access_token_expiration_date_v1")?.let { expiry ->
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            var expiryDate: Date? = null
            try {
                expiryDate = format.parse(expiry)
            } catch (e: Exception) {
            }
            // Text that does not parse counts as expired. An expiry equal to the current
            // millisecond is already invalid, because the check uses <=.
            if (expiryDate == null || expiryDate.time <= System.currentTimeMillis()) {
                valid = false
            }
        }
        return valid
    }

    override fun applyCredential(request: Request, credential: Any): Request {
        return request.newBuilder().header("Authorization", (credential as Credential).accessToken).build()
    }
}
