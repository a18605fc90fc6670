// Stand-in for Realm Java's MongoDB App, AppConfiguration, User and Credentials (b_2 is App under
// its renamed name, holding Callback a_2 and Result b_3): no server; logging in with a JWT makes a
// local user whose id is the token's subject, and who keeps the token for sync (mongodb/sync/Sync.kt).
package io.realm.mongodb

import com.nimbusds.jwt.JWTParser
import io.realm.internal.RealmNotifier
import io.realm.mongodb.sync.SyncClientResetStrategy
import java.util.UUID

class AppConfiguration private constructor(val appId: String, val resetStrategy: SyncClientResetStrategy?) {
    class Builder(private val appId: String) {
        private var strategy: SyncClientResetStrategy? = null
        fun defaultSyncClientResetStrategy(strategy: SyncClientResetStrategy) = apply { this.strategy = strategy }
        fun build() = AppConfiguration(appId, strategy)
    }
}

class User internal constructor(val id: String, val app: App, internal val token: String) {
    fun logOut() = app.logOut(this)
}

class Credentials private constructor(internal val token: String) {
    companion object {
        @JvmStatic fun jwt(jwtToken: String): Credentials {
            require(jwtToken.isNotEmpty()) { "Non-empty 'jwtToken' required." }
            return Credentials(jwtToken)
        }
    }
}

class AppException(message: String) : Exception(message)

open class App(val configuration: AppConfiguration) {
    @Volatile private var user: User? = null

    fun currentUser(): User? = user

    fun login(credentials: Credentials): User {
        val subject = try { JWTParser.parse(credentials.token).jwtClaimsSet.subject } catch (e: Exception) { null }
        return User(subject ?: UUID.nameUUIDFromBytes(credentials.token.toByteArray()).toString(), this, credentials.token).also { user = it }
    }

    /** Logs in on the calling thread and reports on its looper. */
    fun loginAsync(credentials: Credentials, callback: b_2.a_2<User>) {
        val result = try { b_2.b_3(login(credentials), null) } catch (e: Exception) { b_2.b_3(null, AppException(e.message ?: "login failed")) }
        RealmNotifier().post { callback.b(result) }
    }

    internal fun logOut(u: User) { if (user === u) user = null }
}

/** App under its renamed name: the nested Callback and Result. */
class b_2 private constructor() {
    /** App.Callback. */
    fun interface a_2<in T> {
        fun b(result: b_3<T>)
    }

    /** App.Result: the value (a) or the error (b). */
    class b_3<out T>(@JvmField val a: T?, @JvmField val b: AppException?)
}
