/*
 * States of the weight chart screen: loading, empty, a period or summary selection, or loaded
 * data.
 */
package app.ixsavio.chart

import com.calnolix.calnolix.models.fitnessProfile.FitnessProfileModel
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel

sealed class ChartState {
    object Loading : ChartState()
    object Empty : ChartState()
    class ItemSelected(val selectedItem: StatsPeriod) : ChartState()
    class ItemClicked(val item: StatsSummaryState) : ChartState()
    /**
     * Loaded carries range, current-week and last-week entries. It needs a non-null average, while
     * fitnessProfile may be absent.
     */
    class Loaded(
        val rangeEntries: List<WeightEntryModel>,
        val currentWeekEntries: List<WeightEntryModel>,
        val lastWeekEntries: List<WeightEntryModel>,
        val averageWeight: Double,
        val fitnessProfile: FitnessProfileModel?,
    ) : ChartState()
}
