package app.login

import app.api.ValueHolder
import app.auth.RealmAuthManager
import app.auth.UserRealmSync
import io.realm.mongodb.User
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Completable

/**
 * After a log in, opens the signed-in user's realms afresh on the manager's looper.
 */
class LoadRealmFunction(private val manager: RealmAuthManager) : Function<Any?, Completable> {
    override fun apply(user: Any?): Completable =
        UserRealmSync(true, manager.getOrCreateLooper()).apply(ValueHolder(user as User?))
}
