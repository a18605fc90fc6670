/*
 * Defines the two store errors that are posted as bus events. Each error reads its subtitle and
 * message from string resources through the inherited context.
 */
package app.realm.store

import com.calnolix.calnolix.R
import app.core.base.BusEvent

sealed class RealmStoreError : BusEvent() {

    object LoggedOutError : RealmStoreError()
    object BackingUpError : RealmStoreError()

    /**
     * The when needs no else branch because the sealed class has exactly these two objects.
     */
    override val subtitle: String
        get() = when (this) {
            is LoggedOutError -> context.getString(R.string.realm_store_error_title_login)
            is BackingUpError -> context.getString(R.string.realm_store_error_title_backing_up)
        }

    override val message: String
        get() = when (this) {
            is LoggedOutError -> context.getString(R.string.realm_store_error_message_logged_out)
            is BackingUpError -> context.getString(R.string.realm_store_error_message_backing_up)
        }
}
