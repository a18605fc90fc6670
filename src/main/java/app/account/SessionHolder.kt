package app.account

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context

/**
 * Remembers which account of a type is the active one; the accounts themselves live in the
 * system AccountManager.
 */
class SessionHolder(context: Context) {
    private val accountManager = AccountManager.get(context)
    private val prefs = context.getSharedPreferences("app.account.session", Context.MODE_PRIVATE)

    /** The active account of the type, else the only one there is, else null. */
    fun getAccount(type: String): Account? {
        val accounts = accountManager.getAccountsByType(type)
        val name = prefs.getString(type, null)
        return accounts.firstOrNull { it.name == name } ?: accounts.singleOrNull()
    }

    fun setAccount(type: String, account: Account?) {
        prefs.edit().apply { if (account == null) remove(type) else putString(type, account.name) }.apply()
    }

    /** Forgets the active account of the type and removes it from the AccountManager. */
    fun removeAccount(type: String) {
        getAccount(type)?.let { @Suppress("DEPRECATION") accountManager.removeAccountExplicitly(it) }
        setAccount(type, null)
    }
}
