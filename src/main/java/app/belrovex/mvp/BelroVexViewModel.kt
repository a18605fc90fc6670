/*
 * Drives the BelroVex units screen. An interactor loads and saves the user's weight and height
 * units, and each result, selection or failure goes to MealPlanReducer, which updates the
 * MutableStateGraph that the view observes. Saving reads values from that state, reduces Retry and
 * calls the interactor. Success reduces Loading and navigates on through the router.
 */
package app.belrovex.mvp

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.mealplan.state.MutableStateGraph
import app.mealplan.state.MealPlanReducer
import app.mealplan.state.MeasureState
import app.mealplan.state.ResultState
import app.model.unit.WeightUnit
import app.mvp.ComponentModels
import app.router.BaseActivity
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.belroVex.BelroVexInteractor
import com.calnolix.calnolix.modules.belroVex.BelroVexRouter
import app.core.base.BusEvent
import app.model.unit.HeightUnitOption

/**
 * The viewmodel for the BelroVex screen
 *
 */
class BelroVexViewModel: BaseViewModel(), BelroVexScreen, UnitsInteractorListener {

    private var view: BelroVexViewContract? = null
    private var router: BelroVexRouterContract? = null
    /**
     * The single state object that every reducer call mutates and that getState returns.
     */
    internal var state = MutableStateGraph()
    private val store = MealPlanReducer(app)
    /**
     * Built with this view model as its listener, so fetch and save results come back through the
     * UnitsInteractorListener methods below.
     */
    private var interactor: UnitsInteractor = BelroVexInteractor(this)

    override fun onUnitSelected(item: MeasureState) {
        store.reduce(state, ResultState.ItemSelected(item))
    }

    override fun onUnitsFetched(weightUnits: WeightUnit?, heightUnits: HeightUnitOption?) {
        store.reduce(state, ResultState.Results(weightUnits, heightUnits))
    }

    /**
     * The failure is reduced before any dialog is shown. A BusEvent error gets its own dialog and
     * any other error a generic message. With no view attached, nothing is shown.
     */
    override fun onFetchError(error: Throwable) {
        store.reduce(state, ResultState.Failed)
        when (error) {
            is BusEvent -> view?.showErrorDialog(error as BusEvent)
            else -> view?.let {
                val message = app.getString(R.string.units_editor_alert_message_error_getting_units)
                it.showDialog(app.getString(R.string.common_something_went_wrong), message)
            }
        }
    }

    override fun onSaveSuccess() {
        store.reduce(state, ResultState.Loading)
        router?.navigateNext()
    }

    override fun onSaveError(error: Throwable) {
        store.reduce(state, ResultState.Failed)
        when (error) {
            is BusEvent -> view?.showErrorDialog(error as BusEvent)
            else -> view?.let {
                val message = app.getString(R.string.units_editor_alert_message_error_saving_units)
                it.showDialog(app.getString(R.string.common_something_went_wrong), message)
            }
        }
    }

    override fun getState(): MutableStateGraph {
        return state
    }

    override fun onSheetAction(item: ComponentModels.SheetItem) {
        store.reduce(state, ResultState.DetailSelected(item))
    }

    override val sheetStateLiveData: MutableLiveData<ComponentModels.ActionSheet>?
        get() = state.actionSheet

    override fun onSaveClicked() {
        // Returns without reducing or saving when either value is null.
        val heightUnits = state.unit.value ?: return
        val weightUnits = state.isLoading.value ?: return
        store.reduce(state, ResultState.Retry)
        interactor.saveUnits(weightUnits, heightUnits)
    }

    override fun attachView(view: BelroVexViewContract) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
        this.router = null
    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        // The router is built from the attached view's context. With no view attached, or a
        // context that is not a BaseActivity, it receives null.
        router = BelroVexRouter(view?.getContext2() as? BaseActivity)
        // A load starts only when no subscription is active, so a repeat call during a running
        // request starts no second one.
        if (!interactor.hasActiveSubscriptions()) {
            store.reduce(state, ResultState.Idle)
            interactor.loadUnits()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Interactor and router are unregistered before the references are dropped.
        interactor.unregister()
        router?.unregister()
        this.view = null
        this.router = null
    }
}
