/*
 * Builds the five range tabs, from one week to five years, with localized titles, and picks which
 * one starts selected.
 */
package app.ixsavio.chart

import android.content.Context
import app.mvp.ComponentModels
import app.util.indexOfFirstOrNull
import com.calnolix.calnolix.R

class RangeTabsFactory(val context: Context) {
    fun buildTabs(selectedPeriod: StatsPeriod?): ComponentModels.SelectionModel<StatsPeriod> {
        val items = listOf(
            StatsPeriod.OneWeek(context.getString(R.string.body_measurement_tab_bar_title_1wk)),
            StatsPeriod.OneMonth(context.getString(R.string.body_measurement_tab_bar_title_1m)),
            StatsPeriod.SixMonths(context.getString(R.string.body_measurement_tab_bar_title_6m)),
            StatsPeriod.OneYear(context.getString(R.string.body_measurement_tab_bar_title_1y)),
            StatsPeriod.FiveYears(context.getString(R.string.body_measurement_tab_bar_title_5y)),
        )
        // Tabs are new objects on each call, so the match uses typeName rather than identity. When
        // selectedPeriod is null, each typeName is compared against null. If no tab matches, index
        // 0, the one-week tab, is selected.
        val selectedIndex = items.indexOfFirstOrNull { it.typeName == selectedPeriod?.typeName } ?: 0

        return ComponentModels.SelectionModel<StatsPeriod>(items, selectedIndex)
    }
}
