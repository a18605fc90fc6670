/*
 * Drives the contact entry screen by passing each user action or interactor result to the store as
 * a ContactAction together with the current state. Errors are shown on the attached message view.
 * attachView should come before onCreate2, because onCreate2 builds the router from the view's
 * context and starts the first load. Saving validates locally first, and results come back through
 * the ContactEntryListener callbacks.
 */
package app.contactentry

import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.contactentry.state.ContactAction
import app.contactentry.state.ContactField
import app.contactentry.state.ContactScreenState
import app.contactentry.state.ContactValidator
import app.contactentry.state.reduce
import app.core.base.BusEvent
import app.mvp.ComponentModels
import app.reducer.ScreenReducers
import app.router.BaseActivity
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.modules.contactEntry.ContactEntryInteractor
import com.calnolix.calnolix.modules.contactEntry.ContactEntryRouter

class ContactEntryPresenter : BaseViewModel(),
        ContactEntryView,
        ContactEntryListener {

    override var state: ContactScreenState = ContactScreenState()

    private val store: ScreenReducers

    private val matcher: ContactValidator

    private var view: ContactEntryMessageView? = null

    private var router: ContactEntryNavigableView? = null

    private var interactor: ContactEntryRouterPresenter

    init {
        store = ScreenReducers(
                app,
                11)
        matcher = ContactValidator()
        // The interactor gets this presenter as its listener, so load and save results return
        // through the callbacks below.
        interactor = ContactEntryInteractor(this)
    }

    override fun attachView(view: ContactEntryMessageView) {
        this.view = view
    }

    override fun onUserLoaded(userModel: UserModel?) {
        store.reduce(state, ContactAction.UserLoaded(userModel))
    }

    override fun onLoadError(throwable: Throwable) {
        store.reduce(state, ContactAction.Clear)

        // A BusEvent error is shown as a snackbar; any other throwable gets a generic alert with a
        // load-specific message.
        if (throwable is BusEvent)
            throwable.let {
                view?.showErrorSnack(
                        error = it
                )
            }
        else
            view?.showAlert(
                    this.app.getString(
                            R.string.common_something_went_wrong
                    ),
                    this.app.getString(
                            R.string.contact_entry_alert_message_error_getting_info
                    )
            )
    }

    override fun onSaveSuccess() {
        store.reduce(state, ContactAction.Done)

        // router is null before onCreate2 and after detachView, and then no navigation happens.
        router?.navigateNext()
    }

    override fun onSaveError(throwable: Throwable) {
        // Reached from save() when local validation fails, as well as from the interactor.
        store.reduce(state, ContactAction.Back)

        if (throwable is BusEvent)
            throwable.let {
                view?.showErrorSnack(
                        error = it
                )
            }
        else
            view?.showAlert(
                    this.app.getString(
                            R.string.common_something_went_wrong
                    ),
                    this.app.getString(
                            R.string.contact_entry_alert_message_error_saving_info
                    )
            )
    }

    override fun save() {
        // The user is read before the Retry reduction; a null user passes null fields to the
        // validator.
        val user: UserModel? = this.state.user.value
        store.reduce(state, ContactAction.Retry)

        // the first failed check is reported as a save error, otherwise the user is saved
        var errorResult: Throwable? = matcher.validateFirstName(
                user?.firstName
        )

        // The phone is only checked when the first name passed, so a bad first name and a bad
        // phone report only the first-name error.
        if (errorResult == null)
            errorResult = matcher.validatePhone(
                    user?.phoneNumber
            )

        if (errorResult == null)
            interactor.saveUser(
                    user
            )
        else
            onSaveError(errorResult)
    }

    override fun detachView() {
        this.view = null
        this.router = null
    }

    /**
     * Logs a visit of the contact entry screen.
     */
    override fun trackScreen() {
        eventLogger.track(
                AnalyticsEvent.ScreenVisitedEvent(
                        Screen.ContactEntry
                )
        )
    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        // If the view is detached or its context is not a BaseActivity, the as? cast yields null
        // and the router is built with null.
        router = ContactEntryRouter(this.view?.getContext2() as? BaseActivity)

        // check conditions of having a subscriber ref still around

        if (!this.interactor.hasActiveSubscriptions()) {
            // This runs only when no subscriptions are active, so a recreated screen with a
            // request still running does not start a second load.
            store.reduce(state, ContactAction.Cancel)
            interactor.loadUser()
        }
    }

    override fun onTextChanged(uiComponent: ComponentModels.TextFieldModel, newValue: String?, action: ContactField) {
        store.reduce(state, ContactAction.ItemEdited(newValue, action))
    }

    /**
     * Unlike detachView, this also unregisters the interactor and the router before dropping the
     * references.
     */
    override fun onCleared() {
        super.onCleared()
        interactor.unregister()
        router?.unregister()
        this.view = null
        this.router = null
    }
}
