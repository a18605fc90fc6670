/*
 * Grid item targets; each variant overrides state so its OptionCard counts in data-class equality
 * and copy.
 */
package app.nutrition.dashboard

import com.calnolix.calnolix.models.logSection.LogSectionModel

sealed class ScreenNav(open val state: OptionCard) {

    data class ShopNav(override val state: OptionCard) : ScreenNav(state)

    /**
     * The log item also carries a log section, which may be null.
     */
    data class LogNav(override val state: OptionCard, val logSection: LogSectionModel?) : ScreenNav(state)

    data class WeighInNav(override val state: OptionCard) : ScreenNav(state)

    data class EditNav(override val state: OptionCard) : ScreenNav(state)
}
