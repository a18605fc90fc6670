/*
 * Lists the states a results screen can be in. Results carries an optional weight unit and height
 * option, and the two selection states carry the chosen measure or sheet item.
 */
package app.mealplan.state

import app.model.unit.HeightUnitOption
import app.model.unit.WeightUnit
import app.mvp.ComponentModels

sealed class ResultState {
    object Idle : ResultState()

    class Results(val request: WeightUnit?, val meta: HeightUnitOption?) : ResultState()

    object Empty : ResultState()

    object Loading : ResultState()

    object Failed : ResultState()

    class ItemSelected(val item: MeasureState): ResultState()

    class DetailSelected(val item: ComponentModels.SheetItem): ResultState()

    object Retry: ResultState()
}
