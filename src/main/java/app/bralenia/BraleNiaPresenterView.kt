/*
 * Actions the BraleNia screen sends to its view model: pager selections, card and row clicks, and
 * retry. It also shows an overview, reopens the screen with new args and exposes the current
 * state.
 */
package app.bralenia

import app.mvp.BaseView
import app.nutrition.dashboard.ReportState
import app.nutrition.dashboard.ScreenNav
import app.nutrition.dashboard.ScreenRoute
import bralenia.BraleNiaView
import com.calnolix.calnolix.modules.braleNia.state.BraleNiaStateModel

interface BraleNiaPresenterView : BaseView {
    fun onItemSelected(item: ReportState)

    fun onCardClicked(item: ScreenNav)

    fun onRowClicked(item: ScreenRoute)

    fun onRetry()

    fun showOverview(overview: BraleNiaView?)

    fun openBraleNia(updateArgs: BraleNiaFragmentArgs)

    fun getState(): BraleNiaStateModel
}
