package app.contactentry

import com.calnolix.calnolix.models.user.UserModel

/**
 * Callbacks from the interactor to the presenter.
 */
interface ContactEntryListener {

    /**
     * userModel may be null; the presenter passes it unchanged into the UserLoaded action.
     */
    fun onUserLoaded(userModel: UserModel?)

    fun onSaveSuccess()

    /**
     * Loading the user's info failed, either with a [BusEvent] (known error)
     * or with any other [Throwable] (unknown error).
     */
    fun onLoadError(throwable: Throwable)

    /**
     * Saving the user's info failed, either with a [BusEvent] (known error)
     * or with any other [Throwable] (unknown error).
     */
    fun onSaveError(throwable: Throwable)
}
