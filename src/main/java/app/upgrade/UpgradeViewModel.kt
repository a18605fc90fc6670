/*
 * Drives the upgrade paywall screen: it keeps the screen state, starts loading through the
 * interactor on creation, and turns each interactor result into a state change plus an analytics
 * event, a message or navigation. Every state change goes through store.reducePaywall on the
 * shared state object. openUpgrade and showOptions must run before onCreate2, which reads args and
 * builds the router from the attached view.
 */
package app.upgrade

import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.analytics.AttributeName
import app.analytics.Screen
import app.purchase.state.UpgradeStateModel
import app.core.base.BusEvent
import app.purchase.options.UpgradeRow
import app.purchase.options.UpgradeState
import app.router.BaseActivity
import app.settings.ReducerWrapper
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum
import com.calnolix.calnolix.modules.base.view.BaseDialog
import com.calnolix.calnolix.modules.base.view.DialogAction
import com.calnolix.calnolix.modules.upgrade.UpgradeInteractor
import com.calnolix.calnolix.modules.upgrade.UpgradeRouter
import com.revenuecat.purchases.Package

internal class UpgradeViewModel : BaseViewModel(),
  UpgradePresenter,
  UpgradeDataView {

  private var view: UpgradeOptionsView? = null
  private var router: UpgradeEventView? = null
  private lateinit var args: UpgradeFragmentArgs

  var interactor: BillingView = UpgradeInteractor(this)
  val store = ReducerWrapper(app, 4)
  var state = UpgradeStateModel()

  /**
   * Moves the paywall to Failed; a BusEvent error goes to a snack, and any other error goes to a
   * generic alert.
   */
  override fun showLoadError(error: Throwable) {
    store.reducePaywall(state, UpgradeState.Failed)

    if (error is BusEvent) {
      view?.showErrorSnack(error)
    } else {
      val description = app
        .getString(R.string.upgrade_alert_message_error_purchasing_product)

      view?.showAlert(
        app.getString(R.string.common_something_went_wrong),
        description
      )
    }
  }

  override fun openUpgrade(args: UpgradeFragmentArgs) {
    this.args = args
  }

  override fun showOptions(view: UpgradeOptionsView) {
    this.view = view
  }

  /**
   * Marks the paywall Restored; the BraleNiaEntry entry point dispatches Completed, and every
   * other one moves to the next screen.
   */
  override fun showEmpty() {
    store.reducePaywall(state, UpgradeState.Restored)

    if (args.entryPoint == UpgradeEntryPointEnum.BraleNiaEntry)
      router?.dispatchEvent(UpgradeEvent.Completed)
    else
      router?.navigateNext()
  }

  override val content get() = state

  override fun showPackages(it: List<Package>) {
    store.reducePaywall(state, UpgradeState.Loaded(it))

    val new = state.isLoading.value ?: return
    eventLogger.track(AnalyticsEvent.SubscriptionViewedEvent(new))
  }

  /**
   * Returns the paywall to Idle; either form of the dialog has one OK action that calls
   * navigateNext.
   */
  override fun showPurchaseError(error: Throwable) {
    store.reducePaywall(state, UpgradeState.Idle)

    val action = DialogAction(
      app.getString(R.string.common_ok),
      DialogAction.ButtonStyle.POSITIVE
    ) { router?.navigateNext() }

    if (error is BusEvent) {
      view?.showErrorDialog(error, listOf(action), BaseDialog.DialogType.BOOLEAN, false)
    } else {
      val description = app
        .getString(R.string.upgrade_alert_message_error_getting_subscriptions)

      view?.showDialog(
        app.getString(R.string.common_something_went_wrong),
        description,
        listOf(action),
        BaseDialog.DialogType.BOOLEAN,
        false
      )
    }
  }

  override fun trackScreen() {
    eventLogger.track(
      AnalyticsEvent.ScreenVisitedEvent(Screen.Upgrade),
      mapOf(AttributeName.UpgradeEntryPoint to args.entryPoint?.value)
    )
  }

  override fun detachView() {
    view = null
    router = null
  }

  override fun onCreate2(savedInstanceState: Bundle?) {
    // If the view is missing or its context is not a BaseActivity, the safe cast hands the router
    // null.
    val baseActivity = view?.getContext2() as? BaseActivity
    router = UpgradeRouter(baseActivity)

    if (!interactor.hasActiveSubscriptions()) {
      store.reducePaywall(state, UpgradeState.Loading)
      // A null offering id is sent as an empty string.
      interactor.showMessage(args.offeringId.orEmpty())
    }
  }

  override fun onBack() = router?.dispatchEvent(UpgradeEvent.Dismissed) ?: Unit

  override fun onItemSelected(item: UpgradeRow) {
    // Reading the value before and after the reduction means the view event is tracked only when
    // it changes to a non-null value.
    val old = state.isLoading.value
    store.reducePaywall(state, UpgradeState.Content(item))

    val new = state.isLoading.value ?: return
    if (old == new) return

    eventLogger.track(AnalyticsEvent.SubscriptionViewedEvent(new))
  }

  override fun onToolbarAction() {
    // Without a value in state.isLoading or a BaseActivity, the tap is ignored; otherwise the
    // state becomes Dismissed before the purchase starts.
    val subscription = state.isLoading.value ?: return
    val baseActivity = view?.getContext2() as? BaseActivity ?: return

    store.reducePaywall(state, UpgradeState.Dismissed)
    interactor.purchase(baseActivity, subscription)
  }

  /**
   * Unlike detachView, this also unregisters the interactor and router before dropping them.
   */
  override fun onCleared() {
    super.onCleared()

    interactor.unregister()
    router?.unregister()

    view = null
    router = null
  }

}
