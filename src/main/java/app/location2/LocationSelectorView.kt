/*
 * View contract for the selector screen. It exposes the state model and accepts config arguments,
 * navigation requests, row clicks, row long clicks and selection clearing.
 */
package app.location2

import app.mvp.BaseView
import com.calnolix.calnolix.modules.locationSelector.state.LocationSelectorStateModel
import locationselector.ListRow

interface LocationSelectorView : BaseView {

    val state: LocationSelectorStateModel

    fun onConfigReceived(args: LocationSelectorFragmentArgs)
    fun onNavigationRequested(host: LocationSelectorHostView)
    fun onLocationRowClicked(row: ListRow)
    fun onLocationRowLongClicked(row: ListRow)
    fun clearSelection()
}
