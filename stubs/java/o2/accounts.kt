// Stands in for the account-authenticator library's stores (renamed o2): the credential store c_2
// (d = the AccountManager, a = the stored credential values as a future), the credential type d_2
// and the owner store g_2 (c = the active account of a type, b = make an account the active one).
// They hand their work on to app.account's TokenStore and SessionHolder over the AccountManager.
package o2

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import app.account.SessionHolder
import app.account.TokenStore
import app.auth.ValuesResult
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

typealias d_2 = app.account.CredentialType

class c_2(context: Context) {
    private val accountManager = AccountManager.get(context)
    private val tokens = TokenStore(context)

    fun d(): AccountManager = accountManager

    fun a(account: Account, type: d_2): Future<ValuesResult> =
        CompletableFuture.completedFuture(ValuesResult(tokens.getCredential(account, type)?.extras))
}

class g_2(context: Context) {
    private val sessions = SessionHolder(context)

    fun c(accountType: String): Account? = sessions.getAccount(accountType)

    fun b(accountType: String, account: Account) = sessions.setAccount(accountType, account)
}
