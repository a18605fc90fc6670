package app.contactentry

import app.api.ValueHolder
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.modules.contactEntry.ContactEntryInteractor
import io.reactivex.rxjava3.functions.Consumer

/**
 * Passes the interactor's results to its listener: [mode] 0 delivers the loaded user,
 * 1 a load error and any other value a save error.
 */
class ContactEntryConsumer(
        private val interactor: ContactEntryInteractor,
        private val mode: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (mode) {
            0 -> {
                // Mode 0 expects a ValueHolder, and a null value in it reaches onUserLoaded as
                // null.
                val result = value as ValueHolder<*>
                // If no listener is set, the result is dropped silently.
                interactor.presenter?.onUserLoaded(result.value as UserModel?)
            }
            1 -> interactor.presenter?.onLoadError(value as Throwable)
            else -> interactor.presenter?.onSaveError(value as Throwable)
        }
    }
}
