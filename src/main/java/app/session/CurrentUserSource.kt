package app.session

import app.api.ValueHolder
import com.calnolix.calnolix.RootApp
import io.realm.mongodb.User

/**
 * Emits the realm user signed in at subscription time, or an empty holder when no one is.
 */
class CurrentUserSource private constructor() : qt.b0_2<ValueHolder<User>> {
    override fun a(emitter: qt.z_2<ValueHolder<User>>) {
        emitter.b(ValueHolder(RootApp.mongoApp.currentUser()))
    }

    companion object {
        @JvmField val INSTANCE = CurrentUserSource()
    }
}
