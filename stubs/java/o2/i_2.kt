// Stands in for the account-authenticator library's authenticator service (renamed o2.i_2): binds
// an account authenticator whose "add account" opens the app's sign-in screen by the action a().
package o2

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

/**
 * Binds an AbstractAccountAuthenticator whose addAccount only returns an intent for action a() in
 * this app's package. getAuthToken hands back the token AccountManager has cached, or null if
 * none, and never prompts.
 */
abstract class i_2 : Service() {
    abstract fun a(): String

    override fun onBind(intent: Intent?): IBinder = Authenticator(this).iBinder

    private inner class Authenticator(context: Context) : AbstractAccountAuthenticator(context) {
        override fun addAccount(
            response: AccountAuthenticatorResponse?, accountType: String?, authTokenType: String?,
            requiredFeatures: Array<out String>?, options: Bundle?
        ): Bundle = Bundle().apply {
            putParcelable(AccountManager.KEY_INTENT, Intent(a()).setPackage(packageName)
                .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
                .putExtra("accountType", accountType))
        }

        override fun getAuthToken(
            response: AccountAuthenticatorResponse?, account: Account, authTokenType: String?, options: Bundle?
        ): Bundle = Bundle().apply {
            putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
            putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
            putString(AccountManager.KEY_AUTHTOKEN, AccountManager.get(this@i_2).peekAuthToken(account, authTokenType))
        }

        override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle? = null
        override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?): Bundle? = null
        override fun getAuthTokenLabel(authTokenType: String?): String? = null
        override fun updateCredentials(
            response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?, options: Bundle?
        ): Bundle? = null

        override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<out String>?): Bundle =
            Bundle().apply { putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false) }
    }
}
