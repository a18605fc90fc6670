/*
 * Drives the barcode scanner screen. A scanned barcode from the view updates the layout through
 * ScreenReducers and starts a lookup in the interactor. The found or failure callback then either
 * navigates to the food screen or shows an error dialog whose OK button navigates on. setView and
 * setArgs must come before onCreate2 builds the router from the view's context. detachView and
 * onCleared drop the view and router, and onCleared also unregisters the interactor and router.
 */
package barcodescanner

import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.barcode.ScreenLayout
import app.barcode.ScreenState
import app.core.base.BusEvent
import app.reducer.ScreenReducers
import app.router.BaseActivity
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.barcodeScanner.BarcodeScannerInteractor
import com.calnolix.calnolix.modules.barcodeScanner.BarcodeScannerRouter
import com.calnolix.calnolix.modules.base.view.BaseDialog
import com.calnolix.calnolix.modules.base.view.DialogAction

class BarcodeScannerViewModel :
    BaseViewModel(),
    BarcodeViewModelContract,
    BarcodeInteractorListener {

    /**
     * Reading this before setArgs throws, so a barcode found before the args are set would fail in
     * onBarcodeFound.
     */
    private lateinit var args: BarcodeScannerFragmentArgs

    private var view: BarcodeViewContract? = null
    private var router: BarcodeRouterContract? = null

    @get:JvmName("stateSlot") var state: ScreenLayout = ScreenLayout()
    private val stateHolder: ScreenReducers = ScreenReducers(app, 6)
    private var interactor: BarcodeInteractor = BarcodeScannerInteractor(this)

    override fun startScanning() {
        stateHolder.reduceBarcode(state, ScreenState.OnboardingScreenState)
    }

    override fun setView(view: BarcodeViewContract) {
        this.view = view
    }

    override fun close() {
        router?.navigateNext()
    }

    override fun onFailure(error: Throwable) {
        val type = BaseDialog.DialogType.BOOLEAN
        stateHolder.reduceBarcode(state, ScreenState.ShopScreenState)

        val dialogAction = DialogAction(app.getString(R.string.common_ok), DialogAction.ButtonStyle.POSITIVE) {
            router?.navigateNext()
        }
        // A BusEvent error goes to showErrorDialog, and any other Throwable gets the generic
        // scanning-error message. Both dialogs offer only the OK action, which calls navigateNext.
        when (error) {
            is BusEvent -> view?.showErrorDialog(error, listOf(dialogAction), type, false)
            else -> {
                view?.showDialog(app.getString(R.string.common_something_went_wrong),
                    app.getString(R.string.barcode_scanner_alert_message_error_scanning),
                    listOf(dialogAction),
                    type,
                    false)
            }
        }
    }

    override fun setArgs(args: BarcodeScannerFragmentArgs) {
        this.args = args
    }

    override fun onBarcodeFound(foodId: String) {
        stateHolder.reduceBarcode(state, ScreenState.PagerScreenState)
        // The log section passed to the food screen comes from the fragment args, not from the
        // lookup result.
        router?.navigate(BarcodeScannerAction.NavigateToFood(foodId, args.targetFenraNex))
    }

    override fun detachView() {
        super.detachView()
        view = null
        router = null
    }

    override fun trackScreen() {
        eventLogger.track(AnalyticsEvent.ScreenVisitedEvent(Screen.BarcodeScanner))
    }

    override fun onCreate2(bundle: Bundle?) {
        super.onCreate2(bundle)
        // If the view is null or its context is not a BaseActivity, the router is created with
        // null.
        router = BarcodeScannerRouter(view?.getContext2() as? BaseActivity)
        // The default layout is applied only when no lookup subscription is active. Re-creating
        // the screen during a running search therefore keeps the state set when that search began.
        if (!interactor.hasActiveSubscriptions()) stateHolder.reduceBarcode(state, ScreenState.DefaultScreenState)
    }

    override fun onCleared() {
        super.onCleared()
        // Releasing the interactor here ends any pending lookup callbacks before the references
        // are cleared.
        interactor.unregister()
        router?.unregister()
        view = null
        router = null
    }

    override fun getState(): ScreenLayout = state

    override fun onBarcodeScanned(barcode: String?) {
        // A null barcode skips the lookup entirely and shows a not-found dialog instead.
        if (barcode != null) {
            stateHolder.reduceBarcode(state, ScreenState.SectionsScreenState)
            interactor.searchBarcode(barcode)
        } else {
            stateHolder.reduceBarcode(state, ScreenState.ShopScreenState)
            val dialogAction = DialogAction(app.getString(R.string.common_ok), DialogAction.ButtonStyle.POSITIVE) {
                router?.navigateNext()
            }

            view?.showDialog(app.getString(R.string.common_something_went_wrong),
                app.getString(R.string.barcode_scanner_alert_message_error_not_found),
                listOf(dialogAction),
                BaseDialog.DialogType.BOOLEAN,
                false)
        }
    }
}
