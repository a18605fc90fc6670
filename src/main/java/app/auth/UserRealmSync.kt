package app.auth

import android.os.Looper
import app.realm.store.RealmStoreError
import com.calnolix.calnolix.realm.RealmStore
import io.realm.mongodb.User
import app.api.ValueHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the current user to a completion that prepares the user and global realms.
 */
class UserRealmSync constructor(private val forceRefresh: Boolean, private val looper: Looper)
    : Function<ValueHolder<User>, qt.b_2> {
    override fun apply( reduction: ValueHolder<User> ): qt.b_2 {
        val globalRealm = RealmStore.RealmType.GLOBAL
        val realm = RealmStore.RealmType.USER
        val nullable = reduction.value
        val mappedResult: qt.b_2 = when {
            // A missing user fails with LoggedOutError rather than completing.
            nullable == null -> qt.b_2.k(RealmStoreError.LoggedOutError)
            // Without forceRefresh, both realms are only preloaded and the result completes at
            // once.
            !forceRefresh -> {
                nullable.let {
                    RealmStore.preloadRealm(it, false, 60L, realm)
                    RealmStore.preloadRealm(it, true, 5L, globalRealm)
                }
                zt.f_2.a }
            else -> {
                // With forceRefresh, the user realm is opened before the global one, each on
                // looper.
                RealmStore.open(nullable, realm)
                    .p(AndroidSchedulers.from(looper))
                    .c(RealmStore.open(nullable, globalRealm))
                    .p(AndroidSchedulers.from(looper))
            }
        }
        return mappedResult
    }

}
