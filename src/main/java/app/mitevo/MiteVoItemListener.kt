/*
 * Sends the goal weight picked in a GoalWeightRow to the presenter's onItemSelected, or nowhere if
 * no presenter is attached.
 */
package app.mitevo

import app.dorsavio.GoalWeightRow
import com.calnolix.calnolix.modules.miteVo.MiteVoFragment
import survey.WeightPickerItem

class MiteVoItemListener(private val fragment: MiteVoFragment) :
    GoalWeightRow.GoalWeightListener {

    override fun onGoalSelected(item: WeightPickerItem) {
        fragment.presenter?.onItemSelected(item)
    }
}
