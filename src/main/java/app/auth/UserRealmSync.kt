package app.auth

import android.os.Looper
import app.realm.store.RealmStoreError
import com.calnolix.calnolix.realm.RealmStore
import io.realm.mongodb.User
import app.api.ValueHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty

/**
 * Turns the current user, if any, into the work of getting the user and global realms ready. With
 * no user it fails with LoggedOutError. Otherwise both realms are preloaded, or with forceRefresh
 * they are opened one after the other.
 */
class UserRealmSync constructor(private val forceRefresh: Boolean, private val looper: Looper)
    : Function<ValueHolder<User>, Completable> {
    override fun apply( reduction: ValueHolder<User> ): Completable {
        val globalRealm = RealmStore.RealmType.GLOBAL
        val realm = RealmStore.RealmType.USER
        val nullable = reduction.value
        val mappedResult: Completable = when {
            nullable == null -> Completable.error(RealmStoreError.LoggedOutError)
            !forceRefresh -> {
                nullable.let {
                    // Both preload calls run while apply builds its result, not when the
                    // Completable is subscribed to, and the returned Completable completes at
                    // once.
                    RealmStore.preloadRealm(it, false, 60L, realm)
                    RealmStore.preloadRealm(it, true, 5L, globalRealm)
                }
                CompletableEmpty.INSTANCE }
            else -> {
                // The user realm opens before the global realm. The outer subscribeOn starts the
                // whole chain on the looper's thread.
                RealmStore.open(nullable, realm)
                    .subscribeOn(AndroidSchedulers.from(looper))
                    .andThen(RealmStore.open(nullable, globalRealm))
                    .subscribeOn(AndroidSchedulers.from(looper))
            }
        }
        return mappedResult
    }

}
