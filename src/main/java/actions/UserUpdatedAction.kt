package actions

import com.calnolix.calnolix.modules.contactEntry.ContactEntryInteractor
import io.reactivex.rxjava3.functions.Action

/** The contact details were saved and the user read back: the contact entry screen is told. */
class UserUpdatedAction(private val interactor: ContactEntryInteractor) : Action {
    override fun run() {
        interactor.presenter?.onSaveSuccess()
    }
}
