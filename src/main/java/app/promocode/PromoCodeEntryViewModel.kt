/*
 * Runs the promo code entry screen: it keeps the screen state, passes each user event as a
 * ListItemState action to the stateStore reducer, and asks the interactor to load, submit or apply
 * codes. The interactor reports back through the PromoCodeEntryCallbacks methods, which show the
 * success dialog or errors, or close the screen through the router. attachView must come before
 * onCreate2, because the router is built from the view's context. args must be set before a
 * toolbar click, or reading the lateinit property throws.
 */
package app.promocode

import app.analytics.AnalyticsEvent
import app.analytics.Screen
import android.os.Bundle
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseDialog
import com.calnolix.calnolix.modules.base.view.DialogAction
import com.calnolix.calnolix.modules.promoCodeEntry.PromoCodeEntryInteractor
import com.calnolix.calnolix.modules.promoCodeEntry.PromoCodeEntryRouter
import app.core.base.BusEvent
import app.listrows.ListItemState
import app.listrows.PromoCodeItem
import app.mvp.ComponentModels
import app.reducer.ScreenReducers
import app.router.BaseActivity
import app.viewmodel.BaseViewModel

class PromoCodeEntryViewModel : BaseViewModel(), PromoCodeEntryPresenter,
    PromoCodeEntryCallbacks {
    override lateinit var args: PromoCodeEntryFragmentArgs
    var view: PromoCodeEntryView? = null
    var router: PromoCodeEntryRouterContract? = null
    override var state = PromoCodeEntryState()
    val stateStore = ScreenReducers(app, 29)

    /**
     * Receives this view model at construction; being a var, another interactor can be set in its
     * place.
     */
    var interactor: PromoCodeInteractor =
        PromoCodeEntryInteractor(this)

    override fun attachView(view: PromoCodeEntryView) {
        this.view = view
    }

    override fun detachView() {
        view = null
        router = null
    }

    override fun trackScreen() {
        eventLogger.track(
            AnalyticsEvent.ScreenVisitedEvent(Screen.PromoCodeEntry)
        )
    }

    override fun onCreate2(bundle: Bundle?) {
        // With no attached view, or a context that is not a BaseActivity, the router gets null.
        router =
            PromoCodeEntryRouter(
                view?.getContext2() as? BaseActivity
            )

        // When the interactor still has active subscriptions, the reset and reload are skipped, so
        // calling onCreate2 again during a request does not start a second load.
        if (!interactor.hasActiveSubscriptions()) {
            stateStore.reduce(state, ListItemState.Empty)
            interactor.loadPromoCodeEntry()
        }
    }

    override fun showPromoSuccess() {
        stateStore.reduce(state, ListItemState.Retry)


        // show success dialog and call apply promo code
        val successAction = DialogAction(
            app.getString(R.string.common_ok),
            DialogAction.ButtonStyle.POSITIVE
        ) {
            // The code is read from state when OK is tapped, not when the dialog is built.
            interactor.applyPromoCode(state.code.value)
        }

        view?.showDialog(
            app.getString(R.string.promo_code_entry_alert_title_success),
            app.getString(R.string.promo_code_entry_alert_message_success),
            listOf(successAction),
            BaseDialog.DialogType.BOOLEAN,
            false
        )
    }

    override fun onClose() {
        stateStore.reduce(state, ListItemState.Divider)
        // Without a router, only the state is reduced and no navigation happens.
        router?.navigateNext()
    }

    override fun onCleared() {
        super.onCleared()

        // Releases the interactor and router, then drops both references so the cleared view model
        // keeps no view or router.
        interactor.unregister()

        router?.unregister()
        view = null
        router = null
    }

    override fun onItemTextChanged(
        contentTitleAuthorTag: ComponentModels.TextFieldModel,
        text: String?,
        blogItem: PromoCodeItem
    ) {
        // Only the text and the item reach the reducer; the text field model is not used.
        stateStore.reduce(state, ListItemState.ContentItem(text, blogItem))
    }

    override fun onPromoCodeChanged(code: String?) {
        // The changed code is passed to the reducer as an ErrorItem action.
        stateStore.reduce(state, ListItemState.ErrorItem(code))
    }

    override fun showError(error: Throwable) {
        stateStore.reduce(state, ListItemState.Hidden)
        // A BusEvent shows its own alert; any other throwable gets the generic verifying-code
        // message.
        when (error) {
            is BusEvent -> {
                view?.showErrorDialog(error)
            }
            else -> {
                // Shown for any throwable that is not a BusEvent; a null view means no alert is
                // shown.
                val message = app.getString(R.string.promo_code_entry_alert_message_error_verifying_code)
                view?.showAlert(
                    app.getString(R.string.common_something_went_wrong),
                    message
                )
            }
        }
    }

    override fun onToolbarCreated(toolbar: ComponentModels.ConfigurableItem) {
        stateStore.reduce(state, ListItemState.Loading)
        val promoCode = state.code.value
        // Submits the code held in state at click time, together with the storeId from the
        // navigation args.
        interactor.submitPromoCode(promoCode, args.storeId)
    }
}
