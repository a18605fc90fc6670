package app.login

import app.api.ValueHolder
import app.auth.RealmAuthManager
import app.auth.UserRealmSync
import io.realm.mongodb.User
import io.reactivex.rxjava3.functions.Function

/**
 * After a log in, opens the signed-in user's realms afresh on the manager's looper.
 */
class LoadRealmFunction(private val manager: RealmAuthManager) : Function<Any?, qt.b_2> {
    override fun apply(user: Any?): qt.b_2 =
        UserRealmSync(true, manager.getOrCreateLooper()).apply(ValueHolder(user as User?))
}
