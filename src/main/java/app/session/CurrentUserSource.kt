package app.session

import app.api.ValueHolder
import com.calnolix.calnolix.RootApp
import io.realm.mongodb.User
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

/**
 * Emits the realm user signed in at subscription time, or an empty holder when no one is.
 */
class CurrentUserSource private constructor() : SingleOnSubscribe<ValueHolder<User>> {
    override fun subscribe(emitter: SingleEmitter<ValueHolder<User>>) {
        emitter.onSuccess(ValueHolder(RootApp.mongoApp.currentUser()))
    }

    companion object {
        @JvmField val INSTANCE = CurrentUserSource()
    }
}
