package app.belrovex.mvp

import app.actionsheet.ActionSheetPresenter
import app.mealplan.state.MutableStateGraph
import app.mealplan.state.MeasureState
import app.mvp.BaseView
import app.mvp.ComponentModels

/**
 * The presenter contract for BelroVex screen
 *
 */
interface BelroVexScreen: BaseView, ActionSheetPresenter<ComponentModels.ActionSheet> {

    /**
     * attaches the view
     *
     * @param view the view to attach
     */
    fun attachView(view: BelroVexViewContract)

    /**
     * the selection callback for a unit item
     * @param item the selected units
     */
    fun onUnitSelected(item: MeasureState)

    /**
     * returns the current view state
     */
    fun getState(): MutableStateGraph

    /**
     * click callback from the view
     */
    fun onSaveClicked()
}
