/*
 * A credential is written with storeCredential, read back with getCredential and cleared with
 * removeCredential, each keyed by account and credential type.
 */
package app.account

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context

/**
 * Reads and writes an account's credential in the AccountManager: the token under the credential
 * type, each extra as user data named "<type>_<key>".
 */
class TokenStore(context: Context) {
    private val accountManager = AccountManager.get(context)

    fun getCredential(account: Account, type: CredentialType): Credential? {
        // A missing token means no credential at all, even if extras are still stored.
        val token = accountManager.peekAuthToken(account, type.type) ?: return null
        // Only keys listed in the type's dataKeys are read; keys with no stored value are left out
        // of the map rather than mapped to null.
        val extras = type.dataKeys.mapNotNull { key ->
            accountManager.getUserData(account, "${type.type}_$key")?.let { key to it }
        }.toMap()
        return Credential(token, extras)
    }

    fun storeCredential(account: Account, type: CredentialType, credential: Credential) {
        accountManager.setAuthToken(account, type.type, credential.accessToken)
        // Null extras write nothing, so extras stored earlier stay in place.
        credential.extras?.forEach { (key, value) -> accountManager.setUserData(account, "${type.type}_$key", value) }
    }

    fun removeCredential(account: Account, type: CredentialType) {
        accountManager.invalidateAuthToken(account.type, accountManager.peekAuthToken(account, type.type))
        // Setting each extra to null clears it.
        type.dataKeys.forEach { accountManager.setUserData(account, "${type.type}_$it", null) }
    }
}
