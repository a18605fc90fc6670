/*
 * Turns day-summary actions into LiveData updates. The loaded day is kept in the state, so a later
 * tab change can rebuild the rows without reloading.
 */
package logsummary

import app.logsummary.LogSummaryTab
import app.logsummary.LogSummaryRowBuilder
import app.logsummary.LogSummaryState
import app.mvp.ComponentModels
import app.reducer.ScreenReducers
import com.calnolix.calnolix.R

/** Applies a day summary action: loading, the loaded day, no data, or another tab. */
fun ScreenReducers.reduceLogSummary(state: SummaryScreenState, action: LogSummaryState) {
    val builder = LogSummaryRowBuilder(context)
    // The tab the bar currently selects; null while the bar has never been set.
    val selected = state.statusLiveData.value?.selectedItem
    when (action) {
        LogSummaryState.Loading -> {
            state.headerLiveData.value = ComponentModels.TitledButtonPair(title = context.getString(R.string.log_summary_header_title))
            state.statusLiveData.value = builder.buildTabBar(selected)
            state.toggleLiveData.value = true
        }
        is LogSummaryState.Loaded -> {
            state.loaded = action
            state.contentLiveData.value = builder.buildSections(action, selected)
            state.toggleLiveData.value = false
        }
        LogSummaryState.Empty -> {
            state.contentLiveData.value = emptyList()
            state.toggleLiveData.value = false
        }
        is LogSummaryState.TabSelected -> {
            state.statusLiveData.value = builder.buildTabBar(action.selectedTab)
            // Before any Loaded day arrives, a tab change redraws only the tab bar.
            state.loaded?.let { state.contentLiveData.value = builder.buildSections(it, action.selectedTab) }
        }
    }
}

/**
 * The tab passes through buildTabBar, so the sections use the tab the bar would select, or
 * NUTRIENTS(null) when that is null.
 */
private fun LogSummaryRowBuilder.buildSections(day: LogSummaryState.Loaded, tab: LogSummaryTab?) =
    buildRows(day.logSections, day.foodEntries, day.mealEntries, day.exerciseEntries, day.target,
        buildTabBar(tab).selectedItem ?: LogSummaryTab.NUTRIENTS(null), day.isCompact)
