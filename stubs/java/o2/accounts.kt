// Stands in for the retroauth-style account library (renamed o2): c_2 the AccountManager helper, d_2 a credential
// type, g_2 the store of active accounts, h_2 the authentication activity, i_2 the authentication service,
// Credentials what a credential read gives back.
package o2

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import androidx.appcompat.app.AppCompatActivity
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

/** An account's token and the extra values stored with it. */
class Credentials(val token: String?, val values: Map<String, String>?)

/** A credential type: the token type and the keys of the extra values, stored as "<type>_<key>". */
class d_2(val type: String, val keys: Set<String>)

class c_2(context: Context) {
    private val manager = AccountManager.get(context)

    /** The AccountManager itself. */
    fun d(): AccountManager = manager

    /** Reads an account's credential of the given type. */
    fun a(account: Account, type: d_2): Future<Credentials> = CompletableFuture.completedFuture(
        Credentials(
            manager.peekAuthToken(account, type.type),
            type.keys.mapNotNull { key -> manager.getUserData(account, "${type.type}_$key")?.let { key to it } }.toMap()
        )
    )
}

/** Remembers the active account of each account type. */
open class g_2(context: Context) {
    private val manager = AccountManager.get(context)
    private val prefs = context.getSharedPreferences("o2.active_accounts", Context.MODE_PRIVATE)

    /** The active account of the type, else the only one there is. */
    fun c(type: String): Account? {
        val accounts = manager.getAccountsByType(type)
        val name = prefs.getString(type, null)
        return accounts.firstOrNull { it.name == name } ?: accounts.singleOrNull()
    }

    /** Makes the account the active one of its type. */
    fun b(type: String, account: Account) {
        prefs.edit().putString(type, account.name).apply()
    }
}

/** The activity that signs a user in; b is the result handed back to the account manager. */
abstract class h_2 : AppCompatActivity() {
    @JvmField val b = Bundle()
    @JvmField val c: Lazy<g_2> = lazy { g_2(this) }
}

/** The service the account manager binds to; a() names the action it answers. */
abstract class i_2 : Service() {
    abstract fun a(): String

    override fun onBind(intent: Intent?): IBinder? = null
}
